/*
 * Maps one row of the WP_PAY_TRANS table to a JPA entity that records a payment. The row holds the
 * amounts, the third-party channel's reply, the status and error text, and how the payment's fee
 * is split among seller, platform, service provider and proxy. The class has no logic: each column
 * is reached through a getter and setter pair used by Hibernate and by callers, plus one transient
 * amount that is never stored. No key generator is mapped, so the id must be set before the entity
 * is saved.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name="WP_PAY_TRANS")
public class WpPayTransEntity implements IEntity{

	/**
	 * No generator is declared, so nothing fills this on insert; callers must assign a unique
	 * value of at most 32 characters before persisting.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length=32)
	private String id;
	
	@Column(name = "TRANS_CODE")
	private String transCode;//交易类型

	@Column(name = "TYPE")
	private String type;//账单类型（类型）
	
	/**
	 * Maps to column SELLER_ID, unlike sellId below, which maps to sell_id; the two names differ
	 * by one word, so check which one a query needs.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;//操作人
	
	@Column(name = "sell_id")
	private String sellId;//收款帐号
	
	/**
	 * Amounts and percentages in this class are Double wrappers, so an unset value stays null and
	 * is written as NULL rather than 0; callers doing arithmetic on them must check for null
	 * first.
	 */
	@Column(name = "sell_amount")
	private Double sellAmount;//支付金额
	
	/**
	 * TIMESTAMP keeps both the date and the time of day; a DATE mapping would drop the time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TRANS_DATE")
	private Date transDate;//交易时间
	
	@Column(name = "transaction_id")
	private String transactionId;//第三方订单号
	
	/**
	 * status holds the transaction state and channelStatus the raw state returned by the channel;
	 * both are free strings, and this class enforces no set of allowed values.
	 */
	@Column(name = "status")
	private String status;//交易状态
	
	@Column(name = "error_msg")
	private String errorMsg;//失败信息
	
	@Column(name = "channel_id")
	private String channelId;//支付渠道 
	
	@Column(name = "channel_status")
	private String channelStatus;//第三方返回状态
	
	@Column(name = "channel_return_msg")
	private String channelReturnMsg;//第三方返回的信息
	
	/**
	 * channelCommission, sellerCommission and aibaoCommission hold fee amounts, while the matching
	 * percent fields hold ratios; the class never computes one from the other, so whoever sets a
	 * percentage must set the amount as well.
	 */
	@Column(name = "channel_commission")
	private Double channelCommission;//通道手续费
	
	@Column(name = "seller_commission")
	private Double sellerCommission;//商户佣金（商户所得）
	
	@Column(name = "seller_comm_percent")
	private Double sellerCommPercent;//商户手续费比例
	
	@Column(name = "attach")
	private String attach;//验证信息
	
	@Column(name = "order_id")
	private String orderId;//交易流水号
	
	@Column(name = "opt_employee_id")
	private String optEmployeeId;//操作员
	
	@Column(name = "aibao_commission")
	private Double aibaoCommission;//平台所得佣金
	
	/**
	 * The column is spelled aibai_comm_percent, while the field and its accessors say aibao;
	 * native SQL must use the column spelling.
	 */
	@Column(name = "aibai_comm_percent")
	private Double aibaoCommPercent;//平台手续费比例
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "process_time")
	private Date processTime;//处理时间
	
	@Column(name = "source_type")
	private String sourceType;//支付来源
	
	@Column(name = "recharge_Id")
	private String rechargeId;//充值订单号
	
	@Column(name = "seller_customer_id")
	private String sellerCustomerId;//购买用户的代理用户ID
	
	@Column(name = "present_amount")
	private Double presentAmount;//赠送金额
	
	@Column(name = "Software_service_id")
	private String softwareServiceId;//服务商帐号
	
	/**
	 * softwareCommPercent with softwareCommAmount, and proxyCommPercent with proxyCommAmount, pair
	 * the same way for the accounts in softwareServiceId and serviceProxyId; each value is stored
	 * exactly as set.
	 */
	@Column(name = "software_comm_percent")
	private Double softwareCommPercent;//服务商的手续费比例
	
	@Column(name = "proxy_comm_percent")
	private Double proxyCommPercent;//代理商的手续费比例
	
	@Column(name = "software_comm_amount")
	private Double softwareCommAmount;//服务商提成
	
	@Column(name = "Service_proxy_id")
	private String serviceProxyId;//代理帐号
	
	@Column(name = "proxy_comm_amount")
	private Double proxyCommAmount;//代理提成
	
	public String getOptEmployeeId() {
		return optEmployeeId;
	}

	public void setOptEmployeeId(String optEmployeeId) {
		this.optEmployeeId = optEmployeeId;
	}

	public String getOrderId() {
		return orderId;
	}

	public Date getProcessTime() {
		return processTime;
	}

	public void setProcessTime(Date processTime) {
		this.processTime = processTime;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Marked Transient, so Hibernate neither reads nor writes it; it exists only on the in-memory
	 * object and is null after each load until a caller sets it.
	 */
	@Transient
	private Double realitAmount;


	public String getId() {
		return id;
	}

	public Double getSellerCommPercent() {
		return sellerCommPercent;
	}

	public void setSellerCommPercent(Double sellerCommPercent) {
		this.sellerCommPercent = sellerCommPercent;
	}

	public String getSoftwareServiceId() {
		return softwareServiceId;
	}

	public void setSoftwareServiceId(String softwareServiceId) {
		this.softwareServiceId = softwareServiceId;
	}

	public Double getSoftwareCommPercent() {
		return softwareCommPercent;
	}

	public void setSoftwareCommPercent(Double softwareCommPercent) {
		this.softwareCommPercent = softwareCommPercent;
	}

	public Double getProxyCommPercent() {
		return proxyCommPercent;
	}

	public void setProxyCommPercent(Double proxyCommPercent) {
		this.proxyCommPercent = proxyCommPercent;
	}

	public Double getSoftwareCommAmount() {
		return softwareCommAmount;
	}

	public void setSoftwareCommAmount(Double softwareCommAmount) {
		this.softwareCommAmount = softwareCommAmount;
	}

	public String getServiceProxyId() {
		return serviceProxyId;
	}

	public void setServiceProxyId(String serviceProxyId) {
		this.serviceProxyId = serviceProxyId;
	}

	public Double getProxyCommAmount() {
		return proxyCommAmount;
	}

	public void setProxyCommAmount(Double proxyCommAmount) {
		this.proxyCommAmount = proxyCommAmount;
	}

	public Double getAibaoCommPercent() {
		return aibaoCommPercent;
	}

	public void setAibaoCommPercent(Double aibaoCommPercent) {
		this.aibaoCommPercent = aibaoCommPercent;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTransCode() {
		return transCode;
	}

	public void setTransCode(String transCode) {
		this.transCode = transCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellId() {
		return sellId;
	}

	public void setSellId(String sellId) {
		this.sellId = sellId;
	}

	public Double getSellAmount() {
		return sellAmount;
	}

	public void setSellAmount(Double sellAmount) {
		this.sellAmount = sellAmount;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getChannelStatus() {
		return channelStatus;
	}

	public void setChannelStatus(String channelStatus) {
		this.channelStatus = channelStatus;
	}

	public String getChannelReturnMsg() {
		return channelReturnMsg;
	}

	public void setChannelReturnMsg(String channelReturnMsg) {
		this.channelReturnMsg = channelReturnMsg;
	}

	public Double getChannelCommission() {
		return channelCommission;
	}

	public void setChannelCommission(Double channelCommission) {
		this.channelCommission = channelCommission;
	}

	public Double getAibaoCommission() {
		return aibaoCommission;
	}

	public void setAibaoCommission(Double aibaoCommission) {
		this.aibaoCommission = aibaoCommission;
	}

	public Double getSellerCommission() {
		return sellerCommission;
	}

	public void setSellerCommission(Double sellerCommission) {
		this.sellerCommission = sellerCommission;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public Double getRealitAmount() {
		return realitAmount;
	}

	/**
	 * The field is not mapped, so changing it has no effect on the stored row when the entity is
	 * saved.
	 */
	public void setRealitAmount(Double realitAmount) {
		this.realitAmount = realitAmount;
	}

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(String rechargeId) {
		this.rechargeId = rechargeId;
	}

	public String getSellerCustomerId() {
		return sellerCustomerId;
	}

	public void setSellerCustomerId(String sellerCustomerId) {
		this.sellerCustomerId = sellerCustomerId;
	}

	public Double getPresentAmount() {
		return presentAmount;
	}

	public void setPresentAmount(Double presentAmount) {
		this.presentAmount = presentAmount;
	}

}
