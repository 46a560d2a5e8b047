/*
 * Builds random strings from 36 lowercase letters and digits with a shared SecureRandom, such as
 * nonce values for payment requests.
 */
package com.pelronex.pay.wx.util;

import java.security.SecureRandom;

/**
 * 随机字符串(微信支付 nonce_str)
 */
public class RandomStringGenerator {

	private static final String BASE = "abcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 获取一定长度的随机字符串
	 * @param length 指定字符串长度
	 * @return 由小写字母和数字组成的随机串
	 */
	public static String getRandomStringByLength(int length) {
		// A length of 0 gives an empty string. A negative length throws from the StringBuilder
		// constructor.
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(BASE.charAt(RANDOM.nextInt(BASE.length())));
		}
		return sb.toString();
	}
}
