/*
 * Hibernate entity for SYS_USER_ROLE, a link table that pairs a user id with a role id. Together
 * with RoleRightEntity, it lets a user be traced through roles to rights by matching id strings.
 */
package com.pelronex.subsystem.common.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 用户角色（CommonDao.loadFinishUsers 按角色权限取财务用户）
 */
@Entity
@Table(name = "SYS_USER_ROLE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class UserRoleEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Id of a UserEntity row, held as a string with no mapped association.
	 */
	@Column(name = "USER_ID")
	private String userId;

	/**
	 * Shares its values with RoleRightEntity.roleId, and the two are joined by value in queries.
	 */
	@Column(name = "ROLE_ID")
	private String roleId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
