/*
 * Holds per-commodity totals of remark quantity and amount, built from query rows.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

/**
 * 备注（口味/做法）按商品统计（HQL select new）
 */
public class SellerRemarkStatVo {
	private String commodityId;
	private String commodityName;
	/**
	 * Both totals start at zero so that a row built with the no-arg constructor never has null
	 * sums.
	 */
	private BigDecimal sellNum = BigDecimal.ZERO;// 数量
	private BigDecimal amount = BigDecimal.ZERO;// 金额（备注价格×数量）

	public SellerRemarkStatVo() {
	}

	/**
	 * Each Number goes through toString into BigDecimal, so 3.5 stays exactly 3.5; a null becomes
	 * zero.
	 */
	public SellerRemarkStatVo(String commodityId, String commodityName, Number sellNum, Number amount) {
		this.commodityId = commodityId;
		this.commodityName = commodityName;
		this.sellNum = sellNum == null ? BigDecimal.ZERO : new BigDecimal(sellNum.toString());
		this.amount = amount == null ? BigDecimal.ZERO : new BigDecimal(amount.toString());
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public BigDecimal getSellNum() {
		return sellNum;
	}

	public void setSellNum(BigDecimal sellNum) {
		this.sellNum = sellNum;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
