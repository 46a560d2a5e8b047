/*
 * Static number helpers for two-decimal formatting, rounding to a whole-number string,
 * null-to-zero, integer checks and random two-decimal values in a range.
 */
package com.pelronex.subsystem.common.util;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 数字工具
 */
public class NumberUtil {

	private static final Pattern INTEGER_PATTERN = Pattern.compile("^[-+]?\\d+$");
	private static final Random RANDOM = new Random();

	/**
	 * 保留两位小数（四舍五入），如 12.5 → "12.50"
	 */
	public static String formatDouble(double value) {
		// valueOf keeps the double's shortest string, so 1.005 becomes "1.01" rather than "1.00".
		return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * 四舍五入为整数字符串（如金额元×100转为分）
	 */
	public static String formatLong(double value) {
		// Math.round rounds half toward positive infinity, so 2.5 gives "3" and -2.5 gives "-2".
		return String.valueOf(Math.round(value));
	}

	/**
	 * 空值按0处理
	 */
	public static double nvlDouble(Number value) {
		return value == null ? 0d : value.doubleValue();
	}

	/**
	 * 是否整数
	 */
	public static boolean isInteger(String str) {
		// Surrounding spaces are ignored, a sign is allowed, and there is no length limit, so the
		// value may overflow int.
		return str != null && INTEGER_PATTERN.matcher(str.trim()).matches();
	}

	/**
	 * 在 [min, max] 之间生成随机数，保留两位小数
	 */
	public static String createRandomNum(int min, int max) {
		int low = Math.min(min, max);
		int high = Math.max(min, max);
		// Swapping the bounds lets min and max arrive in either order. For example, (5, 1) draws
		// from 1 up to just below 5, although rounding to two decimals can still produce "5.00".
		double value = low + RANDOM.nextDouble() * (high - low);
		return formatDouble(value);
	}
}
