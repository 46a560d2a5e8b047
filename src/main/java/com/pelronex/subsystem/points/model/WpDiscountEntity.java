/*
 * Maps WP_DISCOUNT rows: a seller id with a Double discount, a status string and a last-update
 * time. The class holds values only and neither computes nor range-checks the discount.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 商户折扣
 */
@Entity
@Table(name = "WP_DISCOUNT")
public class WpDiscountEntity implements IEntity {

	/**
	 * Unlike most entities here, no generator is declared, so the caller must assign a unique id
	 * of at most 32 characters before saving.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "DISCOUNT")
	private Double discount;

	@Column(name = "STATUS")
	private String status;

	/**
	 * lastUpdateTime is not set automatically; it changes only when a caller calls
	 * setLastUpdateTime.
	 */
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;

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

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
