/*
 * Maps rows of WP_INVENTORY_INFO onto an object, with each column bound to a field and a plain
 * getter and setter for each field. The key has no generator, so a caller must assign it before
 * the row is saved. No other column is marked non-null here, so any of them may be null.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 盘点记录（用于同步数据）
 */
@Entity
@Table(name = "WP_INVENTORY_INFO")
public class WpInventoryInfoForSynEntity implements IEntity {

	/**
	 * The caller supplies this string key. It must be unique and at most 32 characters, matching
	 * the column definition.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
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
}
