/*
 * Hibernate entity for WP_SELLER_WAIMAI_USER_MAPPING that links a seller id to a business id and
 * an app auth token, along with a string status and the times the link was made and removed. The
 * mapping declares no unique constraint on SELLER_ID or BUSINESS_ID, so nothing here prevents
 * several rows for one seller. Callers that expect a single row must filter, for example by
 * status.
 */
package com.pelronex.subsystem.meituan.model;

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
 * 商家与美团外卖门店的绑定关系
 */
@Entity
@Table(name = "WP_SELLER_WAIMAI_USER_MAPPING")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerWaimaiUserMapping implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "BUSINESS_ID")
	private String businessId;

	@Column(name = "APP_AUTH_TOKEN")
	private String appAuthToken;

	@Column(name = "STATUS")
	private String status;

	/**
	 * TIMESTAMP keeps both the date and the time of day; a DATE mapping would drop the time part.
	 */
	@Column(name = "BUNDING_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date bundingTime;

	/**
	 * Stays null until a caller sets it; nothing in this class fills it when the status changes.
	 */
	@Column(name = "UNBUNDING_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date unbundingTime;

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

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getAppAuthToken() {
		return appAuthToken;
	}

	public void setAppAuthToken(String appAuthToken) {
		this.appAuthToken = appAuthToken;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getBundingTime() {
		return bundingTime;
	}

	public void setBundingTime(Date bundingTime) {
		this.bundingTime = bundingTime;
	}

	public Date getUnbundingTime() {
		return unbundingTime;
	}

	public void setUnbundingTime(Date unbundingTime) {
		this.unbundingTime = unbundingTime;
	}
}
