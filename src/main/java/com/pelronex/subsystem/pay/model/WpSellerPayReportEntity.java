/*
 * JPA entity mapping one row of the wp_seller_pay_report table: a sale date, registered and active
 * account figures, and for each payment channel a total amount (Double) and a transaction count
 * (Long), plus an overall sale amount. Hibernate assigns the string key on insert through a custom
 * generator. All members are plain getters and setters, and every field is a wrapper type, so a
 * null column reads as null rather than zero.
 */
package com.pelronex.subsystem.pay.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Each instance is one report row; the table name above must match the database table.
 */
@Entity
@Table(name = "wp_seller_pay_report")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerPayReportEntity {
	/**
	 * The key is at most 32 characters, unique and non-null; it is produced by the
	 * IncrementGenerator class named below, which receives the parameter prefix with value Sid.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator", parameters = { @Parameter(name = "prefix", value = "Sid") })
	private String id;
	/**
	 * 销售日期
	 */
	@Column(name = "sell_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date sellDate;
	/**
	 * 登记账户
	 */
	@Column(name = "register_number")
	private Double registerNumber;
	/**
	 * 活跃账户
	 */
	@Column(name = "active_number")
	private Double activeNumber;
	/**
	 * 现金收入
	 */
	@Column(name = "cash_amount")
	private Double cashAmount;
	/**
	 * 预付款回收
	 */
	@Column(name = "prepay_amount")
	private Double prepayAmount;
	/**
	 * 银联收入
	 */
	@Column(name = "unionpay_amount")
	private Double unionpayAmount;
	/**
	 * 微信支付收入
	 */
	@Column(name = "wxpay_amount")
	private Double wxpayAmount;
	/**
	 * 支付宝支付收入
	 */
	@Column(name = "alipay_amount")
	private Double alipayAmount;
	/**
	 * 挂账收入
	 */
	@Column(name = "timepay_amount")
	private Double timepayAmount;
	/**
	 * 积分抵现
	 */
	@Column(name = "pointspay_amount")
	private Double pointspayAmount;

	/**
	 * 销售总金额
	 */
	@Column(name = "sell_amount")
	private Double sellAmount;
	/**
	 * 微信线上收入
	 */
	@Column(name = "wxpay_Online_Amount")
	private Double wxpayOnlineAmount;
	/**
	 * 支付宝线上收入
	 */
	@Column(name = "alipay_Online_Amount")
	private Double alipayOnlineAmount;

	/**
	 * 
	 *以下是交易笔数使用
	 */
	@Column(name = "timepay_Count")
	private Long timepayCount;
	/**
	 * Transaction count for the alipay channel, paired with alipayAmount.
	 */
	@Column(name = "alipay_Count")
	private Long alipayCount;
	/**
	 * Transaction count for cash, paired with cashAmount.
	 */
	@Column(name = "cash_Count")
	private Long cashCount;

	/**
	 * Transaction count for the wxpay channel, paired with wxpayAmount.
	 */
	@Column(name = "wxpay_Count")
	private Long wxpayCount;
	/**
	 * Transaction count for unionpay, paired with unionpayAmount.
	 */
	@Column(name = "unionpay_Count")
	private Long unionpayCount;
	/**
	 * Transaction count for points payments, paired with pointspayAmount.
	 */
	@Column(name = "pointspay_Count")
	private Long pointspayCount;
	/**
	 * Transaction count for prepayments, paired with prepayAmount.
	 */
	@Column(name = "prepay_Count")
	private Long prepayCount;
	/**
	 * Online wxpay transaction count, kept apart from wxpayCount and paired with
	 * wxpayOnlineAmount.
	 */
	@Column(name = "wxpay_Online_Count")
	private Long wxpayOnlineCount;
	/**
	 * Online alipay transaction count, kept apart from alipayCount and paired with
	 * alipayOnlineAmount.
	 */
	@Column(name = "alipay_Online_Count")
	private Long alipayOnlineCount;
	/**
	 * Count and amount for the custom channel, stored in the custom_count and custom_amount
	 * columns.
	 */
	@Column(name = "custom_count")
	private Long customCount;
	@Column(name = "custom_amount")
	private Double customAmount;
	/**
	 * Count and amount for the meituan channel, stored in the meituan_count and meituan_amount
	 * columns.
	 */
	@Column(name = "meituan_count")
	private Long meituanCount;
	@Column(name = "meituan_amount")
	private Double meituanAmount;

	/**
	 * Count and amount for the free channel, stored in the free_count and free_amount columns.
	 */
	@Column(name = "free_count")
	private Long freeCount;
	@Column(name = "free_amount")
	private Double freeAmount;

	/**
	 * Null on a new instance until Hibernate's generator assigns the key at persist time, unless a
	 * caller sets it first.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Like every getter here, this returns null rather than zero when the column is empty, so
	 * callers summing counts must handle null.
	 */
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

	public Long getMeituanCount() {
		return meituanCount;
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

	public Long getCustomCount() {
		return customCount;
	}

	public void setCustomCount(Long customCount) {
		this.customCount = customCount;
	}

	public Double getCustomAmount() {
		return customAmount;
	}

	public void setCustomAmount(Double customAmount) {
		this.customAmount = customAmount;
	}

	public Double getWxpayOnlineAmount() {
		return wxpayOnlineAmount;
	}

	public void setWxpayOnlineAmount(Double wxpayOnlineAmount) {
		this.wxpayOnlineAmount = wxpayOnlineAmount;
	}

	/**
	 * Cash count; like every count here it is Long, while the matching amount is Double.
	 */
	public Long getCashCount() {
		return cashCount;
	}

	public void setCashCount(Long cashCount) {
		this.cashCount = cashCount;
	}

	public Long getTimepayCount() {
		return timepayCount;
	}

	public void setTimepayCount(Long timepayCount) {
		this.timepayCount = timepayCount;
	}

	public Long getAlipayCount() {
		return alipayCount;
	}

	public void setAlipayCount(Long alipayCount) {
		this.alipayCount = alipayCount;
	}

	public Long getWxpayCount() {
		return wxpayCount;
	}

	public void setWxpayCount(Long wxpayCount) {
		this.wxpayCount = wxpayCount;
	}

	public Long getUnionpayCount() {
		return unionpayCount;
	}

	public void setUnionpayCount(Long unionpayCount) {
		this.unionpayCount = unionpayCount;
	}

	public Long getPointspayCount() {
		return pointspayCount;
	}

	public void setPointspayCount(Long pointspayCount) {
		this.pointspayCount = pointspayCount;
	}

	public Long getPrepayCount() {
		return prepayCount;
	}

	public void setPrepayCount(Long prepayCount) {
		this.prepayCount = prepayCount;
	}

	public Long getWxpayOnlineCount() {
		return wxpayOnlineCount;
	}

	public void setWxpayOnlineCount(Long wxpayOnlineCount) {
		this.wxpayOnlineCount = wxpayOnlineCount;
	}

	public Long getAlipayOnlineCount() {
		return alipayOnlineCount;
	}

	public void setAlipayOnlineCount(Long alipayOnlineCount) {
		this.alipayOnlineCount = alipayOnlineCount;
	}

	public Double getAlipayOnlineAmount() {
		return alipayOnlineAmount;
	}

	public void setAlipayOnlineAmount(Double alipayOnlineAmount) {
		this.alipayOnlineAmount = alipayOnlineAmount;
	}

	/**
	 * Mapped as TIMESTAMP, so the time of day is stored along with the date; grouping rows by
	 * calendar day needs the time part dropped.
	 */
	public Date getSellDate() {
		return sellDate;
	}

	public void setSellDate(Date sellDate) {
		this.sellDate = sellDate;
	}

	/**
	 * Stored as Double even though it holds a number of accounts, so whole numbers come back as
	 * values like 3.0.
	 */
	public Double getRegisterNumber() {
		return registerNumber;
	}

	public void setRegisterNumber(Double registerNumber) {
		this.registerNumber = registerNumber;
	}

	/**
	 * Double like registerNumber, so the same 3.0-style form applies.
	 */
	public Double getActiveNumber() {
		return activeNumber;
	}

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

	public Double getUnionpayAmount() {
		return unionpayAmount;
	}

	public void setUnionpayAmount(Double unionpayAmount) {
		this.unionpayAmount = unionpayAmount;
	}

	public Double getWxpayAmount() {
		return wxpayAmount;
	}

	public void setWxpayAmount(Double wxpayAmount) {
		this.wxpayAmount = wxpayAmount;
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

	public Double getPointspayAmount() {
		return pointspayAmount;
	}

	public void setPointspayAmount(Double pointspayAmount) {
		this.pointspayAmount = pointspayAmount;
	}

	/**
	 * Read straight from the sell_amount column; nothing in this class sums the channel amounts
	 * into it, so it can differ from their total.
	 */
	public Double getSellAmount() {
		return sellAmount;
	}

	public void setSellAmount(Double sellAmount) {
		this.sellAmount = sellAmount;
	}

}
