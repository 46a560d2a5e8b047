/*
 * Maps one row of WP_SP_CONFIG to a JPA entity that holds five long-valued settings next to a
 * string key, exposed through plain getters and setters with no other logic.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The class-level generator hibernate-uuid uses Hibernate's uuid.hex strategy, which yields a
 * 32-character hex string that fits the ID column's length of 32.
 */
@Entity
@Table(name = "WP_SP_CONFIG")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSpConfigEntity implements IEntity {
	/**
	 * 主键
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * 消费积分与现金折扣包括(套餐、预约服务等)
	 */
	@Column(name = "QUOTA")
	private long quota;

	/**
	 * 活动数量折扣
	 */
	@Column(name = "ACTIVITY_NUM")
	private long activityNum;

	/**
	 * 现金核销折扣
	 */
	@Column(name = "COUPON_NUM")
	private long couponNum;

	/**
	 * 商品折扣
	 */
	@Column(name = "COMMODITY_NUM")
	private long commodityNum;

	/**
	 * 第三方服务费
	 */
	@Column(name = "CIRCLE_NUM")
	private long circleNum;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * The five settings are primitive long, so a new instance starts with 0 in each, and a NULL in
	 * the matching column cannot be loaded into them.
	 */
	public long getQuota() {
		return quota;
	}
	public void setQuota(long quota) {
		this.quota = quota;
	}
	public long getActivityNum() {
		return activityNum;
	}
	public void setActivityNum(long activityNum) {
		this.activityNum = activityNum;
	}
	public long getCouponNum() {
		return couponNum;
	}
	public void setCouponNum(long couponNum) {
		this.couponNum = couponNum;
	}
	public long getCommodityNum() {
		return commodityNum;
	}
	public void setCommodityNum(long commodityNum) {
		this.commodityNum = commodityNum;
	}
	public long getCircleNum() {
		return circleNum;
	}
	public void setCircleNum(long circleNum) {
		this.circleNum = circleNum;
	}


}
