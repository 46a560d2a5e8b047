// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.utils;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 签名: sha1(signKey + 按参数名排序的 key1value1key2value2...), 小写十六进制; 不含 sign 参数和空值
 */
public class SignUtils {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String createSign(String signKey, Map params) {
		TreeMap<String, String> sorted = new TreeMap<String, String>();
		for (Object o : params.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			if (entry.getKey() == null || entry.getValue() == null || "sign".equals(entry.getKey().toString())) {
				continue;
			}
			sorted.put(entry.getKey().toString(), entry.getValue().toString());
		}
		StringBuilder sb = new StringBuilder(signKey == null ? "" : signKey);
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			sb.append(entry.getKey()).append(entry.getValue());
		}
		return DigestUtils.sha1Hex(sb.toString().getBytes(UTF8));
	}

	/**
	 * 校验推送参数中的 sign
	 */
	public static boolean checkSign(String signKey, Map params) {
		if (params == null || params.get("sign") == null) {
			return false;
		}
		return createSign(signKey, params).equalsIgnoreCase(params.get("sign").toString());
	}
}
