/*
 * Maps WX_CUSTOMER_ADDRESS rows with just a generated id and a customer id; only these two columns
 * are read or written through this entity.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 客户收货地址
 */
@Entity
@Table(name = "WX_CUSTOMER_ADDRESS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WxCustomerAddressEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as 32 hex characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Plain string rather than a mapped association, so one customer can own many rows and nothing
	 * checks that the id exists.
	 */
	@Column(name = "CUSTOMER_ID")
	private String customerId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
}
