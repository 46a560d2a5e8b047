package com.pelronex.subsystem.meituan.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 美团外卖订单优惠/额外信息（属性名为美团推送 JSON 的原字段名，映射同一张表）
 */
@Entity
@Table(name = "WP_SELLER_WAIMAI_ORDER_EXTRA")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerMeituanOrderExtraDESCEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ORDER_ID")
	private String order_id;

	@Column(name = "ACT_DETAIL_ID")
	private Long act_detail_id;

	@Column(name = "TYPE")
	private Integer type;

	@Column(name = "REMARK")
	private String remark;

	@Column(name = "REDUCE_FEE")
	private Double reduce_fee;

	@Column(name = "MT_CHARGE")
	private Double mt_charge;

	@Column(name = "POI_CHARGE")
	private Double poi_charge;

	@Column(name = "RIDER_FEE")
	private Double rider_fee;

	@Column(name = "AVG_SEND_TIME")
	private Double avg_send_time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public Long getAct_detail_id() {
		return act_detail_id;
	}

	public void setAct_detail_id(Long act_detail_id) {
		this.act_detail_id = act_detail_id;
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

	public Double getReduce_fee() {
		return reduce_fee;
	}

	public void setReduce_fee(Double reduce_fee) {
		this.reduce_fee = reduce_fee;
	}

	public Double getMt_charge() {
		return mt_charge;
	}

	public void setMt_charge(Double mt_charge) {
		this.mt_charge = mt_charge;
	}

	public Double getPoi_charge() {
		return poi_charge;
	}

	public void setPoi_charge(Double poi_charge) {
		this.poi_charge = poi_charge;
	}

	public Double getRider_fee() {
		return rider_fee;
	}

	public void setRider_fee(Double rider_fee) {
		this.rider_fee = rider_fee;
	}

	public Double getAvg_send_time() {
		return avg_send_time;
	}

	public void setAvg_send_time(Double avg_send_time) {
		this.avg_send_time = avg_send_time;
	}
}
