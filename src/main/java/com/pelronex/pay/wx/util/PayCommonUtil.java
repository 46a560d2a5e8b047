/*
 * Signs parameter maps, writes them as the flat <xml> request document and parses flat XML replies
 * back into maps. getSign converts a PreOrderReq with MapUtil.beanToMap and signs the map with
 * getPaySign. WxPayRequestUtil uses getRequestXml to encode a request and doXMLParse to decode the
 * reply.
 */
package com.pelronex.pay.wx.util;

import com.soltetia.MD5Util;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 微信支付公共方法: 签名、XML 组装与解析
 */
public class PayCommonUtil {

	/**
	 * 微信支付签名: 参数名按 ASCII 排序, 去掉空值和 sign, 拼成 k1=v1&k2=v2&key=API密钥, MD5 后转大写
	 * @param params 参数
	 * @param key API密钥
	 * @return 签名
	 */
	public static String getPaySign(Map<Object, Object> params, String key) {
		TreeMap<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<Object, Object> entry : params.entrySet()) {
			// Keys and values are compared as strings, so a key whose text is "sign" is excluded
			// whatever its type.
			if (entry.getKey() == null || entry.getValue() == null) {
				continue;
			}
			String k = entry.getKey().toString();
			String v = entry.getValue().toString();
			if ("".equals(v) || "sign".equals(k)) {
				continue;
			}
			sorted.put(k, v);
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			// For example, {mch_id=1, appid=a, sign=x} with key K gives "appid=a&mch_id=1&key=K"
			// before MD5Util.MD5.
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		sb.append("key=").append(key);
		return MD5Util.MD5(sb.toString());
	}

	/**
	 * 统一下单请求签名
	 */
	public static String getSign(PreOrderReq req, String key) {
		return getPaySign(MapUtil.beanToMap(req), key);
	}

	/**
	 * 参数转为微信支付请求 XML(空值不放入)
	 * @param params 参数
	 * @return &lt;xml&gt;...&lt;/xml&gt;
	 */
	public static String getRequestXml(Map<Object, Object> params) {
		StringBuilder sb = new StringBuilder("<xml>");
		// Copying into a TreeMap sorts the elements by key. The keys must be mutually comparable,
		// and a null key throws.
		for (Map.Entry<Object, Object> entry : new TreeMap<Object, Object>(params).entrySet()) {
			if (entry.getValue() == null || "".equals(entry.getValue().toString())) {
				continue;
			}
			String k = entry.getKey().toString();
			// Only values are escaped; keys are written unchanged as element names.
			sb.append('<').append(k).append('>').append(escapeXml(entry.getValue().toString())).append("</").append(k).append('>');
		}
		sb.append("</xml>");
		return sb.toString();
	}

	/**
	 * 解析微信支付返回(或通知)的 XML, 取根节点下各子节点的文本
	 * @param strxml XML 串
	 * @return 节点名-文本
	 */
	public static Map<String, String> doXMLParse(String strxml) throws ParserConfigurationException, SAXException, IOException {
		Map<String, String> map = new HashMap<String, String>();
		// Null or blank input returns an empty map without parsing.
		if (strxml == null || "".equals(strxml.trim())) {
			return map;
		}
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		//禁止 DTD 与外部实体
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		// Trimming matters here, because whitespace before an XML declaration is a parse error.
		Document doc = builder.parse(new InputSource(new StringReader(strxml.trim())));
		NodeList children = doc.getDocumentElement().getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node node = children.item(i);
			// Only direct child elements of the root are read. getTextContent flattens nested text
			// and CDATA into plain text, and a repeated element name keeps its last value.
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				map.put(node.getNodeName(), node.getTextContent());
			}
		}
		return map;
	}

	/**
	 * Escapes the three characters that break element text. Quotes need no escaping in element
	 * content.
	 */
	private static String escapeXml(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
