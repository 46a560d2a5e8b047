/*
 * Maps WP_RECHARGE_CONFIG rows, each a rule made of a type, a quota, a scale and a status under a
 * uuid.hex id. The class only stores these values and performs no calculation with them.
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
 * 充值赠送配置
 */
@Entity
@Table(name = "WP_RECHARGE_CONFIG")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpRechargeConfigEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "TYPE")
	private String type;

	/**
	 * quota and scale are nullable Doubles. A row may lack either value, so readers must check for
	 * null before unboxing or multiplying.
	 */
	@Column(name = "QUOTA")
	private Double quota;

	@Column(name = "SCALE")
	private Double scale;

	/**
	 * Free-text status. The mapping does not restrict it to particular values.
	 */
	@Column(name = "STATUS")
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Double getQuota() {
		return quota;
	}

	public void setQuota(Double quota) {
		this.quota = quota;
	}

	public Double getScale() {
		return scale;
	}

	public void setScale(Double scale) {
		this.scale = scale;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
