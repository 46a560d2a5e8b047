/*
 * Maps one row of WP_SELLER_EMPLOYEE_TRANS to a plain bean holding a generated key, a seller id, a
 * work id and name, a status before and after, and a timestamp. The mapping annotations sit on the
 * fields, so Hibernate reads and writes the fields directly. The getters and setters only pass
 * values through, with no checks.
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
 * 员工状态变更记录
 */
@Entity
@Table(name = "WP_SELLER_EMPLOYEE_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerEmployeeTransEntity implements IEntity {

	/**
	 * Leave it null on new rows: on save Hibernate assigns a 32-character hex UUID, which fits the
	 * column length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "WORK_ID")
	private String workId;

	@Column(name = "WORK_NAME")
	private String workName;

	/**
	 * Pairs with status below. Both are free strings, and nothing here checks that they differ or
	 * hold known values.
	 */
	@Column(name = "ORI_STATUS")
	private String oriStatus;

	@Column(name = "STATUS")
	private String status;

	/**
	 * Stored with the date and the time of day. Nothing here sets it, so it stays null unless a
	 * caller fills it before saving.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DATE")
	private Date createDate;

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

	public String getOriStatus() {
		return oriStatus;
	}

	public void setOriStatus(String oriStatus) {
		this.oriStatus = oriStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
