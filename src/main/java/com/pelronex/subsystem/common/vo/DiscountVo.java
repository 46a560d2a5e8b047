/*
 * Holds one row of discount statistics, filled by one of three constructors: an employee summary
 * with split amounts, a shorter summary without id or split, or a per-commodity line. Fields the
 * chosen constructor skips keep their initial values: the four Double amounts 0.0, discountNum 0,
 * and the strings and sellNum null.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

/**
 * 描述：折扣统计
 */

public class DiscountVo {
    private String id;
    private String reportDate;
    private String employeeName;
    /**
     * A primitive long, so it never reads null. The per-commodity constructor leaves it at 0.
     */
    private long discountNum;
    /**
     * Initialised to 0.0, so a constructor that skips it still yields a usable number rather than
     * null.
     */
    private Double discountWhole = new Double(0);
    private Double isDiscountAmount = new Double(0);
    private Double isDiscountNotAmount = new Double(0);

    private String commodityName;
    private BigDecimal sellNum;
    private Double discountAmount = new Double(0);

    public DiscountVo() {
    }


    /**
     * Fills the summary fields. commodityName and sellNum stay null, and discountAmount stays 0.0.
     */
    public DiscountVo(String id, String reportDate, String employeeName,
                      long discountNum, Double discountWhole, Double isDiscountAmount,
                      Double isDiscountNotAmount) {
        this.id = id;
        this.reportDate = reportDate;
        this.employeeName = employeeName;
        this.discountNum = discountNum;
        this.discountWhole = discountWhole;
        this.isDiscountAmount = isDiscountAmount;
        this.isDiscountNotAmount = isDiscountNotAmount;
    }

    /**
     * Has no id, so id stays null. isDiscountAmount, isDiscountNotAmount and discountAmount stay
     * 0.0, and the commodity fields stay null.
     */
    public DiscountVo(String reportDate, String employeeName, long discountNum, Double discountWhole) {
        this.reportDate = reportDate;
        this.employeeName = employeeName;
        this.discountNum = discountNum;
        this.discountWhole = discountWhole;
    }

    /**
     * Per-commodity form. For example, (id, date, name, "tea", BigDecimal.ONE, 2.5) gives
     * discountAmount 2.5, while discountNum reads 0 and discountWhole, isDiscountAmount and
     * isDiscountNotAmount read 0.0.
     */
    public DiscountVo(String id, String reportDate, String employeeName, String commodityName, BigDecimal sellNum, Double discountAmount) {
        this.id = id;
        this.reportDate = reportDate;
        this.employeeName = employeeName;
        this.commodityName = commodityName;
        this.sellNum = sellNum;
        this.discountAmount = discountAmount;
    }

    public Double getIsDiscountAmount() {
        return isDiscountAmount;
    }

    public void setIsDiscountAmount(Double isDiscountAmount) {
        this.isDiscountAmount = isDiscountAmount;
    }

    public Double getIsDiscountNotAmount() {
        return isDiscountNotAmount;
    }

    public void setIsDiscountNotAmount(Double isDiscountNotAmount) {
        this.isDiscountNotAmount = isDiscountNotAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public long getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(long discountNum) {
        this.discountNum = discountNum;
    }

    public Double getDiscountWhole() {
        return discountWhole;
    }

    public void setDiscountWhole(Double discountWhole) {
        this.discountWhole = discountWhole;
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

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

}
