/*
 * POSTs a parameter map as a UTF-8 XML document to a payment endpoint and returns the reply parsed
 * by PayCommonUtil.doXMLParse. Unlike HttpsRequest, every failure is thrown to the caller instead
 * of being turned into null. The params map must already contain the sign entry, because nothing
 * here adds it.
 */
package com.pelronex.pay.wx.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信支付接口请求(无需商户证书的接口)
 */
public class WxPayRequestUtil {

	private static final Logger log = LoggerFactory.getLogger(WxPayRequestUtil.class);

	private static final int CONNECT_TIMEOUT = 10000;

	private static final int READ_TIMEOUT = 30000;

	/**
	 * 以 XML 形式 POST 参数到微信支付接口, 解析返回的 XML
	 * @param url 接口地址
	 * @param params 参数(已含 sign)
	 * @return 返回参数
	 */
	public static Map<String, String> requestToMap(String url, Map<Object, Object> params) throws Exception {
		String xml = PayCommonUtil.getRequestXml(params);
		// Only the URL and the reply text are logged, not the request XML.
		log.info("微信支付请求 url:" + url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			try {
				out.write(xml.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			int code = conn.getResponseCode();
			// Any status other than 200 throws an IOException carrying the code, before the body
			// is read.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("微信支付接口返回 HTTP " + code);
			}
			String result = read(conn.getInputStream());
			log.info("微信支付返回:" + result);
			return PayCommonUtil.doXMLParse(result);
		} finally {
			// Disconnect runs even when writing, reading or parsing throws.
			conn.disconnect();
		}
	}

	/**
	 * Reads the whole stream in 4 KB chunks, decodes it as UTF-8 and closes the stream even if
	 * reading fails.
	 */
	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bos.write(buf, 0, n);
			}
			return new String(bos.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}
}
