/*
 * Keeps one pay type string for a seller in WP_SELLER_PAY_CONFIG, with the time it was last
 * updated. No generator is declared, so the caller assigns the key.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 商家支付配置
 */
@Entity
@Table(name = "WP_SELLER_PAY_CONFIG")
public class WpSellerPayConfigEntity implements IEntity {

	/**
	 * Must be set before persisting. With a null id the save fails, because Hibernate has no way
	 * to create one for this class.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "PAY_TYPE")
	private String payType;

	/**
	 * Nothing here updates it when payType changes; callers set it themselves.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_UPDATE_TIME")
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

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
