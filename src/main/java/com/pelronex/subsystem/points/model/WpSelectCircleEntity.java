/*
 * Maps a row of wp_select_circle, which pairs a circle ID with a customer ID, using plain
 * accessors and a key that Hibernate fills on insert.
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
 * 选用的圈子
 */
@Entity
@Table(name = "wp_select_circle")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSelectCircleEntity implements IEntity{

	/**
	 * Generated by the class-level hibernate-uuid generator using uuid.hex, whose 32 hex
	 * characters exactly fill the column length.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length=32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * No uniqueness constraint is declared on the circle and customer pair, so this mapping does
	 * not reject duplicate rows.
	 */
	@Column(name = "circle_ID")
	private String circleId;//圈子ID

	@Column(name = "customer_ID")
	private String customerId;//圈子创建人ID

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

}
