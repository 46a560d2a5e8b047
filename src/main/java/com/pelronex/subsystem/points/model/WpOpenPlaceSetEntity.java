/*
 * Maps rows of WP_OPEN_PLACE_SET. Each row names one commodity (id, name, price, type) for a
 * seller, with a status string and a last-update timestamp. The key has no generator, so the
 * caller assigns it before saving. The commodity fields are plain copies on the row, so they
 * change only when a caller rewrites them; no relation to a commodity row is mapped.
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
 * 开台设置
 */
@Entity
@Table(name = "WP_OPEN_PLACE_SET")
public class WpOpenPlaceSetEntity implements IEntity {

	/**
	 * The caller assigns this key. It must be unique and at most 32 characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	/**
	 * This is a Double wrapper rather than a primitive, so a missing price reads back as null
	 * instead of 0.0. Arithmetic on it must check for null before unboxing.
	 */
	@Column(name = "COMMODITY_PRICE")
	private Double commodityPrice;

	@Column(name = "COMMODITY_TYPE_ID")
	private String commodityTypeId;

	@Column(name = "STATUS")
	private String status;

	/**
	 * TemporalType.TIMESTAMP keeps both the date and the time of day. No method in this class
	 * touches this field, so whoever changes the row has to set it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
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

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public Double getCommodityPrice() {
		return commodityPrice;
	}

	public void setCommodityPrice(Double commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	public String getCommodityTypeId() {
		return commodityTypeId;
	}

	public void setCommodityTypeId(String commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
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
