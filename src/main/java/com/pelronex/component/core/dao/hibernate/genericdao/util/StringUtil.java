/*
 * Provides a varargs emptiness check. It returns true when no argument is passed, or when any
 * argument is null or only whitespace.
 */
package com.pelronex.component.core.dao.hibernate.genericdao.util;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * 任一字符串为 null 或空串（去空格后）即为空
	 */
	public static boolean isEmpty(String... strs) {
		if (strs == null || strs.length == 0) {
			return true;
		}
		for (String str : strs) {
			if (str == null || str.trim().length() == 0) {
				return true;
			}
		}
		return false;
	}
}
