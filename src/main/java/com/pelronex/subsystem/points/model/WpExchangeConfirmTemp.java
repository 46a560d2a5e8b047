/*
 * Maps WP_EXCHANGE_CONFIRM, the table WpExchangeConfirm also maps, through only id, customer,
 * points, status and creation date. Columns it leaves out, such as SELLER_ID and CUSTOMER_MOBILE,
 * are not written by its inserts or updates.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 积分兑换确认（扫码兑换用，与WpExchangeConfirm同表）
 */
@Entity
@Table(name = "WP_EXCHANGE_CONFIRM")
public class WpExchangeConfirmTemp implements IEntity {

	/**
	 * No generator is declared, so the caller must assign a unique id of up to 32 characters
	 * before saving, or the insert fails.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "EXCHANGE_POINTS")
	private Double exchangePoints;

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

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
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
