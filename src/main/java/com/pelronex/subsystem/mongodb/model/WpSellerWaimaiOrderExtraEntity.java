/*
 * Morphia entity for the MongoDB collection wp_seller_waimai_order_extra that holds per-order
 * discount and charge records. It has the same fields as the Hibernate
 * WpSellerWaimaiOrderExtraEntity in meituan.model, except that its id is an ObjectId rather than a
 * 32-character string. Because both classes share a simple name, code that copies between them
 * must use at least one fully qualified name. Each record links to its order only through the
 * orderId string.
 */
package com.pelronex.subsystem.mongodb.model;

import org.bson.types.ObjectId;
import org.mongodb.morphia.annotations.Entity;
import org.mongodb.morphia.annotations.Id;

/**
 * 外卖订单附加信息（MongoDB）
 */
@Entity(value = "wp_seller_waimai_order_extra", noClassnameStored = true)
public class WpSellerWaimaiOrderExtraEntity {

	/**
	 * Null on a new object; Morphia assigns an ObjectId on the first save.
	 */
	@Id
	private ObjectId id;

	private String orderId;

	private Long actDetailId;

	private Integer type;

	private String remark;

	private Double reduceFee;

	private Double mtCharge;

	private Double poiCharge;

	private Double riderFee;

	private Double avgSendTime;

	public ObjectId getId() {
		return id;
	}

	public void setId(ObjectId id) {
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
