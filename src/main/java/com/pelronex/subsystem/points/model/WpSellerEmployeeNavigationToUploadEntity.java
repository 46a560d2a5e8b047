/*
 * Maps WP_SELLER_EMPLOYEE_NAVIGATION rows. Each row assigns a navigation entry to a work type of a
 * seller rather than to a single employee, together with a status and a last-update time. It has
 * no associations and no ID generator.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 职位导航权限（上传同步用）
 */
@Entity
@Table(name = "WP_SELLER_EMPLOYEE_NAVIGATION")
public class WpSellerEmployeeNavigationToUploadEntity implements IEntity {

	/**
	 * There is no generator, so the caller supplies the 32-character ID. Hibernate refuses to save
	 * a row whose ID is null.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Rights here attach to a work type, unlike WpSellerEmployeeNavEntity, which attaches them to
	 * one employee ID.
	 */
	@Column(name = "WORK_TYPE")
	private String workType;

	@Column(name = "NAV_ID")
	private String navId;

	/**
	 * status is a free string, and the mapping sets no default for it.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * This timestamp keeps the time of day and is never set by this class, so a caller writing a
	 * row must set it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;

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

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getNavId() {
		return navId;
	}

	public void setNavId(String navId) {
		this.navId = navId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
