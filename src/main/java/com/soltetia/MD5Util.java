package com.soltetia;

import java.nio.charset.Charset;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要工具(UTF-8 编码)
 */
public class MD5Util {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * MD5 摘要,小写十六进制
	 * @param str 明文
	 * @return 32位小写摘要, str 为 null 时返回 null
	 */
	public static String md5LowerCase(String str) {
		if (str == null) {
			return null;
		}
		return DigestUtils.md5Hex(str.getBytes(UTF8));
	}

	/**
	 * MD5 摘要,大写十六进制
	 * @param str 明文
	 * @return 32位大写摘要, str 为 null 时返回 null
	 */
	public static String MD5(String str) {
		String hex = md5LowerCase(str);
		return hex == null ? null : hex.toUpperCase();
	}
}
