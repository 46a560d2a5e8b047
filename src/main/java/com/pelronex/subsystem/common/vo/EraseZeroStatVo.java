/*
 * Holds erase-zero statistics for one report date and employee: a count as BigInteger and an
 * amount as BigDecimal. One constructor takes those types directly; another converts a long and a
 * Double into them.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 描述：抹零统计
 */
public class EraseZeroStatVo {

    private String id;
    private String reportDate;
    private String employeeName;
    private BigInteger eraseZeroNum;
    /**
     * Zero for the no-argument constructor. Either filled constructor replaces it.
     */
    private BigDecimal eraseZeroAmount = new BigDecimal(0);

    public EraseZeroStatVo(String id, String reportDate, String employeeName,
                           BigInteger eraseZeroNum, BigDecimal eraseZeroAmount) {
        this.id = id;
        this.reportDate = reportDate;
        this.employeeName = employeeName;
        this.eraseZeroNum = eraseZeroNum;
        this.eraseZeroAmount = eraseZeroAmount;
    }

    /**
     * Converts the primitives. BigInteger.valueOf(num) is exact, and BigDecimal.valueOf(amount)
     * goes through Double.toString, so 0.1 becomes 0.1 rather than its long binary expansion. For
     * example, (date, name, 3, 12.5) gives count 3 and amount 12.5. A null amount throws
     * NullPointerException on unboxing, and id stays null.
     */
    public EraseZeroStatVo(String reportDate, String employeeName, long num, Double amount) {
        this.reportDate = reportDate;
        this.employeeName = employeeName;
        this.eraseZeroNum = BigInteger.valueOf(num);
        this.eraseZeroAmount = BigDecimal.valueOf(amount);
    }

    public EraseZeroStatVo() {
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

    public BigInteger getEraseZeroNum() {
        return eraseZeroNum;
    }

    public void setEraseZeroNum(BigInteger eraseZeroNum) {
        this.eraseZeroNum = eraseZeroNum;
    }

    public BigDecimal getEraseZeroAmount() {
        return eraseZeroAmount;
    }

    public void setEraseZeroAmount(BigDecimal eraseZeroAmount) {
        this.eraseZeroAmount = eraseZeroAmount;
    }
}
