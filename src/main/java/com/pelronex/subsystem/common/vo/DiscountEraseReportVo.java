/*
 * Holds one sale row for a report on discounts and erase-zero amounts: the date text, employee id
 * and name, seller, sale id, the total, sell, discount and erase-zero amounts, and the same sale
 * split into discounted and non-discounted amounts. All numbers are boxed Double with no initial
 * value, so every field starts null with the no-argument constructor.
 */
package com.pelronex.subsystem.common.vo;

public class DiscountEraseReportVo {
    private String reportDate;
    private String employeeId;
    private String employeeName;
    private String sellerId;
    private Double totalAmount;
    private Double sellAmount;
    /**
     * None of the four amounts is derived from another here. Each holds exactly what the
     * constructor or setter was given.
     */
    private Double discount;
    private Double eraseZeroAmount;
    private String sellId;
    //折扣和非折扣金额
    private Double discountAmount;
    /**
     * Paired with discountAmount. Nothing here enforces that the two add up to totalAmount or
     * sellAmount.
     */
    private Double discountNotAmount;

    /**
     * Takes eleven arguments. The first four strings cover the date, employee and seller, then
     * come four Doubles (total, sell, discount, erase-zero), the sale id, and the two split
     * amounts. Because neighbouring arguments share a type, reordering them compiles silently.
     * Nulls are stored unchanged, and reading them later as primitives throws
     * NullPointerException.
     */
    public DiscountEraseReportVo(String reportDate, String employeeId, String employeeName, String sellerId,
                                 Double totalAmount, Double sellAmount, Double discount, Double eraseZeroAmount,
                                 String sellId, Double discountAmount, Double discountNotAmount) {
        this.reportDate = reportDate;
        this.employeeId = employeeId;
        this.employeeName = employeeName;
        this.sellerId = sellerId;
        this.totalAmount = totalAmount;
        this.sellAmount = sellAmount;
        this.discount = discount;
        this.eraseZeroAmount = eraseZeroAmount;
        this.sellId = sellId;
        this.discountAmount = discountAmount;
        this.discountNotAmount = discountNotAmount;
    }

    public DiscountEraseReportVo() {
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getDiscountNotAmount() {
        return discountNotAmount;
    }

    public void setDiscountNotAmount(Double discountNotAmount) {
        this.discountNotAmount = discountNotAmount;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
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

    public Double getEraseZeroAmount() {
        return eraseZeroAmount;
    }

    public void setEraseZeroAmount(Double eraseZeroAmount) {
        this.eraseZeroAmount = eraseZeroAmount;
    }

    public String getSellId() {
        return sellId;
    }

    public void setSellId(String sellId) {
        this.sellId = sellId;
    }
}
