/*
 * Maps a head-office seller employee row: a generated id, the parent seller's user name, a work id
 * and a password.
 */
package com.pelronex.subsystem.headoffice.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 总部商家员工
 */
@Entity
@Table(name = "WP_PARENT_SELLER_EMPLOYEE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpParentSellerEmployeeEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Stores the parent seller's user name as plain text; no entity relation is mapped.
	 */
	@Column(name = "PARENT_SELLER_USER_NAME")
	private String parentSellerUserName;

	@Column(name = "WORK_ID")
	private String workId;

	/**
	 * Stored as whatever string is set; this entity does no hashing or checks.
	 */
	@Column(name = "PASSWORD")
	private String password;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentSellerUserName() {
		return parentSellerUserName;
	}

	public void setParentSellerUserName(String parentSellerUserName) {
		this.parentSellerUserName = parentSellerUserName;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
