/*
 * Hibernate entity for SYS_ROLE_RIGHT, a link table that pairs a role id with a right id. Neither
 * side is a mapped association; both are plain id strings matched by value in queries.
 */
package com.pelronex.subsystem.common.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 角色权限（CommonDao.loadFinishUsers 按角色权限取财务用户）
 */
@Entity
@Table(name = "SYS_ROLE_RIGHT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class RoleRightEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Role id that matches UserRoleEntity.roleId by value.
	 */
	@Column(name = "ROLE_ID")
	private String roleId;

	/**
	 * Id of a RightEntity row, held as a string with no association.
	 */
	@Column(name = "RIGHT_ID")
	private String rightId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRightId() {
		return rightId;
	}

	public void setRightId(String rightId) {
		this.rightId = rightId;
	}
}
