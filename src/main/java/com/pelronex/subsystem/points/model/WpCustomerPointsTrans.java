/*
 * Maps one row of WP_CUSTOMER_POINTS_TRANS: a points entry for a customer with a type string, a
 * date, a money amount, points, a prebalance and a balance, plus the seller's id and name. Values
 * pass through the setters unchanged, and the class derives nothing.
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
 * 客户积分流水
 */
@Entity
@Table(name = "WP_CUSTOMER_POINTS_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerPointsTrans implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	/**
	 * transType is a free string; this class defines and checks no allowed set of values.
	 */
	@Column(name = "TRANS_TYPE")
	private String transType;

	@Column(name = "TRANS_DATE")
	private Date transDate;

	/**
	 * amount, points, prebalance and balance are primitive doubles. A new instance holds 0.0 in
	 * each, and none can be null, so a NULL in any of these columns cannot be represented by this
	 * entity.
	 */
	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "POINTS")
	private double points;

	/**
	 * Nothing here ties balance to prebalance and points. Whatever arithmetic relates them is done
	 * by the caller before the setters run.
	 */
	@Column(name = "PREBALANCE")
	private double prebalance;

	@Column(name = "BALANCE")
	private double balance;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * sellerName is stored next to sellerId as its own column, so it keeps the value it was saved
	 * with.
	 */
	@Column(name = "SELLER_NAME")
	private String sellerName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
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
}
