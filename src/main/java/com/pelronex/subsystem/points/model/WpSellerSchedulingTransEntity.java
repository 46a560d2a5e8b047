/*
 * Maps one row of WP_SELLER_SCHEDULING_TRANS: a seller's employee, work and item, the item's unit
 * and interval numbers, a type code and a start and end time. References are plain id strings with
 * no mapped associations, so loading a row never loads the employee or item. Accessors pass values
 * through unchanged, and nothing here checks that endTime follows startTime.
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
 * 商家排班历史记录
 */
@Entity
@Table(name = "WP_SELLER_SCHEDULING_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerSchedulingTransEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as 32 hex characters, fitting the
	 * column length.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "EMPLOYEE_ID")
	private String employeeId;

	@Column(name = "WORK_ID")
	private String workId;

	@Column(name = "WORK_NAME")
	private String workName;

	@Column(name = "ITEM_ID")
	private String itemId;

	@Column(name = "ITEM_NAME")
	private String itemName;

	/**
	 * Primitive int: a new object holds 0 until it is set, and a NULL in ITEM_UNIT cannot be
	 * loaded into it, so every row read through this entity needs a number here.
	 */
	@Column(name = "ITEM_UNIT")
	private int itemUnit;

	/**
	 * Same primitive rule as itemUnit: defaults to 0 and needs a non-NULL INTERVAL_TIME when a row
	 * is read.
	 */
	@Column(name = "INTERVAL_TIME")
	private int intervalTime;

	@Column(name = "TYPE")
	private String type;

	/**
	 * Both time fields are TIMESTAMP, keeping the date and the time of day.
	 */
	@Column(name = "START_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date startTime;

	@Column(name = "END_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date endTime;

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

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getItemUnit() {
		return itemUnit;
	}

	public void setItemUnit(int itemUnit) {
		this.itemUnit = itemUnit;
	}

	public int getIntervalTime() {
		return intervalTime;
	}

	public void setIntervalTime(int intervalTime) {
		this.intervalTime = intervalTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
