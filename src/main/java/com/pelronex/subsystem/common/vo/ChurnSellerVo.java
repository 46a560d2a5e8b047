/*
 * Records, for one seller, a count of days used, the latest use date and a count of days unused,
 * plus a separate visit date. Day counts are BigInteger and dates are java.util.Date.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigInteger;
import java.util.Date;

public class ChurnSellerVo {
    private String sellerId;
    private BigInteger useDays;
    /**
     * Date is mutable and is stored by reference, so changing the passed Date later also changes
     * what getLatestUseDate returns.
     */
    private Date latestUseDate;
    private BigInteger unusedDays;
    private Date visitDate;
    public ChurnSellerVo() {
    }

    /**
     * Sets every field except visitDate, which stays null until setVisitDate is called. Null day
     * counts or null dates are accepted as given.
     */
    public ChurnSellerVo(String sellerId, BigInteger useDays, Date latestUseDate, BigInteger unusedDays) {
        this.sellerId = sellerId;
        this.unusedDays = unusedDays;
        this.useDays = useDays;
        this.latestUseDate = latestUseDate;
    }
    public String getSellerId() {
        return sellerId;
    }
    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
    public Date getLatestUseDate() {
        return latestUseDate;
    }
    public void setLatestUseDate(Date latestUseDate) {
        this.latestUseDate = latestUseDate;
    }

    public BigInteger getUseDays() {
        return useDays;
    }

    public void setUseDays(BigInteger useDays) {
        this.useDays = useDays;
    }

	public BigInteger getUnusedDays() {
		return unusedDays;
	}

	public void setUnusedDays(BigInteger unusedDays) {
		this.unusedDays = unusedDays;
	}

	public Date getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(Date visitDate) {
		this.visitDate = visitDate;
	}
}
