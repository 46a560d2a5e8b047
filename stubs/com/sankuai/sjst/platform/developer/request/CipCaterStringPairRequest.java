// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.request;

import com.sankuai.sjst.platform.developer.domain.RequestMethod;
import com.sankuai.sjst.platform.developer.domain.RequestSysParams;
import com.sankuai.sjst.platform.developer.utils.SignUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求基类: 业务参数 + 系统参数(appAuthToken, charset, timestamp, sign) 以表单方式发送到 url, 返回响应体
 */
public abstract class CipCaterStringPairRequest {

	private static final int CONNECT_TIMEOUT = 10000;

	private static final int READ_TIMEOUT = 30000;

	protected String url;

	protected RequestMethod requestMethod = RequestMethod.POST;

	protected RequestSysParams requestSysParams;

	public abstract Map<String, String> getParams();

	public RequestSysParams getRequestSysParams() {
		return requestSysParams;
	}

	public void setRequestSysParams(RequestSysParams requestSysParams) {
		this.requestSysParams = requestSysParams;
	}

	public String doRequest() throws IOException, URISyntaxException {
		if (requestSysParams == null) {
			throw new IllegalStateException("requestSysParams is null");
		}
		Map<String, String> params = new HashMap<String, String>();
		Map<String, String> bizParams = getParams();
		if (bizParams != null) {
			for (Map.Entry<String, String> e : bizParams.entrySet()) {
				if (e.getValue() != null) {
					params.put(e.getKey(), e.getValue());
				}
			}
		}
		String charset = requestSysParams.getCharset();
		if (requestSysParams.getAppAuthToken() != null) {
			params.put("appAuthToken", requestSysParams.getAppAuthToken());
		}
		params.put("charset", charset);
		params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		params.put("sign", SignUtils.createSign(requestSysParams.getSecret(), params));

		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(e.getKey(), charset)).append('=').append(URLEncoder.encode(e.getValue(), charset));
		}

		boolean get = requestMethod == RequestMethod.GET;
		String target = url;
		if (get) {
			target = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
		}
		URI uri = new URI(target);
		HttpURLConnection conn = (HttpURLConnection) uri.toURL().openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod(get ? "GET" : "POST");
			if (!get) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(query.toString().getBytes(charset));
				} finally {
					out.close();
				}
			}
			int code = conn.getResponseCode();
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + code + ": " + url);
			}
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					bos.write(buf, 0, n);
				}
				return new String(bos.toByteArray(), charset);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
