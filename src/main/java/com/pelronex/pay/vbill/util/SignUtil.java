/*
 * Produces random nonce strings and request signatures for the payment interface. getSign builds a
 * sorted key=value string ending in the access key and passes it to MD5Util.MD5.
 */
package com.pelronex.pay.vbill.util;

import com.soltetia.MD5Util;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * 随行付接口签名
 */
public class SignUtil {

	/**
	 * Holds 62 letters and digits. Each position is drawn uniformly from them with the shared
	 * SecureRandom.
	 */
	private static final String BASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 随机串(nonceStr)
	 * @param length 长度
	 * @return 由字母和数字组成的随机串
	 */
	public static String getRadonmStr(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(BASE.charAt(RANDOM.nextInt(BASE.length())));
		}
		return sb.toString();
	}

	/**
	 * 签名: 参数名按 ASCII 排序, 去掉空值和 sign, 拼成 k1=v1&k2=v2&key=接入密钥, MD5 后转大写
	 * @param paramMap 参数
	 * @param key 接入密钥
	 * @return 签名
	 */
	public static String getSign(Map<String, Object> paramMap, String key) {
		TreeMap<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
			// Null keys, null values, the sign entry itself and empty values are left out of the
			// signed string.
			if (entry.getKey() == null || entry.getValue() == null || "sign".equals(entry.getKey())) {
				continue;
			}
			String v = entry.getValue().toString();
			if (!"".equals(v)) {
				sorted.put(entry.getKey(), v);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			// For example, {b=2, a=1, c=""} with key K gives "a=1&b=2&key=K" before hashing.
			// TreeMap orders the names by String compareTo.
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		sb.append("key=").append(key);
		return MD5Util.MD5(sb.toString());
	}
}
