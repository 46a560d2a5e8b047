/*
 * Maps rows of WP_LOSS_CAUSE, which hold only a key and a seller id. The key comes from
 * Hibernate's uuid.hex generator when a new instance is persisted, so callers normally set only
 * the seller id.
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
 * 损耗原因
 */
@Entity
@Table(name = "WP_LOSS_CAUSE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpLossCauseEntity implements IEntity {

	/**
	 * The key is null on a new object until persist. The generated uuid.hex value is 32 hex
	 * characters, which fits the column length.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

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

}
