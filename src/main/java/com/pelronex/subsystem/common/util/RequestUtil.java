/*
 * Sends HTTP GET or POST requests through commons-httpclient and turns the response body into a
 * map or a JSON object. Each public method builds a GetMethod or PostMethod and hands it to
 * execute. execute runs it on a new HttpClient with fixed timeouts and returns the UTF-8 body, or
 * null for a non-2xx status. The caller then parses the body and releases the connection in its
 * finally block. Failures are logged and come back as null or an empty JSON object, not as
 * exceptions.
 */
package com.pelronex.subsystem.common.util;

import java.io.IOException;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import com.alibaba.fastjson.JSON;

/**
 * HTTP 请求工具（commons-httpclient 3.1）
 */
public class RequestUtil {

	private static final Logger log = Logger.getLogger(RequestUtil.class);

	/**
	 * Connect timeout in milliseconds, so 10 seconds; SO_TIMEOUT below is the socket read timeout,
	 * 30 seconds.
	 */
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int SO_TIMEOUT = 30000;

	/**
	 * 请求方式
	 */
	public enum HttpType {
		GET, POST
	}

	/**
	 * 发送请求（POST 为表单参数，GET 拼到地址上），返回的 JSON 转为 Map；失败返回 null
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> getRequestToMap(String url, HttpType httpType, NameValuePair[] params) {
		// Declared outside the try so the finally block can release whichever method was built; it
		// stays null only if building the method throws.
		HttpMethod method = null;
		try {
			if (httpType == HttpType.GET) {
				GetMethod get = new GetMethod(url);
				if (params != null && params.length > 0) {
					get.setQueryString(params);
				}
				method = get;
			} else {
				PostMethod post = new PostMethod(url);
				post.getParams().setContentCharset("UTF-8");
				// A null or empty array sends the POST with no form body.
				if (params != null && params.length > 0) {
					post.setRequestBody(params);
				}
				method = post;
			}
			String body = execute(method);
			if (body == null) {
				return null;
			}
			// A parse error is caught below and also yields null.
			return JSON.parseObject(body, Map.class);
		} catch (Exception e) {
			log.error("请求失败:" + url + "," + e.getMessage());
			return null;
		} finally {
			if (method != null) {
				method.releaseConnection();
			}
		}
	}

	/**
	 * 发送请求（参数为 k1=v1&k2=v2 字符串），返回 JSON 对象；失败返回空 JSON 对象
	 * @param url 地址
	 * @param requestMethod GET / POST
	 * @param params 参数串
	 */
	public static JSONObject getHttpRequestToJson(String url, String requestMethod, String params) {
		HttpMethod method = null;
		try {
			// The comparison ignores case; any other value, including null, sends a POST.
			if ("GET".equalsIgnoreCase(requestMethod)) {
				String getUrl = url;
				if (StringUtils.isNotBlank(params)) {
					getUrl = url + (url.indexOf('?') >= 0 ? "&" : "?") + params;
				}
				method = new GetMethod(getUrl);
			} else {
				PostMethod post = new PostMethod(url);
				post.getParams().setContentCharset("UTF-8");
				// The string is sent as-is as a form-encoded body; a null params string sends an
				// empty body.
				post.setRequestEntity(new StringRequestEntity(params == null ? "" : params,
						"application/x-www-form-urlencoded", "UTF-8"));
				method = post;
			}
			String body = execute(method);
			// A non-2xx status makes execute return null, which isBlank also treats as blank, so
			// that case also returns an empty object.
			if (StringUtils.isBlank(body)) {
				return new JSONObject();
			}
			return JSONObject.fromObject(body.trim());
		} catch (Exception e) {
			log.error("请求失败:" + url + "," + e.getMessage());
			return new JSONObject();
		} finally {
			if (method != null) {
				method.releaseConnection();
			}
		}
	}

	/**
	 * 执行请求，返回 UTF-8 响应体；非 2xx 返回 null
	 */
	static String execute(HttpMethod method) throws IOException {
		// Each call creates its own client and does not release the connection; the callers
		// release the method in their finally blocks.
		HttpClient client = new HttpClient();
		client.getHttpConnectionManager().getParams().setConnectionTimeout(CONNECT_TIMEOUT);
		client.getHttpConnectionManager().getParams().setSoTimeout(SO_TIMEOUT);
		int status = client.executeMethod(method);
		// The body is read before the status check so that error responses can be logged with
		// their content.
		byte[] bytes = method.getResponseBody();
		String body = bytes == null ? "" : new String(bytes, "UTF-8");
		if (status < 200 || status >= 300) {
			log.error("请求返回状态:" + status + "," + method.getURI() + "," + body);
			return null;
		}
		return body;
	}
}
