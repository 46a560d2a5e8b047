/*
 * Maps WP_SELLER_PAY_TYPE: each row names one pay type for one seller and carries a status string,
 * under a generated 32-character hex key. No unique constraint is declared on the seller column,
 * so a seller can have several rows.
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
 * 商家支付类型
 */
@Entity
@Table(name = "WP_SELLER_PAY_TYPE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerPayTypeEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Display name stored as text, with no uniqueness per seller.
	 */
	@Column(name = "PAY_TYPE_NAME")
	private String payTypeName;

	/**
	 * Free-form string; which values count as active is decided by calling code, not here.
	 */
	@Column(name = "STATUS")
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
