/*
 * A plain holder for one day's sales report, with sales totals (Double) and order counts (Long)
 * broken down by payment channel, offline and online, plus registration and activity figures. It
 * can be filled field by field through its setters, or all at once through the long constructor,
 * which takes every figure except the registration count. No value is computed here: every total
 * and count is stored exactly as the caller supplies it, and none is checked against the others.
 */
package com.pelronex.subsystem.common.vo;

/**
 * 销售报表信息
 */
public class WpSellerPayReportVo
{

    /**
     * 销售日期
     */
    private String sellDate;
    /**
     * 注册人数
     */
    private Double registerNumber;
    /**
     * 该天有消费记录的人数
     */
    private Double activeNumber;
    /**
     * 现金总额
     */
    private Double cashAmount;
    /**
     * 预付款总额
     */
    private Double prepayAmount;
    /**
     * 银联总额
     */
    private Double unionpayAmount;
    /**
     * 微信总额（pos机支付）
     */
    private Double wxpayAmount;
    /**
     * 支付宝总额（pos机支付）
     */
    private Double alipayAmount;
    /**
     * 挂帐总额
     */
    private Double timepayAmount;
    /**
     * 积分总额
     */
    private Double pointspayAmount;
    
    /**
     * 自定义总额
     */
    private Double customAmount;
    
    /**
     * 美团总额
     */
    private Double meituanAmount;
    /**
     * 销售总额
     */
    private Double sellAmount;

    /**
     * 线上微信总额
     */
    private Double wxpayOnlineAmount;

    /**
     * 线上支付宝总额
     */
    private Double alipayOnlineAmount;

    /**
     * 线上支付宝订单数量
     */
    private Long alipayOnlineCount;

    /**
     * 线上支付微信订单数量
     */
    private Long wxpayOnlineCount;

    /**
     * 挂帐订单数量
     */
    private Long timepayCount;
    /**
     * 线下支付宝订单数量
     */
    private Long alipayCount;

    /**
     * 线下现金订单数量
     */
    private Long cashCount;

    /**
     * 线下微信订单数量
     */
    private Long wxpayCount;

    /**
     * 线下银联订单数量
     */
    private Long unionpayCount;

    /**
     * 线下预付款订单数量
     */
    private Long prepayCount;
    
    /**
     * 积分支付次数
     */
    private Long pointspayCount;
    
    
    /**
     * 自定义支付次数
     */
    private Long customCount;
    
    /**
     * 美团支付次数
     */
    private Long meituanCount;
    
    /**
     * 赠送支付次数
     */
    private Long freeCount;
    
    /**
     * 赠送支付积分
     */
    private Double freeAmount;

    /**
     * Leaves every field null, so each figure stays null until its setter is called; readers of
     * this object must therefore allow for null in any getter.
     */
    public WpSellerPayReportVo()
    {

    }

    /**
     * Arguments are taken strictly by position, and many neighbouring parameters share a type
     * (runs of Double amounts and Long counts), so swapping two of them still compiles and
     * silently files a figure under the wrong channel. The order also differs from the field
     * order: for example sellAmount is the third argument, and each count is followed by its
     * amount only for the custom, Meituan and free channels at the end. registerNumber is not a
     * parameter and stays null.
     */
    public WpSellerPayReportVo(String sellDate, Long activeNumber, Double sellAmount, Double cashAmount,
                               Double prepayAmount, Double unionpayAmount, Double wxpayAmount, Double alipayAmount, Double timepayAmount, Double pointspayAmount,
                               Double wxpayOnlineAmount, Double alipayOnlineAmount, Long timepayCount, Long alipayCount, Long cashCount, Long wxpayCount,
                               Long unionpayCount, Long pointspayCount, Long prepayCount, Long wxpayOnlineCount, Long alipayOnlineCount,Long customCount,Double customAmount,Long meituanCount,Double meituanAmount,Long freeCount,Double freeAmount)
    {
    	this.meituanAmount=meituanAmount;
    	this.meituanCount=meituanCount;
    	this.customCount = customCount;
    	this.customAmount = customAmount;
        this.sellDate = sellDate;
        // Converts the active-user count from Long to Double, so 42L is stored as 42.0; a null
        // activeNumber throws a NullPointerException here because longValue() is called on it,
        // while every other argument may be null.
        this.activeNumber = new Double(activeNumber.longValue());
        this.sellAmount = sellAmount;
        this.cashAmount = cashAmount;
        this.prepayAmount = prepayAmount;
        this.unionpayAmount = unionpayAmount;
        this.wxpayAmount = wxpayAmount;
        this.alipayAmount = alipayAmount;
        this.timepayAmount = timepayAmount;
        this.pointspayAmount = pointspayAmount;
        this.wxpayOnlineAmount = wxpayOnlineAmount;
        this.alipayOnlineAmount = alipayOnlineAmount;
        
        this.cashCount = cashCount;
        this.alipayCount = alipayCount;
        this.unionpayCount = unionpayCount;
        this.timepayCount = timepayCount;
        this.prepayCount = prepayCount;

        this.alipayOnlineCount = alipayOnlineCount;
        this.wxpayOnlineCount = wxpayOnlineCount;
        this.pointspayCount = pointspayCount;
        this.wxpayCount = wxpayCount;
        this.freeCount = freeCount;
        this.freeAmount = freeAmount;
    }
    
    

