/*
 * Maps one WP_ACTIVATION_DETAIL row: a seller id and ename, an activation code, a status string
 * and a date. All references are plain string columns, so this entity loads no related rows. It
 * also leaves status values and code format to its callers.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 激活明细
 */
@Entity
@Table(name = "WP_ACTIVATION_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WPActivationdetailEnity implements IEntity {

	/**
	 * Filled by the uuid.hex generator on first save; the 32-character value matches the column
	 * length.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "SELLER_ENAME")
	private String sellerEname;

	@Column(name = "ACTIVATIONCODE")
	private String activationcode;

	/**
	 * Free-form string. This class defines no allowed values, so callers must agree on them.
	 */
	@Column(name = "ACTIVATION_STATUS")
	private String activationStatus;

	/**
	 * The setter keeps the caller's Date object by reference. Changing that object after setting
	 * it therefore changes this entity's value too.
	 */
	@Column(name = "ACTIVATION_DATE")
	private Date activationDate;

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

	public String getSellerEname() {
		return sellerEname;
	}

	public void setSellerEname(String sellerEname) {
		this.sellerEname = sellerEname;
	}

	public String getActivationcode() {
		return activationcode;
	}

	public void setActivationcode(String activationcode) {
		this.activationcode = activationcode;
	}

	public String getActivationStatus() {
		return activationStatus;
	}

	public void setActivationStatus(String activationStatus) {
		this.activationStatus = activationStatus;
	}

	public Date getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}
}
