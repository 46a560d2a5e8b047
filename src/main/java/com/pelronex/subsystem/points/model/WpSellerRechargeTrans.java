/*
 * Records one recharge in WP_SELLER_RECHARGE_TRANS: a transaction code and time, the money amount
 * and points credited, the seller with its name and two further ids, the customer id and login
 * name, and a status. Every field is stored as given, with names copied beside their ids. The
 * class neither derives points from the amount nor checks either.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家充值流水
 */
@Entity
@Table(name = "WP_SELLER_RECHARGE_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerRechargeTrans implements IEntity {

	/**
	 * Left null when creating; Hibernate fills in a 32-character hex UUID on save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * No unique constraint is declared, so this mapping does not reject duplicate codes.
	 */
	@Column(name = "TRANS_CODE")
	private String transCode;

	@Column(name = "TRANS_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date transDate;

	/**
	 * Double wrappers here and for rechargePoints: null is allowed and reads back as null, not
	 * 0.0, so unboxing without a check throws.
	 */
	@Column(name = "AMOUNT")
	private Double amount;

	@Column(name = "RECHARGE_POINTS")
	private Double rechargePoints;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "SELLER_NAME")
	private String sellerName;

	/**
	 * sellerCircleId and sellerTradeId are plain strings, and no relation is mapped for either.
	 */
	@Column(name = "SELLER_CIRCLE_ID")
	private String sellerCircleId;

	@Column(name = "SELLER_TRADE_ID")
	private String sellerTradeId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "LOGIN_NAME")
	private String loginName;

	/**
	 * Free-form string; no states or transitions are defined here.
	 */
	@Column(name = "STATUS")
	private String status;

	public String getId() {
		return id;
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

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getRechargePoints() {
		return rechargePoints;
	}

	public void setRechargePoints(Double rechargePoints) {
		this.rechargePoints = rechargePoints;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public String getSellerCircleId() {
		return sellerCircleId;
	}

	public void setSellerCircleId(String sellerCircleId) {
		this.sellerCircleId = sellerCircleId;
	}

	public String getSellerTradeId() {
		return sellerTradeId;
	}

	public void setSellerTradeId(String sellerTradeId) {
		this.sellerTradeId = sellerTradeId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
