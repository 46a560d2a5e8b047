/*
 * Maps WP_INVENTORY_INFO rows: a stock count header with seller and parent seller, the worker's id
 * and name, and the count date. It also carries a transient list of WpInventoryDetailEntity lines
 * that Hibernate does not manage.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;
import com.pelronex.subsystem.common.util.AutoArrayList;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 盘点记录
 */
@Entity
@Table(name = "WP_INVENTORY_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpInventoryInfoEntity implements IEntity {

	/**
	 * Generated by uuid.hex on save. Detail rows copy this value into their inventoryId, so it
	 * exists only after the header is saved.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "WORK_ID")
	private String workId;

	@Column(name = "WORK_NAME")
	private String workName;

	@Column(name = "INVENTORY_DATE")
	private Date inventoryDate;

	/**
	 * detailList is transient, so Hibernate never loads or saves it. Loading a header yields only
	 * the initial list, and saving a header does not save its details. The list starts as an
	 * AutoArrayList built for WpInventoryDetailEntity rather than as null.
	 */
	@Transient
	private List<WpInventoryDetailEntity> detailList = new AutoArrayList(WpInventoryDetailEntity.class);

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

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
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

	public Date getInventoryDate() {
		return inventoryDate;
	}

	public void setInventoryDate(Date inventoryDate) {
		this.inventoryDate = inventoryDate;
	}

	public List<WpInventoryDetailEntity> getDetailList() {
		return detailList;
	}

	/**
	 * Replaces the list outright, including the initial AutoArrayList. Passing null makes
	 * getDetailList return null.
	 */
	public void setDetailList(List<WpInventoryDetailEntity> detailList) {
		this.detailList = detailList;
	}
}
