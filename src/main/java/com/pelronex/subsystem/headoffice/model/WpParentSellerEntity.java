/*
 * Maps a head-office seller row with login name, password, display name, mobile, and ids of a
 * software service and a service proxy.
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
 * 总部商家
 */
@Entity
@Table(name = "WP_PARENT_SELLER")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpParentSellerEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "USER_NAME")
	private String userName;

	/**
	 * Holds whatever string is set; the entity does not transform it.
	 */
	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "ENAME")
	private String ename;

	@Column(name = "MOBILE")
	private String mobile;

	/**
	 * Stored as a plain string id; no entity relation is mapped.
	 */
	@Column(name = "SOFTWARE_SERVICE_ID")
	private String softwareServiceId;

	/**
	 * Another plain string id with no mapped relation.
	 */
	@Column(name = "SERVICE_PROXY_ID")
	private String serviceProxyId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSoftwareServiceId() {
		return softwareServiceId;
	}

	public void setSoftwareServiceId(String softwareServiceId) {
		this.softwareServiceId = softwareServiceId;
	}

	public String getServiceProxyId() {
		return serviceProxyId;
	}

	public void setServiceProxyId(String serviceProxyId) {
		this.serviceProxyId = serviceProxyId;
	}
}
