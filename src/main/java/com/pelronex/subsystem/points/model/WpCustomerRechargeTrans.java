/*
 * Maps WP_CUSTOMER_RECHARGE_TRANS rows: a recharge entry with a transaction code, date, money
 * amount and recharge points, the customer it belongs to, and several seller and customer ids. The
 * class only holds these values; status and every id are free strings with no checks here.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 客户充值流水
 */
@Entity
@Table(name = "WP_CUSTOMER_RECHARGE_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerRechargeTrans implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * transCode is a separate column from the generated id, and the mapping declares no uniqueness
	 * for it.
	 */
	@Column(name = "TRANS_CODE")
	private String transCode;

	@Column(name = "TRANS_DATE")
	private Date transDate;

	/**
	 * amount and rechargePoints are Double wrappers, unlike the primitive doubles in
	 * WpCustomerPointsTrans. A NULL column loads as null, and unboxing it throws
	 * NullPointerException.
	 */
	@Column(name = "AMOUNT")
	private Double amount;

	@Column(name = "RECHARGE_POINTS")
	private Double rechargePoints;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * sellerId, customerSellerId, customerId and relaCustomerId are four independent columns. No
	 * relation is mapped, so none is loaded or checked against another table by Hibernate.
	 */
	@Column(name = "CUSTOMER_SELLER_ID")
	private String customerSellerId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "RELA_CUSTOMER_ID")
	private String relaCustomerId;

	/**
	 * status is a plain string; no set of allowed states or transitions is defined in this class.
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

	public String getCustomerSellerId() {
		return customerSellerId;
	}

	public void setCustomerSellerId(String customerSellerId) {
		this.customerSellerId = customerSellerId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getRelaCustomerId() {
		return relaCustomerId;
	}

	public void setRelaCustomerId(String relaCustomerId) {
		this.relaCustomerId = relaCustomerId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
