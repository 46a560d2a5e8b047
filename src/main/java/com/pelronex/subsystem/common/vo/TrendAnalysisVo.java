/*
 * Holds one point of a sales trend, keyed by a date label, with a sale count, a quantity and cost,
 * sale, gain and total amounts. Every numeric field starts at zero, so a point built from its date
 * alone, for a date with no sales, reads as zero rather than null.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

public class TrendAnalysisVo {
   private String dateName;
   /**
    * The zero start values only apply when the full constructor is not used; that constructor
    * overwrites them with its arguments, including null.
    */
   private Long countSell = new Long(0);
   /**
    * The quantity is a BigDecimal, while the amounts are Doubles, so summing them together needs
    * an explicit conversion.
    */
   private BigDecimal sellNum = new BigDecimal(0);
   private Double costAmount = new Double(0);
   private Double sellAmount = new Double(0);
   private Double gainAmount = new Double(0);
   private Double totalAmount = new Double(0);
   
public TrendAnalysisVo() {
	super();
}

/**
 * Copies every argument as given; passing null for a numeric field replaces its zero default with
 * null.
 */
public TrendAnalysisVo(String dateName, Long countSell, BigDecimal sellNum, Double costAmount, Double sellAmount, Double gainAmount, Double totalAmount) {
	super();
	this.dateName = dateName;
	this.countSell = countSell;
	this.sellNum = sellNum;
	this.costAmount = costAmount;
	this.sellAmount = sellAmount;
	this.gainAmount = gainAmount;
	this.totalAmount = totalAmount;
}

/**
 * Sets only the date label and keeps every numeric field at zero, which suits filling in dates
 * that have no sales.
 */
public TrendAnalysisVo(String dateName) {
	super();
	this.dateName = dateName;
}
public String getDateName() {
	return dateName;
}
public void setDateName(String dateName) {
	this.dateName = dateName;
}
public Long getCountSell() {
	return countSell;
}
public void setCountSell(Long countSell) {
	this.countSell = countSell;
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
public Double getSellAmount() {
	return sellAmount;
}
public void setSellAmount(Double sellAmount) {
	this.sellAmount = sellAmount;
}
public Double getGainAmount() {
	return gainAmount;
}
public void setGainAmount(Double gainAmount) {
	this.gainAmount = gainAmount;
}
public Double getTotalAmount() {
	return totalAmount;
}
public void setTotalAmount(Double totalAmount) {
	this.totalAmount = totalAmount;
}
   
}
