/*
 * Maps WP_EXCHANGE_CONFIRM rows for a points exchange: seller and customer ids, names, the
 * customer's mobile, the points to exchange, a status and a creation date. WpExchangeConfirmTemp
 * maps the same table with fewer columns, so rows written through either class can be read through
 * the other.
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
 * 积分兑换确认
 */
@Entity
@Table(name = "WP_EXCHANGE_CONFIRM")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpExchangeConfirm implements IEntity {

	/**
	 * Generated by uuid.hex on save. This generator is declared only on this class, not on
	 * WpExchangeConfirmTemp, so the two classes create ids differently for the same table.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "SELLER_NAME")
	private String sellerName;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "CUSTOMER_MOBILE")
	private String customerMobile;

	/**
	 * exchangePoints is a Double wrapper, so it may load as null; this class does not compare it
	 * with the customer's point totals.
	 */
	@Column(name = "EXCHANGE_POINTS")
	private Double exchangePoints;

	/**
	 * status is a free string shared with WpExchangeConfirmTemp through the same column, so both
	 * classes must agree on its values.
	 */
	@Column(name = "STATUS")
	private String status;

	@Column(name = "CREATE_DATE")
	private Date createDate;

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

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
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

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public Double getExchangePoints() {
		return exchangePoints;
	}

	public void setExchangePoints(Double exchangePoints) {
		this.exchangePoints = exchangePoints;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
