/*
 * Static helpers for request handling: reading required parameters from a raw map, building IDs
 * from the time plus a random number, and joining parameters into a sorted key=value string. The
 * two required-parameter readers share one message builder and throw XHNullParamerException when a
 * value is missing or blank. The ForReturn variant also writes an error code and message into a
 * response map before it throws, so the caller's response already carries the error.
 */
package com.pelronex.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

import com.pelronex.util.exception.XHNullParamerException;

/**
 * 接口参数工具
 */
public class XhUtil {

	/**
	 * SecureRandom is thread-safe, so all createId calls share this one instance.
	 */
	private static final Random RANDOM = new SecureRandom();

	/**
	 * 取必填参数，为空时抛出 XHNullParamerException
	 * @param params 请求参数
	 * @param name 参数名
	 * @param desc 参数说明（提示用，为空时使用参数名）
	 * @return 参数值
	 */
	@SuppressWarnings("rawtypes")
	public static String isNotBlank(Map params, String name, String desc) throws XHNullParamerException {
		// A null map is treated like a missing key; a non-string value is read through toString,
		// so an Integer 5 returns "5".
		Object value = params == null ? null : params.get(name);
		// isBlank also rejects values that are only whitespace, so "  " throws.
		if (value == null || StringUtils.isBlank(value.toString())) {
			throw new XHNullParamerException(blankMessage(name, desc));
		}
		return value.toString();
	}

	/**
	 * 取必填参数，为空时在返回数据中写入 retcode=9999、retmsg 后抛出 XHNullParamerException
	 * @param params 请求参数
	 * @param returnData 返回数据
	 * @param name 参数名
	 * @param desc 参数说明（提示用，为空时使用参数名）
	 * @return 参数值
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static String isNotBlankForReturn(Map params, Map returnData, String name, String desc)
			throws XHNullParamerException {
		Object value = params == null ? null : params.get(name);
		if (value == null || StringUtils.isBlank(value.toString())) {
			String msg = blankMessage(name, desc);
			// retcode and retmsg are written only when a return map was given; the exception is
			// thrown either way.
			if (returnData != null) {
				returnData.put("retcode", "9999");
				returnData.put("retmsg", msg);
			}
			throw new XHNullParamerException(msg);
		}
		return value.toString();
	}

	private static String blankMessage(String name, String desc) {
		// Uses the description, or the name when the description is blank, followed by the fixed
		// suffix; name "phone" with a null desc gives "phone" plus the suffix.
		return (StringUtils.isNotBlank(desc) ? desc : name) + "不能为空";
	}

	/**
	 * 美团订单拉取校验：商家ID与客户端版本号都上送时才下发美团订单（旧版客户端不传 version）
	 * @param sellerId 商家ID
	 * @param version 客户端版本号
	 * @return true 可以下发
	 */
	public static boolean ifMTInvalid(String sellerId, String version) {
		// Both values must be non-blank: a seller ID with a null version returns false.
		return StringUtils.isNotBlank(sellerId) && StringUtils.isNotBlank(version);
	}

	/**
	 * 生成ID：前缀 + yyMMddHHmmssSSS + 6位随机数
	 */
	public static String createId(String prefix) {
		// The time part is 15 digits down to the millisecond and the random part is zero-padded to
		// 6 digits, so a null prefix gives a 21-character ID. A new SimpleDateFormat is built on
		// each call because that class is not thread-safe.
		return new StringBuilder(prefix == null ? "" : prefix)
				.append(new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()))
				.append(String.format("%06d", RANDOM.nextInt(1000000)))
				.toString();
	}

	/**
	 * 参数按键名排序后拼成 key1=value1&key2=value2
	 */
	@SuppressWarnings("rawtypes")
	public static String createLinkString(Map params) {
		// A null or empty map gives an empty string.
		if (params == null || params.isEmpty()) {
			return "";
		}
		List<String> keys = new ArrayList<String>();
		// Keys are turned into strings before sorting, so they sort by their text.
		for (Object key : params.keySet()) {
			keys.add(String.valueOf(key));
		}
		// Natural String order is case-sensitive: "B" sorts before "a".
		Collections.sort(keys);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			Object value = params.containsKey(key) ? params.get(key) : null;
			if (i > 0) {
				sb.append("&");
			}
			// Null values become empty and nothing is URL-encoded: {b=2, a=null} gives "a=&b=2".
			sb.append(key).append("=").append(value == null ? "" : value);
		}
		return sb.toString();
	}
}
