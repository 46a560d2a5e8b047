/*
 * Holds the outcome of a points operation: a success flag with a message, the customer and seller
 * entities involved, and four point or balance figures. It has no logic; each getter returns what
 * its setter stored, so until set the doubles read 0.0, the flag reads false and the references
 * are null.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;

/**
 * 积分添加与消费返回结果
 *
 */
public class PointsExecuteResult {
    /**
     * Starts false, so a result that no code marks successful reads as a failure.
     */
    private boolean isSuccess;
    private String msg;
	private WpCustomerInfoEntity customer;
	private WpSeller seller;
	private double commissionPoints;//佣金积分
	private double salePoints;//销售积分
	private double cusomerBalance;//会员余额
	private double exchangePoints;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public WpCustomerInfoEntity getCustomer() {
		return customer;
	}
	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}
	public WpSeller getSeller() {
		return seller;
	}
	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}
	public double getCommissionPoints() {
		return commissionPoints;
	}
	public void setCommissionPoints(double commissionPoints) {
		this.commissionPoints = commissionPoints;
	}
	public double getSalePoints() {
		return salePoints;
	}
	public void setSalePoints(double salePoints) {
		this.salePoints = salePoints;
	}
	public double getCusomerBalance() {
		return cusomerBalance;
	}
	public void setCusomerBalance(double cusomerBalance) {
		this.cusomerBalance = cusomerBalance;
	}

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * With a boolean field, the isSuccess and setSuccess pair forms the JavaBeans property named
     * success, not isSuccess.
     */
    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public double getExchangePoints() {
        return exchangePoints;
    }

    public void setExchangePoints(double exchangePoints) {
        this.exchangePoints = exchangePoints;
    }
}
