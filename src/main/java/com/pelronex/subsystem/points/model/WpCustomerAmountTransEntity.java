/*
 * Maps WP_CUSTOMER_AMOUNT_TRANS, one record of a balance movement for a customer at a seller. It
 * holds a type, a date, the amount, a present amount, a total, and the balance before and after.
 * Seller and customer are plain string ids, so no related rows load. Every figure is stored as
 * set; the entity computes none of them and checks no relation between them.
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
 * 客户余额流水
 */
@Entity
@Table(name = "WP_CUSTOMER_AMOUNT_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerAmountTransEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	/**
	 * Free-form type text; this class defines no values for it.
	 */
	@Column(name = "TYPE")
	private String type;

	@Column(name = "TRANS_DATE")
	private Date transDate;

	/**
	 * These are primitive doubles: each starts at 0.0, and a NULL column value cannot be loaded
	 * into them. For example, preBalance 100.0, amount 30.0 and balance 150.0 are saved as given,
	 * since no sum is enforced.
	 */
	@Column(name = "AMOUNT")
	private double amount;

	@Column(name = "PRESENT_AMOUNT")
	private double presentAmount;

	@Column(name = "TOTAL_AMOUNT")
	private double totalAmount;

	@Column(name = "PRE_BALANCE")
	private double preBalance;

	@Column(name = "BALANCE")
	private double balance;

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

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public double getPresentAmount() {
		return presentAmount;
	}

	public void setPresentAmount(double presentAmount) {
		this.presentAmount = presentAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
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
}
