/*
 * Carries one sales-detail row summed per day: the day as text, the commodity, seller, barcode and
 * category ids with their parent ids, and the quantity, cost, total, profit and discounted sale
 * amounts. It is built only through the single thirteen-argument constructor, since no no-argument
 * constructor exists. Setters change single fields afterward, and nothing is computed or
 * validated.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

/**
 * 按日partition
 * 
 */
public class SellDetailDayVo {
	
	/**
	 * Kept as a String, unlike the Date sell time of the monthly detail row, so its format is
	 * whatever the code that builds this object supplied.
	 */
	private String sellTime;
	private String commodityId;//商品id
	private String sellerId;//售货员
	private String barCode;//条形码
	private String commodityTypeId;//商品类别
	/**
	 * Parent ids sit beside the direct ids as independent values; nothing here checks that they
	 * relate to each other.
	 */
	private String parentSellerId;
	private String parentCommodityId;
	private String parentCommodityTypeId;
	
	/**
	 * Boxed and BigDecimal types allow null, which the constructor stores without checks.
	 */
	private BigDecimal sellNum;//销售数量
	private Double costAmount;//成本金额
	private Double totalAmount;//合计金额
	private Double gainAmount;// 利润金额
	private Double sellAmount;// 优惠成交金额

	/**
	 * Argument order is eight String identifiers, then the quantity and four Double amounts ending
	 * with total, gain and sell; swapping two Strings or two Doubles compiles but mislabels the
	 * data.
	 */
	public SellDetailDayVo(String sellTime,String commodityId, String sellerId, String barCode,String commodityTypeId,String parentSellerId,String parentCommodityId,String parentCommodityTypeId,
                           BigDecimal sellNum, Double costAmount, Double totalAmount, Double gainAmount, Double sellAmount) {
		this.sellTime = sellTime;
		this.commodityId = commodityId;
		this.sellerId = sellerId;
		this.barCode = barCode;
		this.commodityTypeId = commodityTypeId;
		this.parentSellerId = parentSellerId;
		this.parentCommodityId = parentCommodityId;
		this.parentCommodityTypeId = parentCommodityTypeId;
		this.sellNum = sellNum;
		this.costAmount = costAmount;
		this.totalAmount = totalAmount;
        this.gainAmount = gainAmount;
        this.sellAmount = sellAmount;
	}

	public BigDecimal getSellNum() {
		return sellNum;
	}

	public void setSellNum(BigDecimal sellNum) {
		this.sellNum = sellNum;
	}

	public Double getCostAmount() {
		return costAmount;
	}

	public void setCostAmount(Double costAmount) {
		this.costAmount = costAmount;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Double getGainAmount() {
		return gainAmount;
	}

	public void setGainAmount(Double gainAmount) {
		this.gainAmount = gainAmount;
	}

	public String getCommodityId() {
		return commodityId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public Double getSellAmount() {
		return sellAmount;
	}
	public void setSellAmount(Double sellAmount) {
		this.sellAmount = sellAmount;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getCommodityTypeId() {
		return commodityTypeId;
	}

	public void setCommodityTypeId(String commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getParentCommodityId() {
		return parentCommodityId;
	}

	public void setParentCommodityId(String parentCommodityId) {
		this.parentCommodityId = parentCommodityId;
	}

	public String getParentCommodityTypeId() {
		return parentCommodityTypeId;
	}

	public void setParentCommodityTypeId(String parentCommodityTypeId) {
		this.parentCommodityTypeId = parentCommodityTypeId;
	}

	public String getSellTime() {
		return sellTime;
	}

	public void setSellTime(String sellTime) {
		this.sellTime = sellTime;
	}
}
