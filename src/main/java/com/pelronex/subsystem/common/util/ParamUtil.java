/*
 * Splits a query string into a HashMap of URL-decoded keys and values.
 */
package com.pelronex.subsystem.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 请求参数工具
 */
public class ParamUtil {

	/**
	 * 解析 k1=v1&k2=v2 形式（application/x-www-form-urlencoded）的参数，值按 UTF-8 解码
	 */
	public static Map<String, Object> getUrlParams(String param) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (StringUtils.isBlank(param)) {
			return map;
		}
		String str = param.trim();
		// A leading ? is dropped so that a full query part can be passed in.
		if (str.startsWith("?")) {
			str = str.substring(1);
		}
		String[] pairs = str.split("&");
		for (String pair : pairs) {
			if (pair.length() == 0) {
				continue;
			}
			int idx = pair.indexOf('=');
			// The split is at the first =, so a=b=c gives key a and value b=c, and a bare key gets
			// an empty value.
			String key = idx >= 0 ? pair.substring(0, idx) : pair;
			String value = idx >= 0 ? pair.substring(idx + 1) : "";
			// Later duplicates overwrite earlier ones, and + decodes to a space.
			map.put(decode(key), decode(value));
		}
		return map;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		} catch (IllegalArgumentException e) {
			// Malformed percent escapes leave that text undecoded instead of failing the whole
			// parse.
			return s;
		}
	}
}
