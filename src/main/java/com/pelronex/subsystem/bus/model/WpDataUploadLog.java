/*
 * Hibernate entity for the WP_DATA_UPLOAD_LOG table, holding only a generated id and an integer
 * success flag.
 */
package com.pelronex.subsystem.bus.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 数据上传日志
 */
@Entity
@Table(name = "WP_DATA_UPLOAD_LOG")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpDataUploadLog implements IEntity {

	/**
	 * 32-character hex key filled in by the class's uuid.hex generator on save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Boxed Integer, so a NULL column reads back as null rather than zero.
	 */
	@Column(name = "IS_SUCCESS")
	private Integer isSuccess;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(Integer isSuccess) {
		this.isSuccess = isSuccess;
	}
}
