/*
 * Hibernate entity for SYS_RIGHT that maps a right's generated id and its code. Unlike most
 * entities here, it does not implement IEntity.
 */
package com.pelronex.subsystem.common.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 权限（code 与 SysConstants.FINISH_RIGHT 比对）
 */
@Entity
@Table(name = "SYS_RIGHT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class RightEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * The field is named code but maps the RIGHT_CODE column, so HQL must refer to it as code.
	 */
	@Column(name = "RIGHT_CODE")
	private String code;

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
}
