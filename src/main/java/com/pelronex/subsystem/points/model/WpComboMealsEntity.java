/*
 * Maps WP_COMBO_MEALS, where each row is one line of a combo. A line holds the combo and seller
 * ids, a commodity with its name and norm name, a quantity, a unit price, a line sum, a status and
 * a last-update time. The id has no generator, so a caller must set it before the row is saved.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 套餐明细
 */
@Entity
@Table(name = "WP_COMBO_MEALS")
public class WpComboMealsEntity implements IEntity {

	/**
	 * Assigned by the caller. Two lines given the same value collide on the primary key, and
	 * Hibernate cannot persist a row whose id is still null.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "COMBO_ID")
	private String comboId;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	@Column(name = "NORM_NAME")
	private String normName;

	/**
	 * Quantity, price and sum are boxed Double, so each can be null. Arithmetic on them must
	 * handle null to avoid a NullPointerException when unboxing.
	 */
	@Column(name = "COMMODITY_NUM")
	private Double commodityNum;

	@Column(name = "COMMODITY_PRICE")
	private Double commodityPrice;

	/**
	 * Stored as given, not derived here. With commodityNum 2.0 and commodityPrice 9.9, the entity
	 * still saves whatever sumAmount was set, such as 19.8, or null if none was set.
	 */
	@Column(name = "SUM_AMOUNT")
	private Double sumAmount;

	@Column(name = "STATUS")
	private String status;

	/**
	 * Not updated automatically; callers must set it on each change they want recorded.
	 */
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComboId() {
		return comboId;
	}

	public void setComboId(String comboId) {
		this.comboId = comboId;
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

	public String getNormName() {
		return normName;
	}

	public void setNormName(String normName) {
		this.normName = normName;
	}

	public Double getCommodityNum() {
		return commodityNum;
	}

	public void setCommodityNum(Double commodityNum) {
		this.commodityNum = commodityNum;
	}

	public Double getCommodityPrice() {
		return commodityPrice;
	}

	public void setCommodityPrice(Double commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	public Double getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(Double sumAmount) {
		this.sumAmount = sumAmount;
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
