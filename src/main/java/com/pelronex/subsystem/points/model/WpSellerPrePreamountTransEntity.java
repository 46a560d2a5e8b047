/*
 * Holds one record in WP_SELLER_PRE_PREAMOUNT_TRANS: seller, seller customer id and name, time,
 * amount, type, pay type, employee id, preId and status. It shares most of its columns with
 * WpSellerPreamountTransEntity, but it has no balance columns and no mapped customer relation; the
 * customer is kept only as an id string. No generator is declared, so the caller assigns the id.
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

/**
 * 商家会员预付款预交易记录
 */
@Entity
@Table(name = "WP_SELLER_PRE_PREAMOUNT_TRANS")
public class WpSellerPrePreamountTransEntity implements IEntity {

	/**
	 * Must be set before saving; Hibernate cannot generate it for this class.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "SELLER_CUSTOMER_ID")
	private String sellerCustomerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "TRANS_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date transDate;

	/**
	 * A primitive double: it defaults to 0.0 when unset, and a null column cannot be loaded into
	 * it.
	 */
	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "PAY_TYPE")
	private String payType;

	@Column(name = "EMPLOYEE_ID")
	private String employeeId;

	/**
	 * Plain string reference with no mapped relation, so it is neither loaded nor checked.
	 */
	@Column(name = "PRE_ID")
	private String preId;

	/**
	 * Free-form status string; this class defines no values or transitions for it.
	 */
	@Column(name = "STATUS")
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerCustomerId() {
		return sellerCustomerId;
	}

	public void setSellerCustomerId(String sellerCustomerId) {
		this.sellerCustomerId = sellerCustomerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getPreId() {
		return preId;
	}

	public void setPreId(String preId) {
		this.preId = preId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
