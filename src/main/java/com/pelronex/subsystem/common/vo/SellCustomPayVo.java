/*
 * Holds one member payment total per pay type, built from query rows.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

/**
 * 会员支付方式汇总（HQL select new）
 */
public class SellCustomPayVo {
	private String payType;
	private BigDecimal payAmount = BigDecimal.ZERO;

	public SellCustomPayVo() {
	}

	/**
	 * Converting through toString keeps the decimal text, so a Double 12.5 becomes exactly 12.5; a
	 * null sum becomes zero.
	 */
	public SellCustomPayVo(String payType, Number payAmount) {
		this.payType = payType;
		this.payAmount = payAmount == null ? BigDecimal.ZERO : new BigDecimal(payAmount.toString());
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}
}
