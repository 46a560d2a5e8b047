/*
 * Hibernate entity for SYS_PARAM holding a generated id, a numbers value, a status and a delete
 * flag, all as strings.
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
 * 系统参数
 */
@Entity
@Table(name = "SYS_PARAM")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class SysParamEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * NUMBERS is a String column, so any numeric meaning has to be parsed by whoever reads it.
	 */
	@Column(name = "NUMBERS")
	private String numbers;

	@Column(name = "STATUS")
	private String status;

	/**
	 * The delete flag is kept as a String, and the values it can take are not defined in this
	 * class.
	 */
	@Column(name = "DEL_FLAG")
	private String delFlag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNumbers() {
		return numbers;
	}

	public void setNumbers(String numbers) {
		this.numbers = numbers;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
}
