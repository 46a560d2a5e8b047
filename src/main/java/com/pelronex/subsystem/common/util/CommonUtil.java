/*
 * Rounds a double half-up to two decimals and returns 0 for NaN or infinity.
 */
package com.pelronex.subsystem.common.util;

import java.math.BigDecimal;

/**
 * 通用工具
 */
public class CommonUtil {

	/**
	 * 积分换算：四舍五入保留两位小数
	 * @param value
	 * @return
	 */
	public static double convert(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return 0;
		}
		// valueOf uses the double's shortest decimal string, so 2.675 rounds to 2.68.
		return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
