/*
 * JPA entity for a row of the sys_config table, holding a probation day count under a 36-character
 * string key.
 */
package com.pelronex.subsystem.common.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "sys_config")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class SysConfigEntity implements IEntity {

	/**
	 * For new entities the id is left null; on persist Hibernate fills it from the hibernate-uuid
	 * generator declared on the class, which uses the uuid.hex strategy.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 36)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/** 试用期天数 */
	@Column(name = "probation_day")
	private Long   probationDay;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getProbationDay() {
		return probationDay;
	}

	public void setProbationDay(Long probationDay) {
		this.probationDay = probationDay;
	}

}
