/*
 * Maps a row of WP_SELLER_ITEM, which ties a named entry to a seller id and adds two whole-number
 * settings, unit and interval time. The key is a generated 32-character hex UUID, so new instances
 * are saved with id left null.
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
 * 商家服务项目
 */
@Entity
@Table(name = "WP_SELLER_ITEM")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerItemEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "NAME")
	private String name;

	/**
	 * Integer rather than int, so a null column loads as null. Callers that unbox it without a
	 * check get a NullPointerException.
	 */
	@Column(name = "UNIT")
	private Integer unit;

	/**
	 * Same null rule as unit. No range or time unit is enforced here.
	 */
	@Column(name = "INTERVAL_TIME")
	private Integer intervalTime;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getUnit() {
		return unit;
	}

	public void setUnit(Integer unit) {
		this.unit = unit;
	}

	public Integer getIntervalTime() {
		return intervalTime;
	}

	public void setIntervalTime(Integer intervalTime) {
		this.intervalTime = intervalTime;
	}
}
