package com.pelronex.subsystem.common.util;

import java.math.BigDecimal;

/**
 * BigDecimal 运算工具
 */
public class BigDecimalUtil {

	/**
	 * 除法
	 * @param dividend 被除数
	 * @param divisor 除数
	 * @param scale 保留小数位
	 * @param roundingMode 舍入模式（BigDecimal.ROUND_*，如 0=ROUND_UP）
	 * @return 除数为空或为0时返回0
	 */
	public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor, int scale, int roundingMode) {
		if (dividend == null || divisor == null || divisor.signum() == 0) {
			return BigDecimal.ZERO.setScale(scale);
		}
		return dividend.divide(divisor, scale, roundingMode);
	}
}
