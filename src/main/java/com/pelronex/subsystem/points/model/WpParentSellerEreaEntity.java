/*
 * Maps rows of WP_PARENT_SELLER_EREA, keyed by the city id itself rather than a generated value.
 * The caller must therefore set cityId before saving, and a given city id can appear in at most
 * one row, whichever parent seller the row names. The parent id and parent seller id are plain
 * strings with no mapped relations.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 总部商家区域
 */
@Entity
@Table(name = "WP_PARENT_SELLER_EREA")
public class WpParentSellerEreaEntity implements IEntity {

	/**
	 * Because this key is assigned by the caller and unique, saving a second row with an existing
	 * city id conflicts with the first row instead of creating another one.
	 */
	@Id
	@Column(name = "CITY_ID", unique = true, nullable = false, length = 32)
	private String cityId;

	@Column(name = "CITY_NAME")
	private String cityName;

	/**
	 * PARENT_ID is a plain string, not a mapped relation, so no parent row is loaded with this
	 * one. Nothing here checks that the value names an existing city id.
	 */
	@Column(name = "PARENT_ID")
	private String parentId;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "SEQUENCE")
	private Integer sequence;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

}
