// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.domain;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 接口根地址: 系统属性 meituan.api.url, 否则 classpath 下 config.properties 的 meituan.api.url,
 * 都没有时为 http://127.0.0.1:18090/api/v1
 */
public enum RequestDomain {
	preUrl;

	public static final String KEY = "meituan.api.url";

	public static final String DEFAULT_URL = "http://127.0.0.1:18090/api/v1";

	public String getValue() {
		String url = System.getProperty(KEY);
		if (url == null || url.trim().length() == 0) {
			url = fromConfig();
		}
		if (url == null || url.trim().length() == 0) {
			url = DEFAULT_URL;
		}
		url = url.trim();
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	private static String fromConfig() {
		InputStream in = RequestDomain.class.getClassLoader().getResourceAsStream("config.properties");
		if (in == null) {
			return null;
		}
		try {
			Properties p = new Properties();
			p.load(in);
			return p.getProperty(KEY);
		} catch (IOException e) {
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
