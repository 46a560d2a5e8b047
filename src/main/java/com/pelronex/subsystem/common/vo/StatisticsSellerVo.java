/*
 * Carries one row of seller statistics, with every figure stored as text. Values can be set
 * through the full constructor or through the setters after a no-argument construction.
 */
package com.pelronex.subsystem.common.vo;

public class StatisticsSellerVo {
	/**
	 * Amounts and counts are strings, so any arithmetic or sorting on them needs a parse first; an
	 * empty or non-numeric string passes through unchecked.
	 */
	private String createTime;
	private String sellAmount;
	private String count;
	private String activeSeller;

	/**
	 * Leaves all four fields null until they are set.
	 */
	public StatisticsSellerVo() {
		super();
	}

	public StatisticsSellerVo(String createTime, String sellAmount, String count, String activeSeller) {
		super();
		this.createTime = createTime;
		this.sellAmount = sellAmount;
		this.count = count;
		this.activeSeller = activeSeller;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getSellAmount() {
		return sellAmount;
	}

	public void setSellAmount(String sellAmount) {
		this.sellAmount = sellAmount;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getActiveSeller() {
		return activeSeller;
	}

	public void setActiveSeller(String activeSeller) {
		this.activeSeller = activeSeller;
	}

}
