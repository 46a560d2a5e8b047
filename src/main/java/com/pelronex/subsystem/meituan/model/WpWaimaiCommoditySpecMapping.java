/*
 * Hibernate entity for WP_WAIMAI_COMMODITY_SPEC_MAPPING that records one SKU of a dish, with its
 * name, code, spec text, description and price, under a WpWaimaiCommodityMapping row. The
 * MAPPING_ID column is mapped twice: the commodityMapping relation writes it, and the mappingId
 * field only reads it back.
 */
package com.pelronex.subsystem.meituan.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

/**
 * 美团外卖菜品规格(SKU)映射
 */
@Entity
@Table(name = "WP_WAIMAI_COMMODITY_SPEC_MAPPING")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpWaimaiCommoditySpecMapping implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * A read-only view of MAPPING_ID. Because insertable and updatable are false, calling
	 * setMappingId changes nothing in the database; to move a spec to another commodity, set
	 * commodityMapping instead.
	 */
	@Column(name = "MAPPING_ID", insertable = false, updatable = false)
	private String mappingId;

	/**
	 * EAGER loads the commodity mapping together with every spec row. SAVE_UPDATE cascades
	 * Hibernate save and update calls to the parent, so a new, unsaved commodity mapping is stored
	 * and given its id before this row is inserted with that id in MAPPING_ID.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@Cascade(CascadeType.SAVE_UPDATE)
	@JoinColumn(name = "MAPPING_ID")
	private WpWaimaiCommodityMapping commodityMapping;

	@Column(name = "DISH_SKU_ID")
	private Long dishSkuId;

	@Column(name = "DISH_SKU_NAME")
	private String dishSkuName;

	@Column(name = "EDISH_SKU_CODE")
	private String edishSkuCode;

	@Column(name = "SPEC")
	private String spec;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * An exact decimal price; its scale comes from the column definition.
	 */
	@Column(name = "PRICE")
	private BigDecimal price;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMappingId() {
		return mappingId;
	}

	public void setMappingId(String mappingId) {
		this.mappingId = mappingId;
	}

	public WpWaimaiCommodityMapping getCommodityMapping() {
		return commodityMapping;
	}

	public void setCommodityMapping(WpWaimaiCommodityMapping commodityMapping) {
		this.commodityMapping = commodityMapping;
	}

	public Long getDishSkuId() {
		return dishSkuId;
	}

	public void setDishSkuId(Long dishSkuId) {
		this.dishSkuId = dishSkuId;
	}

	public String getDishSkuName() {
		return dishSkuName;
	}

	public void setDishSkuName(String dishSkuName) {
		this.dishSkuName = dishSkuName;
	}

	public String getEdishSkuCode() {
		return edishSkuCode;
	}

	public void setEdishSkuCode(String edishSkuCode) {
		this.edishSkuCode = edishSkuCode;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}
}
