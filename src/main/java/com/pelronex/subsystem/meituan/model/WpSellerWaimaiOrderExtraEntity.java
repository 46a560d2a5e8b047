/*
 * Maps one row of WP_SELLER_WAIMAI_ORDER_EXTRA to a Hibernate entity that holds a per-order
 * discount or extra-charge record, with its fee amounts and an average send time. Rows point to
 * their order only through the plain ORDER_ID string, with no JPA relation, so loading an order
 * does not load these rows and they must be queried by orderId. A class with the same simple name
 * and the same fields exists in the mongodb.model package, so code that uses both must use
 * qualified names.
 */
package com.pelronex.subsystem.meituan.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 美团外卖订单优惠/额外信息
 */
@Entity
@Table(name = "WP_SELLER_WAIMAI_ORDER_EXTRA")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerWaimaiOrderExtraEntity implements IEntity {

	/**
	 * Filled by the class-level hibernate-uuid generator (uuid.hex) when the entity is first
	 * saved. It produces 32 hex characters, which matches the column length, and it stays null
	 * until that save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ORDER_ID")
	private String orderId;

	@Column(name = "ACT_DETAIL_ID")
	private Long actDetailId;

	@Column(name = "TYPE")
	private Integer type;

	@Column(name = "REMARK")
	private String remark;

	@Column(name = "REDUCE_FEE")
	private Double reduceFee;

	@Column(name = "MT_CHARGE")
	private Double mtCharge;

	@Column(name = "POI_CHARGE")
	private Double poiCharge;

	@Column(name = "RIDER_FEE")
	private Double riderFee;

	@Column(name = "AVG_SEND_TIME")
	private Double avgSendTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Long getActDetailId() {
		return actDetailId;
	}

	public void setActDetailId(Long actDetailId) {
		this.actDetailId = actDetailId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Double getReduceFee() {
		return reduceFee;
	}

	public void setReduceFee(Double reduceFee) {
		this.reduceFee = reduceFee;
	}

	public Double getMtCharge() {
		return mtCharge;
	}

	public void setMtCharge(Double mtCharge) {
		this.mtCharge = mtCharge;
	}

	public Double getPoiCharge() {
		return poiCharge;
	}

	public void setPoiCharge(Double poiCharge) {
		this.poiCharge = poiCharge;
	}

	public Double getRiderFee() {
		return riderFee;
	}

	public void setRiderFee(Double riderFee) {
		this.riderFee = riderFee;
	}

	public Double getAvgSendTime() {
		return avgSendTime;
	}

	public void setAvgSendTime(Double avgSendTime) {
		this.avgSendTime = avgSendTime;
	}
}
