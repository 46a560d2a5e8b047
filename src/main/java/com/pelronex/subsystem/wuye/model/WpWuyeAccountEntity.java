/*
 * Maps one row of WP_WUYE_ACCOUNT as a JPA entity that links a customer ID to a type string, with
 * an ID that Hibernate generates.
 */
package com.pelronex.subsystem.wuye.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 物业账户
 */
@Entity
@Table(name = "WP_WUYE_ACCOUNT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpWuyeAccountEntity implements IEntity {

	/**
	 * Hibernate's uuid.hex generator assigns a 32-character hex ID on save, so callers leave it
	 * unset.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Plain string column: this mapping declares no foreign key and no unique constraint on it.
	 */
	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "TYPE")
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
