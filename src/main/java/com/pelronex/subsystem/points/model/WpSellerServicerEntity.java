/*
 * Maps WP_SELLER_SERVICER rows: a service type, a company and contact person with phone, and a
 * status, all as strings behind plain accessors.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 商家服务商
 */
@Entity
@Table(name = "WP_SELLER_SERVICER")
public class WpSellerServicerEntity implements IEntity {

	/**
	 * No generator is declared, so unlike most entities in this package the id is an assigned
	 * identifier: the caller must set a unique value before saving.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SERVICE_TYPE")
	private String serviceType;

	@Column(name = "SERVICE_COMPANY_NAME")
	private String serviceCompanyName;

	@Column(name = "SERVICE_PERSON_NAME")
	private String servicePersonName;

	/**
	 * Held as a string, so leading zeros and separators stay exactly as given.
	 */
	@Column(name = "SERVICE_PERSON_TEL")
	private String servicePersonTel;

	@Column(name = "STATUS")
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceCompanyName() {
		return serviceCompanyName;
	}

	public void setServiceCompanyName(String serviceCompanyName) {
		this.serviceCompanyName = serviceCompanyName;
	}

	public String getServicePersonName() {
		return servicePersonName;
	}

	public void setServicePersonName(String servicePersonName) {
		this.servicePersonName = servicePersonName;
	}

	public String getServicePersonTel() {
		return servicePersonTel;
	}

	public void setServicePersonTel(String servicePersonTel) {
		this.servicePersonTel = servicePersonTel;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
