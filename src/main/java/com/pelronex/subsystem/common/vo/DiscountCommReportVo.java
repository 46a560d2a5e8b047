/*
 * Holds one discounted commodity line of a report: date text, seller, commodity id and name,
 * quantity sold, total and sell amounts, the discount, and detail and sale ids. It mixes
 * BigDecimal for quantity with Double for money.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

public class DiscountCommReportVo {
    private String reportDate;
    private String sellerId;
    private String commodityId;
    private String commodityName;
    /**
     * BigDecimal while the amounts are Double, so combining quantity with an amount needs an
     * explicit conversion. It starts null.
     */
    private BigDecimal sellNum;
    /**
     * The three amounts start at 0.0 for an instance from the no-argument constructor. The
     * ten-argument constructor replaces them, with null if null is passed.
     */
    private Double totalAmount = new Double(0);
    private Double sellAmount = new Double(0);
    /**
     * Stored independently. Nothing here keeps it consistent with totalAmount and sellAmount.
     */
    private Double discount = new Double(0);
    private String detailId;
    private String sellId;

    /**
     * Assigns all ten fields from arguments in declaration order. The three adjacent Double
     * arguments totalAmount, sellAmount, discount, and the string ids, are interchangeable by
     * type, so a reordered call compiles and stores values in the wrong fields.
     */
    public DiscountCommReportVo(String reportDate, String sellerId, String commodityId, String commodityName, BigDecimal sellNum, Double totalAmount, Double sellAmount, Double discount, String detailId, String sellId) {
        this.reportDate = reportDate;
        this.sellerId = sellerId;
        this.commodityId = commodityId;
        this.commodityName = commodityName;
        this.sellNum = sellNum;
        this.totalAmount = totalAmount;
        this.sellAmount = sellAmount;
        this.discount = discount;
        this.detailId = detailId;
        this.sellId = sellId;
    }

    public DiscountCommReportVo() {
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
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

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(Double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getSellId() {
        return sellId;
    }

    public void setSellId(String sellId) {
        this.sellId = sellId;
    }
}
