/*
 * Maps WP_SELLER_MESSAGE_OBJECT, pairing a seller id with one message string under a generated
 * 32-character hex key. Both values are plain strings, written and read without conversion or
 * checks.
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
 * 商家发送的消息
 */
@Entity
@Table(name = "WP_SELLER_MESSAGE_OBJECT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerMessageObjectEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Not a mapped relation, so the seller row is neither loaded nor verified.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Stored as given; both empty and null strings are accepted.
	 */
	@Column(name = "SELLER_MESSAGE")
	private String sellerMessage;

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

	public String getSellerMessage() {
		return sellerMessage;
	}

	public void setSellerMessage(String sellerMessage) {
		this.sellerMessage = sellerMessage;
	}
}
