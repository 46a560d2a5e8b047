/*
 * Maps WP_SERVICE_PLACE rows: a place owned by a seller id, with its name, a type given both as an
 * id and as a stored name, a sequence, a status and a last-update timestamp. Because the type name
 * is copied beside the type id, nothing in this mapping keeps the two in step.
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
 * 服务场所
 */
@Entity
@Table(name = "WP_SERVICE_PLACE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpServicePlaceEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as 32 hex characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Column NAME is exposed as property placeName, so HQL and criteria queries must use placeName
	 * while native SQL uses NAME.
	 */
	@Column(name = "NAME")
	private String placeName;

	@Column(name = "TYPE_ID")
	private String typeId;

	@Column(name = "TYPE_NAME")
	private String typeName;

	/**
	 * Integer wrapper: an unset sequence stays null and is written as NULL, not 0.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

	@Column(name = "STATUS")
	private String status;

	/**
	 * No annotation or callback updates it, so any code that changes the row must set it
	 * explicitly.
	 */
	@Column(name = "LAST_UPDATE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastUpdateTime;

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

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
