/*
 * Records one points movement for a seller in WP_SELLER_POINTS_TRANS. Each row holds the user
 * name, the customer, an optional second seller, a type, a money amount, the points moved, and the
 * balance before and after. Names are stored beside their ids as copies. The balance fields are
 * stored as given, and no method computes or checks one from another.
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
 * 商家积分流水
 */
@Entity
@Table(name = "WP_SELLER_POINTS_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerPointsTrans implements IEntity {

	/**
	 * Generated on save as a 32-character hex UUID; leave it null when creating a row.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "USER_NAME")
	private String userName;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "TRANS_TYPE")
	private String transType;

	/**
	 * A second seller id, with its name below, stored beside sellerId. The class does not require
	 * them to be set or to differ from sellerId.
	 */
	@Column(name = "TRANS_SELLER_ID")
	private String transSellerId;

	@Column(name = "TRANS_SELLER_NAME")
	private String transSellerName;

	/**
	 * A primitive double, as are points, prebalance and balance. A new instance starts at 0.0, and
	 * a null in any of these columns fails the load because null cannot go into a primitive.
	 */
	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "POINTS")
	private double points;

	/**
	 * Stored separately from balance and points; nothing here enforces any arithmetic between
	 * them.
	 */
	@Column(name = "PREBALANCE")
	private double prebalance;

	@Column(name = "BALANCE")
	private double balance;

	/**
	 * Saved with the date and the time of day, so ordering by it keeps same-day rows in sequence,
	 * down to the database's timestamp precision.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TRANS_DATE")
	private Date transDate;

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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getTransSellerId() {
		return transSellerId;
	}

	public void setTransSellerId(String transSellerId) {
		this.transSellerId = transSellerId;
	}

	public String getTransSellerName() {
		return transSellerName;
	}

	public void setTransSellerName(String transSellerName) {
		this.transSellerName = transSellerName;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getPoints() {
		return points;
	}

	public void setPoints(double points) {
		this.points = points;
	}

	public double getPrebalance() {
		return prebalance;
	}

	public void setPrebalance(double prebalance) {
		this.prebalance = prebalance;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}
}
