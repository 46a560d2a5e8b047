/*
 * Maps one row of WP_PAY_CHANNEL_INFO, holding a payment channel's name, commission rates,
 * commission split percentages and two bar code strings. Unlike the other two entities, its key
 * CHANNEL_ID has no generator, so the caller assigns it.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * With no GeneratedValue, the identifier is assigned: setChannelId must be given a value of at
 * most 32 characters before the entity is saved.
 */
@Entity
@Table(name="WP_PAY_CHANNEL_INFO")
public class WpPayChannelInfoEntity implements IEntity{
	
	/**
	 * Caller-assigned primary key; saving two rows with the same value conflicts on the unique
	 * column.
	 */
	@Id
	@Column(name="CHANNEL_ID",unique=true,nullable=false,length=32)
	private String channelId;
	@Column(name="CHANNEL_NAME")
	private String channelName;
	/**
	 * The debit and credit rates are stored as text, while the channel rate and both percentages
	 * are Double. Code doing arithmetic must parse these two first; for example, a stored "0.6"
	 * becomes 0.6 through Double.parseDouble.
	 */
	@Column(name="DEBIT_COMMISSION_RATE")
	private String debitCommissionRate;
	@Column(name="CREDIT_COMMISSION_RATE")
	private String creditCommissionRate;
	/**
	 * The two percent columns are independent; nothing here makes them add up to any total.
	 */
	@Column(name="seller_comm_percent")
	private Double sellerCommPercent;
	@Column(name="aibao_comm_percent")
	private Double aibaoCommPercent;
	@Column(name="channel_commission_rate")
	private Double channelCommissionRate;
	/**
	 * Both bar code fields are free-form strings with JPA's default length, and no setter checks
	 * their format.
	 */
	@Column(name="auth_bar_code")
	private String authBarCode;
	@Column(name="service_bar_code")
	private String serviceBarCode;
	
	
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getDebitCommissionRate() {
		return debitCommissionRate;
	}
	public void setDebitCommissionRate(String debitCommissionRate) {
		this.debitCommissionRate = debitCommissionRate;
	}
	public String getCreditCommissionRate() {
		return creditCommissionRate;
	}
	public void setCreditCommissionRate(String creditCommissionRate) {
		this.creditCommissionRate = creditCommissionRate;
	}
	public Double getSellerCommPercent() {
		return sellerCommPercent;
	}
	public void setSellerCommPercent(Double sellerCommPercent) {
		this.sellerCommPercent = sellerCommPercent;
	}
	public Double getAibaoCommPercent() {
		return aibaoCommPercent;
	}
	public void setAibaoCommPercent(Double aibaoCommPercent) {
		this.aibaoCommPercent = aibaoCommPercent;
	}
	/**
	 * Returns a boxed Double, so a NULL column gives null rather than 0.
	 */
	public Double getChannelCommissionRate() {
		return channelCommissionRate;
	}
	public void setChannelCommissionRate(Double channelCommissionRate) {
		this.channelCommissionRate = channelCommissionRate;
	}
	public String getAuthBarCode() {
		return authBarCode;
	}
	public void setAuthBarCode(String authBarCode) {
		this.authBarCode = authBarCode;
	}
	public String getServiceBarCode() {
		return serviceBarCode;
	}
	public void setServiceBarCode(String serviceBarCode) {
		this.serviceBarCode = serviceBarCode;
	}
	
	
}
