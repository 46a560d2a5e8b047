/*
 * JPA entity for one CAR_USER_LEVEL_REL row, which links a user row, an ecode value and an
 * embedded recLevel value. Hibernate generates the identifier and loads the linked user together
 * with the row. The embedded object's fields are stored as columns of this same table.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;
import com.pelronex.subsystem.common.model.UserEntity;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 用户可办理的流程类型
 */
@Entity
@Table(name = "CAR_USER_LEVEL_REL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class CarUserLevelRelEntity implements IEntity {

	/**
	 * The uuid.hex generator fills this with a 32-character hexadecimal string when the row is
	 * first saved, which matches the declared column length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ECODE")
	private String ecode;

	/**
	 * This is an eager many-to-one, so reading this row also reads the referenced user through the
	 * USER_ID foreign key. Setting a null user writes NULL to that column.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "USER_ID")
	private UserEntity user;

	/** 流程类型（TYPE_ID 列） */
	@Embedded
	private WpInformationLevel recLevel;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public UserEntity getUser() {
		return user;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}

	public WpInformationLevel getRecLevel() {
		return recLevel;
	}

	public void setRecLevel(WpInformationLevel recLevel) {
		this.recLevel = recLevel;
	}
}
