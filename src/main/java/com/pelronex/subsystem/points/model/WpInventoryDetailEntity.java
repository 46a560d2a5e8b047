/*
 * Maps WP_INVENTORY_DETAIL rows: one item line of a stock count, giving seller and parent seller,
 * the owning count's id, item id, parent item id, name, bar code and two BigDecimal quantities.
 * Detail rows are not mapped as a child collection; they point to their count only through the
 * INVENTORY_ID string.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 盘点明细
 */
@Entity
@Table(name = "WP_INVENTORY_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpInventoryDetailEntity implements IEntity {

	/**
	 * Generated by uuid.hex on save; leave null for new rows.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	/**
	 * inventoryId holds the id of a WpInventoryInfoEntity. It must be set on each detail before
	 * saving, because the count's detailList is transient and creates no link.
	 */
	@Column(name = "INVENTORY_ID")
	private String inventoryId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "PARENT_COMMODITY_ID")
	private String parentCommodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	@Column(name = "BAR_CODE")
	private String barCode;

	/**
	 * commodityNum and inventoryNum are BigDecimal, so quantities stay exact. Compare them with
	 * compareTo rather than equals, because equals also compares scale: 2.0 and 2.00 are not
	 * equal. No difference between the two is computed here.
	 */
	@Column(name = "COMMODITY_NUM")
	private BigDecimal commodityNum;

	@Column(name = "INVENTORY_NUM")
	private BigDecimal inventoryNum;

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

	public String getInventoryId() {
		return inventoryId;
	}

	public void setInventoryId(String inventoryId) {
		this.inventoryId = inventoryId;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getParentCommodityId() {
		return parentCommodityId;
	}

	public void setParentCommodityId(String parentCommodityId) {
		this.parentCommodityId = parentCommodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public BigDecimal getCommodityNum() {
		return commodityNum;
	}

	public void setCommodityNum(BigDecimal commodityNum) {
		this.commodityNum = commodityNum;
	}

	public BigDecimal getInventoryNum() {
		return inventoryNum;
	}

	public void setInventoryNum(BigDecimal inventoryNum) {
		this.inventoryNum = inventoryNum;
	}
}
