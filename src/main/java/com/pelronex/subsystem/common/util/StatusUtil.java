/*
 * Maps stored code strings for coupon types, transaction codes, and seller and customer
 * transaction types to display labels. Each method compares its input with string literals, and
 * the first match decides the label. Because the comparison uses the literal's equals method, a
 * null input is not dereferenced.
 */
package com.pelronex.subsystem.common.util;

public class StatusUtil {

	/**
	 * 卡券类型
	 */
	public static String getCouponTypeName(String type) {
		// This label is the default, so null or any type other than 1, 2 or 4 gets it.
		String name = "兑换劵";
		if ("1".equals(type)) {
			name = "代金劵";
		} else if ("2".equals(type)) {
			name = "红包";
		} else if ("4".equals(type)) {
			name = "1元劵";
		}
		return name;
	}

	/**
	 * 交易方式
	 */
	public static String getTransCodeName(String transCode) {

		// Codes are tested in the order written, and the first matching branch returns. Unmatched
		// codes and null return an empty string.
		if ("1001".equals(transCode)) {
			return "销售";
		} else if ("1002".equals(transCode)) {
			return "兑换";
		} else if ("2001".equals(transCode)) {
			return "兑换充账";
		} else if ("1003".equals(transCode)) {
			return "优惠券兑换";
		} else if ("3001".equals(transCode)) {
			return "商家充值";
		} else if ("3001".equals(transCode)) {
			return "充值";
		} else if ("3002".equals(transCode)) {
			return "赠送";
		} else if ("3003".equals(transCode)) {
			return "提现";
		} else if ("4001".equals(transCode)) {
			return "充值";
		} else if ("4002".equals(transCode)) {
			return "关注赠送";
		} else if ("4002".equals(transCode)) {
			return "推广赠送";
		} else {
			return "";
		}
	}

	/**
	 * 商家流水
	 */
	public static String getSellerTransTypeName(String transType) {

		// Labels exist for types 1, 2, 3, 4, 7, 9 and 10. Any other value, including null, yields
		// an empty string.
		if ("1".equals(transType)) {
			return "销售";
		} else if ("2".equals(transType)) {
			return "兑换";
		} else if ("3".equals(transType)) {
			return "商家回佣";
		} else if ("4".equals(transType)) {
			return "客户回佣";

		}  else if ("9".equals(transType)) {
			return "充值";
		}  else if ("10".equals(transType)) {
			return "提现";
		} else if ("7".equals(transType)) {
			return "兑换驳回";
		} else {
			return "";
		}
	}

	/**
	 * 客户流水
	 */
	public static String getCustomerTransTypeName(String transType) {

		// Only types 1, 2 and 7 have labels here, so seller-only types such as 3 or 9 map to an
		// empty string.
		if ("1".equals(transType)) {
			return "收入";
		} else if ("2".equals(transType)) {
			return "兑换";
		} else if ("7".equals(transType)) {
			return "兑换驳回";
		} else {
			return "";
		}
	}

}
