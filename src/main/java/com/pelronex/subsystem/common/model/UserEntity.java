/*
 * Hibernate entity for SYS_USER that maps a system user's generated id, code, name, contact, type,
 * etype, department code and numeric scene id. The property names code and name differ from their
 * column names, which matters when writing HQL.
 */
package com.pelronex.subsystem.common.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 系统用户
 */
@Entity
@Table(name = "SYS_USER")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class UserEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Mapped from USER_CODE; HQL uses the property name code.
	 */
	@Column(name = "USER_CODE")
	private String code;

	/**
	 * Mapped from USER_NAME; HQL uses the property name name.
	 */
	@Column(name = "USER_NAME")
	private String name;

	@Column(name = "CONTACT")
	private String contact;

	@Column(name = "TYPE")
	private String type;

	/**
	 * A separate string column from type, and neither column is validated here.
	 */
	@Column(name = "ETYPE")
	private String etype;

	@Column(name = "DEPT_CODE")
	private String deptCode;

	/**
	 * Boxed Long, unlike the string ids, so a NULL scene reads back as null rather than 0.
	 */
	@Column(name = "SCENE_ID")
	private Long sceneId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEtype() {
		return etype;
	}

	public void setEtype(String etype) {
		this.etype = etype;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public Long getSceneId() {
		return sceneId;
	}

	public void setSceneId(Long sceneId) {
		this.sceneId = sceneId;
	}
}
