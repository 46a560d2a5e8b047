/*
 * Hibernate entity for WP_WAIMAI_PULLPHONE_TASK that tracks one task per row for a seller. Each
 * row holds the task's status, its creation and push times, a pulled-total count, a finish time
 * and any error message.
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
 * 美团外卖拉取真实手机号任务
 */
@Entity
@Table(name = "WP_WAIMAI_PULLPHONE_TASK")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpWaimaiPullPhoneTask implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * The status is a free string; the allowed values are set by callers, not by this mapping.
	 */
	@Column(name = "STATUS")
	private String status;

	@Column(name = "CREATED_TIME")
	private String createdTime;

	@Column(name = "MEIPUSHTIME")
	private String meipushtime;

	@Column(name = "PULLTOTALNUM")
	private Integer pulltotalnum;

	@Column(name = "FINISHTIME")
	private String finishTime;

	/**
	 * Free text, null when no error has been recorded.
	 */
	@Column(name = "ERRORMSG")
	private String errorMsg;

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getMeipushtime() {
		return meipushtime;
	}

	public void setMeipushtime(String meipushtime) {
		this.meipushtime = meipushtime;
	}

	public Integer getPulltotalnum() {
		return pulltotalnum;
	}

	public void setPulltotalnum(Integer pulltotalnum) {
		this.pulltotalnum = pulltotalnum;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
