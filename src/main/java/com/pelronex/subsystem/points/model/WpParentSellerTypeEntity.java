/*
 * Maps rows of WP_PARENT_SELLER_TYPE, each a type name under one parent seller id with an optional
 * sequence. The rows have the same shape as the brand table but live in their own table. The
 * parent seller id is an unmapped string, and the key is generated on persist.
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
 * 总部商家类型
 */
@Entity
@Table(name = "WP_PARENT_SELLER_TYPE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpParentSellerTypeEntity implements IEntity {

	/**
	 * The key is null until persist, when Hibernate's uuid.hex generator writes 32 hex characters
	 * into it.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "TYPE_NAME")
	private String typeName;

	/**
	 * This is an Integer, so a new row has no sequence unless a caller sets one. Sorting on it has
	 * to allow for nulls.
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

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

}
