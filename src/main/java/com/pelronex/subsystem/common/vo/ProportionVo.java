/*
 * Groups sales totals for one seller or account name (order count, item quantity, cost, discounted
 * sale and profit) with the amounts taken through each payment channel, for report output. Every
 * numeric field starts at zero, so a partly filled object still adds up. Four constructors fill
 * different subsets, with the ten-argument one delegating to the thirteen-argument one, and all
 * other values go through setters. No method computes totals, profit or channel sums; each stored
 * value is whatever the caller passed.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

/**
 * 商品销售信息概括VO
 * 
 */
public class ProportionVo {

	private String name;// 佣金账号/售货员编号
	/**
	 * Boxed fields start at zero instead of null, so the no-argument constructor yields an object
	 * that can be summed at once; a constructor given null overwrites that zero with null.
	 */
	private Long countSell = new Long(0L); // 订单数量
	/**
	 * Quantity is a BigDecimal while the money amounts are Double, so fractional quantities keep
	 * exact decimal values but amounts carry binary rounding.
	 */
	private BigDecimal sellNum = new BigDecimal(0);// 商品数量
	private Double costAmount = new Double(0.0);// 成本金额
	private Double sellAmount = new Double(0.0);// 优惠成交金额
	private Double gainAmount = new Double(0.0);// 利润金额
	
	private Double cashAmount = new Double(0.0);// 现金支付
	private Double alipayAmount = new Double(0.0);// 支付宝
	private Double alipayOnlineAmount = new Double(0.0);
	private Double timepayAmount = new Double(0.0);// 时易付
	private Double wxpayAmount = new Double(0.0);// 微信
	private Double wxpayOnlineAmount = new Double(0.0);// 微信在线点餐
	private Double unionpayAmount = new Double(0.0);// 储值卡
	private Double pointspayAmount = new Double(0.0);// 积分支付
	private Double prepayAmount = new Double(0.0);// 预储值支付
    /**
     * Stored as given; nothing here sums the channel fields into it, so it matches them only when
     * the caller makes it so.
     */
    private Double totalAmount = new Double(0.0);// 合计金额
    private Double customAmount = new Double(0.0);// 客户充值金额

    private Double meituanAmount = new Double(0.0);//美团支付

    public ProportionVo() {
    }

    /**
     * Eight-amount payment constructor; alipayOnline, wxpayOnline, custom, meituan and free
     * amounts and the sales figures keep their zero defaults, and name stays null.
     */
    public ProportionVo(Double cashAmount, Double alipayAmount, Double timepayAmount, Double wxpayAmount, Double unionpayAmount, Double pointspayAmount, Double prepayAmount, Double totalAmount) {
        this.cashAmount = cashAmount;
        this.alipayAmount = alipayAmount;
        this.timepayAmount = timepayAmount;
        this.wxpayAmount = wxpayAmount;
        this.unionpayAmount = unionpayAmount;
        this.pointspayAmount = pointspayAmount;
        this.prepayAmount = prepayAmount;
        this.totalAmount = totalAmount;
    }

    /**
     * Sales summary constructor; every payment-channel field keeps its zero default, and
     * totalAmount is taken as passed, not derived from sellAmount.
     */
    public ProportionVo(String name, Long countSell, BigDecimal sellNum, Double costAmount,
            Double sellAmount, Double gainAmount, Double totalAmount) {
        this.name = name;
        this.countSell = countSell;
        this.sellNum = sellNum;
        this.costAmount = costAmount;
        this.sellAmount = sellAmount;
        this.gainAmount = gainAmount;
        this.totalAmount = totalAmount;
    }

	/**
	 * Declared below the constructors, but Java runs every field initializer before a constructor
	 * body, so this zero is already set whichever constructor runs.
	 */
	private Double freeAmount = new Double(0.0);//免单金额
	

