/*
 * Maps WP_COMMODITY_TYPE to a Hibernate entity for a commodity type that can sit under a parent
 * type, with per-seller sequence, level, kitchen printing settings and several flag columns.
 * Unlike the other entities here it has no generated key, so the id must be set, through the
 * two-argument constructor or setId, before the row is saved. The @Transient subList lets callers
 * nest child types under a parent in memory to form a hierarchy, and the two boolean markers are
 * likewise never persisted.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name="WP_COMMODITY_TYPE")
public class WpCommodityTypeEntity implements IEntity{

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32) 
	private String id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "SEQUENCE")
	private Integer sequence;

	@Column(name = "PARENT_ID")
	private String parentId;

	@Column(name = "TYPE_LEVEL")
	private Integer typeLevel;

	/**
	 * selected, iskitchenprint, status, isInventory and isDiscount are plain String columns, so
	 * neither this class nor its mapping enforces their allowed values.
	 */
	@Column(name = "SELECTED")
	private String selected;
	
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;
	
	@Column(name = "PARENT_COMMODITY_TYPE_ID")
	private String parentCommodityTypeId;
	
	/**
	 * Stored as raw text; this class neither parses nor validates the JSON.
	 */
	@Column(name = "KITCHEN_PRINT_JSON")
	private String kitchenPrintJson;
	
	@Column(name = "IS_KITCHEN_PRINT")
	private String iskitchenprint;
	@Column(name="status")
	private String status;

	@Column(name = "Is_Inventory")
	private String isInventory;

	@Column(name = "is_discount")
	private String isDiscount;


	/**
	 * Starts as an empty ArrayList, so getSubList returns a usable list on every new or loaded
	 * instance unless setSubList is given null. The list is not persisted, so children loaded from
	 * the table must be attached by the caller.
	 */
	@Transient
	private List<WpCommodityTypeEntity> subList = new ArrayList<WpCommodityTypeEntity>();
	
	@Transient
	private boolean havedImport;//商品导入有商品

	/**
	 * This is a primitive boolean, so both transient markers default to false on every new or
	 * loaded instance.
	 */
	@Transient
	private boolean setFlag;
	
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;


	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getId() {
		return id;
	}

	/**
	 * JPA requires the no-argument constructor so that Hibernate can instantiate the rows it
	 * loads.
	 */
	public WpCommodityTypeEntity(){}

	public WpCommodityTypeEntity(String id, String name){
		this.id = id;
		this.name = name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<WpCommodityTypeEntity> getSubList() {
		return subList;
	}

	public void setSubList(List<WpCommodityTypeEntity> subList) {
		this.subList = subList;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getIsDiscount() {
		return isDiscount;
	}

	public void setIsDiscount(String isDiscount) {
		this.isDiscount = isDiscount;
	}

	public String getIsInventory() {
		return isInventory;
	}

	public void setIsInventory(String isInventory) {
		this.isInventory = isInventory;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public Integer getTypeLevel() {
		return typeLevel;
	}

	public void setTypeLevel(Integer typeLevel) {
		this.typeLevel = typeLevel;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getParentCommodityTypeId() {
		return parentCommodityTypeId;
	}

	public void setParentCommodityTypeId(String parentCommodityTypeId) {
		this.parentCommodityTypeId = parentCommodityTypeId;
	}

	public boolean isHavedImport() {
		return havedImport;
	}

	public void setHavedImport(boolean havedImport) {
		this.havedImport = havedImport;
	}

	public boolean isSetFlag() {
		return setFlag;
	}

	public void setSetFlag(boolean setFlag) {
		this.setFlag = setFlag;
	}


	public String getKitchenPrintJson() {
		return kitchenPrintJson;
	}

	public void setKitchenPrintJson(String kitchenPrintJson) {
		this.kitchenPrintJson = kitchenPrintJson;
	}

	public String getIskitchenprint() {
		return iskitchenprint;
	}

	public void setIskitchenprint(String iskitchenprint) {
		this.iskitchenprint = iskitchenprint;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
