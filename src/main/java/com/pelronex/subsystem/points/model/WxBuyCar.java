/*
 * Maps WX_BUY_CAR rows: one cart line for a customer under an ecode, naming a single commodity
 * through an eager many-to-one and holding a quantity.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 微信购物车
 */
@Entity
@Table(name = "WX_BUY_CAR")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WxBuyCar implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as a 32-character hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ECODE")
	private String ecode;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COMMODITY_ID")
	private WpCommodityInfoEntity commodityInfo;

	/**
	 * Long wrapper; null means no quantity was set, and no check stops zero or negative counts.
	 */
	@Column(name = "NUM")
	private Long num;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public WpCommodityInfoEntity getCommodityInfo() {
		return commodityInfo;
	}

	public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
		this.commodityInfo = commodityInfo;
	}

	public Long getNum() {
		return num;
	}

	public void setNum(Long num) {
		this.num = num;
	}
}
