/*
 * Maps rows of WP_PARENT_SELLER_BRAND, each a brand name under one parent seller id with an
 * optional sequence. The parent seller id is a plain string with no mapped relation, and nothing
 * here prevents the same brand name from appearing twice under one parent seller. The key is
 * generated on persist.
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
 * 总部商家品牌
 */
@Entity
@Table(name = "WP_PARENT_SELLER_BRAND")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpParentSellerBrandEntity implements IEntity {

	/**
	 * The key is null on a new object. Hibernate's uuid.hex generator writes a 32-character hex
	 * value on persist.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "BRAND_NAME")
	private String brandName;

	/**
	 * This is an Integer, so rows may have no sequence. Any query ordering by it must allow for
	 * nulls, which databases sort first or last depending on the engine.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

}