    /**
     * Like every accessor in this class, this returns the stored reference as is, so it yields
     * null when the value was never set or was passed in as null.
     */
    public Long getMeituanCount()
    {
		return meituanCount;
	}

    public Long getFreeCount() {
		return freeCount;
	}

	public void setFreeCount(Long freeCount) {
		this.freeCount = freeCount;
	}

	public Double getFreeAmount() {
		return freeAmount;
	}

	public void setFreeAmount(Double freeAmount) {
		this.freeAmount = freeAmount;
	}

	public void setMeituanCount(Long meituanCount) {
		this.meituanCount = meituanCount;
	}
	public Double getMeituanAmount() {
		return meituanAmount;
	}

	public void setMeituanAmount(Double meituanAmount) {
		this.meituanAmount = meituanAmount;
	}

	public Long getTimepayCount()
    {
        return timepayCount;
    }

    public void setTimepayCount(Long timepayCount)
    {
        this.timepayCount = timepayCount;
    }

    public Long getAlipayCount()
    {
        return alipayCount;
    }

    public Long getCustomCount()
    {
		return customCount;
	}

	public void setCustomCount(Long customCount)
	{
		this.customCount = customCount;
	}

	public Double getCustomAmount()
	{
		return customAmount;
	}

	public void setCustomAmount(Double customAmount)
	{
		this.customAmount = customAmount;
	}

	public void setAlipayCount(Long alipayCount)
    {
        this.alipayCount = alipayCount;
    }

    public Long getCashCount()
    {
        return cashCount;
    }

    public void setCashCount(Long cashCount)
    {
        this.cashCount = cashCount;
    }

    public Long getWxpayCount()
    {
        return wxpayCount;
    }

    public void setWxpayCount(Long wxpayCount)
    {
        this.wxpayCount = wxpayCount;
    }

    public Long getUnionpayCount()
    {
        return unionpayCount;
    }

    public void setUnionpayCount(Long unionpayCount)
    {
        this.unionpayCount = unionpayCount;
    }

    public Long getPointspayCount()
    {
        return pointspayCount;
    }

    public void setPointspayCount(Long pointspayCount)
    {
        this.pointspayCount = pointspayCount;
    }

    public Long getPrepayCount()
    {
        return prepayCount;
    }

    public void setPrepayCount(Long prepayCount)
    {
        this.prepayCount = prepayCount;
    }

    public Long getWxpayOnlineCount()
    {
        return wxpayOnlineCount;
    }

    public void setWxpayOnlineCount(Long wxpayOnlineCount)
    {
        this.wxpayOnlineCount = wxpayOnlineCount;
    }

    public Long getAlipayOnlineCount()
    {
        return alipayOnlineCount;
    }

    public void setAlipayOnlineCount(Long alipayOnlineCount)
    {
        this.alipayOnlineCount = alipayOnlineCount;
    }

    public Double getWxpayOnlineAmount()
    {
        return wxpayOnlineAmount;
    }

    public void setWxpayOnlineAmount(Double wxpayOnlineAmount)
    {
        this.wxpayOnlineAmount = wxpayOnlineAmount;
    }

    public Double getAlipayOnlineAmount()
    {
        return alipayOnlineAmount;
    }

    public void setAlipayOnlineAmount(Double alipayOnlineAmount)
    {
        this.alipayOnlineAmount = alipayOnlineAmount;
    }

    public String getSellDate() {
        return sellDate;
    }

    public void setSellDate(String sellDate) {
        this.sellDate = sellDate;
    }

    /**
     * When the object is built with the long constructor this stays null unless setRegisterNumber
     * is called afterwards.
     */
    public Double getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(Double registerNumber) {
        this.registerNumber = registerNumber;
    }

    /**
     * When built by the constructor this always holds a whole number, because it comes from a Long
     * count.
     */
    public Double getActiveNumber() {
        return activeNumber;
    }

    /**
     * The setter accepts any Double, including fractions, unlike the constructor path, which only
     * produces whole numbers.
     */
    public void setActiveNumber(Double activeNumber) {
        this.activeNumber = activeNumber;
    }

    public Double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(Double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(Double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public Double getUnionpayAmount()
    {
        return unionpayAmount;
    }

    public void setUnionpayAmount(Double unionpayAmount)
    {
        this.unionpayAmount = unionpayAmount;
    }

    public Double getWxpayAmount()
    {
        return wxpayAmount;
    }

    public void setWxpayAmount(Double wxpayAmount)
    {
        this.wxpayAmount = wxpayAmount;
    }

    public Double getAlipayAmount()
    {
        return alipayAmount;
    }

    public void setAlipayAmount(Double alipayAmount)
    {
        this.alipayAmount = alipayAmount;
    }

    public Double getTimepayAmount()
    {
        return timepayAmount;
    }

    public void setTimepayAmount(Double timepayAmount)
    {
        this.timepayAmount = timepayAmount;
    }

    public Double getPointspayAmount() {
        return pointspayAmount;
    }

    public void setPointspayAmount(Double pointspayAmount) {
        this.pointspayAmount = pointspayAmount;
    }

    /**
     * Returns the total exactly as supplied; it is not the sum of the channel amounts, and nothing
     * here keeps the two in agreement.
     */
    public Double getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(Double sellAmount) {
        this.sellAmount = sellAmount;
    }
}
