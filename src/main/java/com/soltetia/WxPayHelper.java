/*
 * Posts requests to WeChat Pay in two ways: a JSON delivery notice whose reply is judged by its
 * errcode, and XML requests that can present a merchant client certificate and whose XML reply is
 * parsed into a map. Both go through one private post helper. That helper applies fixed timeouts,
 * sends the body as UTF-8, turns any non-200 status into an IOException and reads the whole reply
 * as UTF-8. The API base URL and the certificate path come from a MuleConfigBundle built once in a
 * static field over classes/config.properties under the web-inf path.
 */
package com.soltetia;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.pay.wx.util.PayCommonUtil;
import com.pelronex.util.MuleConfigBundle;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.log4j.Logger;

/**
 * 微信支付辅助: 发货通知、带商户证书的支付接口请求(退款、撤销)
 */
public class WxPayHelper {

	private static final Logger logger = Logger.getLogger(WxPayHelper.class);

	/**
	 * Built during class initialization: if this construction throws, the class fails to
	 * initialize and no method can be used.
	 */
	private static final MuleConfigBundle configBundle = new MuleConfigBundle(new MuleConfigBundle().getWebInfPath() + "classes/config.properties");

	/**
	 * Milliseconds: 10 s to connect and 30 s to read, both applied in post.
	 */
	private static final int CONNECT_TIMEOUT = 10000;

	private static final int READ_TIMEOUT = 30000;

	/**
	 * 发货通知: POST {weixin.api.url}/pay/delivernotify?access_token=...
	 * @param accessToken 公众号 access_token
	 * @param nativeObj 通知参数(appid, openid, transid, out_trade_no, deliver_timestamp, deliver_status, deliver_msg, app_signature, sign_method)
	 * @return 微信返回 errcode 为 0 时 true
	 */
	public static boolean shippingNotify(String accessToken, HashMap<String, String> nativeObj) {
		// A null or empty token returns false without sending any request.
		if (accessToken == null || "".equals(accessToken)) {
			logger.error("发货通知 access_token 为空");
			return false;
		}
		try {
			// The token is appended to the query string as is, without URL-encoding.
			String url = configBundle.getString("weixin.api.url") + "/pay/delivernotify?access_token=" + accessToken;
			String result = post(url, JSON.toJSONString(nativeObj), "application/json;charset=UTF-8", null);
			logger.info("发货通知返回:" + result);
			JSONObject json = JSON.parseObject(result);
			// Success needs an errcode key equal to 0. A reply without errcode gives false, and so
			// does an unparseable one, because the parse exception is caught below.
			return json != null && json.containsKey("errcode") && json.getIntValue("errcode") == 0;
		} catch (Exception e) {
			// Any failure, including a non-200 status from post, is logged and reported as false
			// rather than thrown.
			logger.error("发货通知请求失败:" + e.getMessage(), e);
			return false;
		}
	}

	/**
	 * 以 XML 形式 POST 已签名参数到需商户证书的支付接口, 解析返回的 XML
	 * 证书为 PKCS12 文件(配置项 wxpay.cert.path), 密码为商户号; 未配置时不带证书
	 * @param mchId 商户号
	 * @param url 接口地址
	 * @param params 参数(已含 sign)
	 * @return 返回参数
	 */
	public static Map<String, String> requestToMapBySSLByMule(String mchId, String url, SortedMap<Object, Object> params) throws Exception {
		// params must already contain sign; this method only serializes them to XML.
		String xml = PayCommonUtil.getRequestXml(params);
		logger.info("微信支付(证书)请求 url:" + url);
		SSLContext sslContext = null;
		String certPath = configBundle.getString("wxpay.cert.path");
		// With no certificate path configured, sslContext stays null and post uses the default
		// socket factory, so no client certificate is sent.
		if (certPath != null && !"".equals(certPath)) {
			sslContext = loadCert(certPath, mchId);
		}
		String result = post(url, xml, "text/xml;charset=UTF-8", sslContext);
		logger.info("微信支付(证书)返回:" + result);
		// Unlike shippingNotify, errors here reach the caller as exceptions.
		return PayCommonUtil.doXMLParse(result);
	}

	private static SSLContext loadCert(String certPath, String mchId) throws Exception {
		// The merchant ID serves as the password both for opening the PKCS12 file and for its
		// private key.
		char[] password = mchId.toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		// The file is read from disk on every call, and the stream is closed even when load fails.
		InputStream in = new FileInputStream(certPath);
		try {
			keyStore.load(in, password);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, password);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// Null trust managers and a null random make the JVM pick its defaults, so the server is
		// still checked against the default trust store.
		sslContext.init(kmf.getKeyManagers(), null, null);
		return sslContext;
	}

	private static String post(String url, String body, String contentType, SSLContext sslContext) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// The custom socket factory applies only to HTTPS connections; for an http URL the
			// context is ignored.
			if (sslContext != null && conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());
			}
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			// setDoOutput must come before getOutputStream, or writing the body fails.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", contentType);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			// A reply such as 500 throws IOException "HTTP 500:" followed by the URL, and its body
			// is not read.
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + ":" + url);
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				// Reads in 4 KB chunks until the end of the stream, then decodes all the bytes at
				// once, so multi-byte UTF-8 characters split across chunks stay intact.
				while ((n = in.read(buf)) != -1) {
					bos.write(buf, 0, n);
				}
				return new String(bos.toByteArray(), "UTF-8");
			} finally {
				in.close();
			}
		} finally {
			// disconnect also runs when an exception is thrown.
			conn.disconnect();
		}
	}
}
