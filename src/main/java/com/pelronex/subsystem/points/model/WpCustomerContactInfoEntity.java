/*
 * Maps the WP_CUSTOMER_CONTACT_INFO table to a Hibernate entity that holds only a generated key
 * and an OPEN_ID value, read and written through plain accessors.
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
 * 客户常用联系人信息
 */
@Entity
@Table(name = "WP_CUSTOMER_CONTACT_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerContactInfoEntity implements IEntity {

	/**
	 * Leave id null for a new row: on save, Hibernate's uuid.hex generator assigns a 32-character
	 * hex string, which fits the column length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "OPEN_ID")
	private String openId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
