/*
 * Maps WP_SELLER_VISIT rows recording a seller id, a customer id, a busId, a type code and a start
 * timestamp. All references are bare strings with no mapped associations, so loading a visit never
 * loads the seller or customer, and no existence check is made on those ids.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家访问记录
 */
@Entity
@Table(name = "WP_SELLER_VISIT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerVisitEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as a 32-character hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "BUS_ID")
	private String busId;

	@Column(name = "TYPE")
	private String type;

	/**
	 * TIMESTAMP keeps both date and time; only a start is stored, so this mapping has no end time
	 * or duration for a visit.
	 */
	@Column(name = "START_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date startTime;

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

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
