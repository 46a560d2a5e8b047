/*
 * Maps rows of WP_SELLER_COUPON_CONFIG, each a coupon setting of a seller with a name, a cost
 * amount, a range text, a start date, a status and a last-update time. Unlike the coupon and
 * coupon-status entities, it has no associations: the seller is a plain ID string, so a load
 * touches only this table. The key is generated as a 32-character uuid.hex string when a new row
 * is saved.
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
 * 商家优惠券配置
 */
@Entity
@Table(name = "WP_SELLER_COUPON_CONFIG")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerCouponConfigEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "COUPON_NAME")
	private String couponName;

	/**
	 * costMoney is a nullable wrapper, so an empty column loads as null rather than 0. Unboxing it
	 * without a check throws NullPointerException.
	 */
	@Column(name = "COST_MONEY")
	private Double costMoney;

	/**
	 * The range is free text, and the mapping does not restrict its values.
	 */
	@Column(name = "COUPON_RANGE")
	private String couponRange;

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so an exact comparison with a midnight
	 * date only matches when the hours part is zero.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "COUPON_START_DATE")
	private Date couponStartDate;

	@Column(name = "STATUS")
	private String status;

	/**
	 * Nothing in this class refreshes this value on change, so code that edits a row has to set it
	 * itself.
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

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public Double getCostMoney() {
		return costMoney;
	}

	public void setCostMoney(Double costMoney) {
		this.costMoney = costMoney;
	}

	public String getCouponRange() {
		return couponRange;
	}

	public void setCouponRange(String couponRange) {
		this.couponRange = couponRange;
	}

	public Date getCouponStartDate() {
		return couponStartDate;
	}

	public void setCouponStartDate(Date couponStartDate) {
		this.couponStartDate = couponStartDate;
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
