/*
 * Maps one record of WP_SELLER_PREAMOUNT_TRANS: seller id, the customer concerned and a name, the
 * time, the amount, the balance before and after, type, pay type, employee, preId and sellId. The
 * SELLER_CUSTOMER_ID column is mapped twice, once as an eagerly loaded customer object and once as
 * a read-only string, so any write must go through the object. No generator is declared, so the
 * caller sets the id.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * 商家会员预付款交易记录
 */
@Entity
@Table(name = "WP_SELLER_PREAMOUNT_TRANS")
public class WpSellerPreamountTransEntity implements IEntity {

	/**
	 * Must be assigned before persisting, since no generator is declared.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Loaded together with each transaction row. If the column names a customer row that does not
	 * exist, the field is left null instead of raising an error, so callers must handle null.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_CUSTOMER_ID")
	@NotFound(action = NotFoundAction.IGNORE)
	private WpSellerCustomerInfoEntity sellerCustomer;

	/**
	 * Read-only copy of the same column. Hibernate never writes it, so the stored value always
	 * comes from sellerCustomer.
	 */
	@Column(name = "SELLER_CUSTOMER_ID", insertable = false, updatable = false)
	private String customerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "TRANS_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date transDate;

	/**
	 * Primitive doubles here and in the two balance fields below: each is 0.0 when unset, and a
	 * null column fails the load.
	 */
	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "PRE_BALANCE")
	private double preBalance;

	@Column(name = "BALANCE")
	private double balance;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "PAY_TYPE")
	private String payType;

	@Column(name = "EMPLOYEE_ID")
	private String employeeId;

	@Column(name = "PRE_ID")
	private String preId;

	@Column(name = "SELL_ID")
	private String sellId;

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

	public WpSellerCustomerInfoEntity getSellerCustomer() {
		return sellerCustomer;
	}

	public void setSellerCustomer(WpSellerCustomerInfoEntity sellerCustomer) {
		this.sellerCustomer = sellerCustomer;
	}

	public String getCustomerId() {
		return customerId;
	}

	/**
	 * Changes only the in-memory value. To change the stored customer link, call
	 * setSellerCustomer.
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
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

	public double getPreBalance() {
		return preBalance;
	}

	public void setPreBalance(double preBalance) {
		this.preBalance = preBalance;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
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

	public String getSellId() {
		return sellId;
	}

	public void setSellId(String sellId) {
		this.sellId = sellId;
	}
}
