/*
 * Sends one HTTP(S) request, with an optional form-encoded UTF-8 body, and parses the whole
 * response body as a JSON object. Errors are logged and reported only as a null result.
 */
package com.pelronex.pay.vbill.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 随行付接口 HTTP(S) 请求
 */
public class HttpsRequest {

	private static final Logger log = LoggerFactory.getLogger(HttpsRequest.class);

	/**
	 * Timeouts are in milliseconds: 10 seconds to connect and 30 seconds to read.
	 */
	private static final int CONNECT_TIMEOUT = 10000;

	private static final int READ_TIMEOUT = 30000;

	/**
	 * 发起请求, 返回 JSON
	 * @param requestUrl 请求地址
	 * @param requestMethod 请求方式(GET、POST)
	 * @param outputStr 提交的数据(k1=v1&k2=v2), 可为 null
	 * @return 返回内容的 JSONObject, 请求失败时为 null
	 */
	public static JSONObject httpRequest(String requestUrl, String requestMethod, String outputStr) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(requestUrl).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			// The method is upper-cased, so "post" also works. A null method throws, which ends in
			// the catch below.
			conn.setRequestMethod(requestMethod.toUpperCase());
			// Only a non-null body turns on output mode and sets the form content type.
			if (outputStr != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				try {
					out.write(outputStr.getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					bos.write(buf, 0, n);
				}
				return JSONObject.fromObject(new String(bos.toByteArray(), "UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			log.error("请求失败 url:" + requestUrl, e);
			return null;
		} finally {
			if (conn != null) {
				// Disconnect runs on both the success path and the failure path.
				conn.disconnect();
			}
		}
	}
}