	/**
	 * Thirteen Double parameters in a row: a swapped pair still compiles, so callers must follow
	 * this exact order, with customAmount, meituanAmount and freeAmount last.
	 */
	public ProportionVo(Double cashAmount, Double alipayAmount, Double alipayOnlineAmount, Double timepayAmount, Double wxpayAmount, Double wxpayOnlineAmount,  Double unionpayAmount, Double pointspayAmount, Double prepayAmount, Double totalAmount, Double customAmount, Double  meituanAmount, Double freeAmount) {
		this.cashAmount = cashAmount;
		this.alipayAmount = alipayAmount;
		this.alipayOnlineAmount = alipayOnlineAmount;
		this.timepayAmount = timepayAmount;
		this.wxpayAmount = wxpayAmount;
		this.wxpayOnlineAmount = wxpayOnlineAmount;
		this.unionpayAmount = unionpayAmount;
		this.pointspayAmount = pointspayAmount;
		this.prepayAmount = prepayAmount;
        this.totalAmount = totalAmount;
        this.customAmount = customAmount;
		this.meituanAmount = meituanAmount;
		this.freeAmount = freeAmount;
    }

	public ProportionVo(Double cashAmount, Double alipayAmount, Double alipayOnlineAmount, Double timepayAmount, Double wxpayAmount, Double wxpayOnlineAmount,  Double unionpayAmount, Double pointspayAmount, Double prepayAmount, Double totalAmount) {
		// Delegates with 0.0 for the custom, meituan and free amounts, autoboxed to Double, giving
		// the same values as the field defaults.
		this(cashAmount, alipayAmount, alipayOnlineAmount, timepayAmount, wxpayAmount, wxpayOnlineAmount, unionpayAmount, pointspayAmount, prepayAmount, totalAmount, 0.0, 0.0, 0.0);
	}

	public Double getMeituanAmount() {
		return meituanAmount;
	}

	public Double getFreeAmount() {
		return freeAmount;
	}

	public void setFreeAmount(Double freeAmount) {
		this.freeAmount = freeAmount;
	}

	public void setMeituanAmount(Double meituanAmount) {
		this.meituanAmount = meituanAmount;
	}

	public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(Double customAmount) {
        this.customAmount = customAmount;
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

	public Double getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(Double cashAmount) {
		this.cashAmount = cashAmount;
	}

	public Double getAlipayAmount() {
		return alipayAmount;
	}

	public void setAlipayAmount(Double alipayAmount) {
		this.alipayAmount = alipayAmount;
	}

	public Double getTimepayAmount() {
		return timepayAmount;
	}

	public void setTimepayAmount(Double timepayAmount) {
		this.timepayAmount = timepayAmount;
	}

	public Double getWxpayAmount() {
		return wxpayAmount;
	}

	public void setWxpayAmount(Double wxpayAmount) {
		this.wxpayAmount = wxpayAmount;
	}

	public Double getUnionpayAmount() {
		return unionpayAmount;
	}

	public void setUnionpayAmount(Double unionpayAmount) {
		this.unionpayAmount = unionpayAmount;
	}

	public Double getPointspayAmount() {
		return pointspayAmount;
	}

	public void setPointspayAmount(Double pointspayAmount) {
		this.pointspayAmount = pointspayAmount;
	}

	public Double getPrepayAmount() {
		return prepayAmount;
	}

	public void setPrepayAmount(Double prepayAmount) {
		this.prepayAmount = prepayAmount;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Double getAlipayOnlineAmount() {
		return alipayOnlineAmount;
	}

	public void setAlipayOnlineAmount(Double alipayOnlineAmount) {
		this.alipayOnlineAmount = alipayOnlineAmount;
	}

	public Double getWxpayOnlineAmount() {
		return wxpayOnlineAmount;
	}

	public void setWxpayOnlineAmount(Double wxpayOnlineAmount) {
		this.wxpayOnlineAmount = wxpayOnlineAmount;
	}
}
