/*
 * Looks up a mobile number's province and carrier by sending it as the tel query parameter to a
 * URL read from config.properties. It then extracts the province and catName values from the reply
 * with regular expressions rather than a JSON parser. A missing setting, a non-200 status, an
 * exception or an empty result all yield null, and the connection is released in every case.
 */
package com.pelronex.subsystem.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 手机号工具
 */
public class MobileUtil {

	private static final Logger log = Logger.getLogger(MobileUtil.class);

	/**
	 * Read once when the class loads, from WEB-INF/classes/config.properties under the path the
	 * default ConfigBundle reports.
	 */
	private static final ConfigBundle cb = new ConfigBundle(new ConfigBundle().getWebInfPath() + "WEB-INF/classes/config.properties");

	/**
	 * 号段查询地址（配置 mobile.segment.url），返回形如 {province:'广东', catName:'中国移动', ...}
	 */
	private static final String SEGMENT_URL_KEY = "mobile.segment.url";

	/**
	 * Keys may be quoted or unquoted, and values may sit in single or double quotes, so loosely
	 * formatted replies still match. The captured value stops at the first quote character.
	 */
	private static final Pattern PROVINCE = Pattern.compile("[\"']?province[\"']?\\s*:\\s*[\"']([^\"']*)[\"']");
	private static final Pattern CAT_NAME = Pattern.compile("[\"']?catName[\"']?\\s*:\\s*[\"']([^\"']*)[\"']");

	/**
	 * 查询手机号归属地及运营商，如 "广东中国移动"；查询失败返回 null
	 * @param mobile 手机号
	 */
	public static String getCarrier(String mobile) {
		if (StringUtils.isBlank(mobile)) {
			return null;
		}
		String url = cb.getString(SEGMENT_URL_KEY);
		if (StringUtils.isBlank(url)) {
			log.error("未配置号段查询地址:" + SEGMENT_URL_KEY);
			return null;
		}
		GetMethod get = new GetMethod(url);
		try {
			// The number is trimmed and sent as tel, and NameValuePair encoding escapes it in the
			// query string.
			get.setQueryString(new NameValuePair[] { new NameValuePair("tel", mobile.trim()) });
			HttpClient client = new HttpClient();
			client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
			client.getHttpConnectionManager().getParams().setSoTimeout(30000);
			int status = client.executeMethod(get);
			// Only exactly 200 is accepted; redirects and other 2xx codes give null.
			if (status != 200) {
				log.error("号段查询返回状态:" + status + ",mobile=" + mobile);
				return null;
			}
			byte[] bytes = get.getResponseBody();
			String charset = get.getResponseCharSet();
			// 号段接口默认 GBK 编码
			if (get.getResponseHeader("Content-Type") == null
					|| get.getResponseHeader("Content-Type").getValue().toLowerCase().indexOf("charset") < 0) {
				charset = "GBK";
			}
			String body = new String(bytes, charset);
			String province = find(PROVINCE, body);
			String catName = find(CAT_NAME, body);
			// For example, 广东 and 中国移动 give 广东中国移动. If only one part is found, that part alone is
			// returned.
			String result = (province == null ? "" : province) + (catName == null ? "" : catName);
			return StringUtils.isBlank(result) ? null : result;
		} catch (Exception e) {
			log.error("号段查询失败:mobile=" + mobile + "," + e.getMessage());
			return null;
		} finally {
			get.releaseConnection();
		}
	}

	private static String find(Pattern pattern, String body) {
		Matcher m = pattern.matcher(body);
		return m.find() ? m.group(1).trim() : null;
	}
}
