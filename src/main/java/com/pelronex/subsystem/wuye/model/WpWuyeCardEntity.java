/*
 * Maps one row of WP_WUYE_CARD as a JPA entity that ties a customer ID to an IC card number and a
 * status string, with an ID that Hibernate generates.
 */
package com.pelronex.subsystem.wuye.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 物业卡
 */
@Entity
@Table(name = "WP_WUYE_CARD")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpWuyeCardEntity implements IEntity {

	/**
	 * Hibernate's uuid.hex generator assigns a 32-character hex ID on save, so callers leave it
	 * unset.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	/**
	 * No unique constraint is declared for the card number, so this mapping does not reject
	 * duplicate numbers.
	 */
	@Column(name = "ICCARD_NO")
	private String iccardNo;

	/**
	 * Free-form string: the entity accepts any value, so callers decide which statuses are
	 * allowed.
	 */
	@Column(name = "STATUS")
	private String status;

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

	public String getIccardNo() {
		return iccardNo;
	}

	public void setIccardNo(String iccardNo) {
		this.iccardNo = iccardNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
