/*
 * Maps WP_SELLER_UNIT rows, each a generated id and a unit name string; nothing in this mapping
 * ties a unit to a seller.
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
 * 商品单位
 */
@Entity
@Table(name = "WP_SELLER_UNIT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerUnitEntity implements IEntity {

	/**
	 * Generated by Hibernate as a 32-hex-character uuid.hex value when the unit is first saved.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "UNIT_NAME")
	private String unitName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}
