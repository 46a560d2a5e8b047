/*
 * Builds string keys from an optional prefix, a millisecond timestamp and six random digits from a
 * SecureRandom.
 */
package com.pelronex.subsystem.common.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 系统工具
 */
public class SysUtil {

	private static final Random RANDOM = new SecureRandom();

	/**
	 * 生成主键：前缀 + yyMMddHHmmssSSS + 6位随机数
	 */
	public static String createId(String prefix) {
		// A null prefix counts as empty; the result is the prefix plus 21 characters, and a new
		// formatter is made per call so no SimpleDateFormat is shared between threads.
		return new StringBuilder(prefix == null ? "" : prefix)
				.append(new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()))
				.append(String.format("%06d", RANDOM.nextInt(1000000)))
				.toString();
	}
}
