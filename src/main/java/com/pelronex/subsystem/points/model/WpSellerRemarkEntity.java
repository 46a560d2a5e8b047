/*
 * Maps WP_SELLER_REMARK: for each seller, a remark text with a price, a sort sequence, a status
 * and the time of the last change. The id has no generator, so callers assign it before saving.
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
 * 商家备注标签
 */
@Entity
@Table(name = "WP_SELLER_REMARK")
public class WpSellerRemarkEntity implements IEntity {

	/**
	 * Saving with a null id fails, because Hibernate cannot generate one here.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "REMARK")
	private String remark;

	/**
	 * Nullable Double; an unset price stays null.
	 */
	@Column(name = "PRICE")
	private Double price;

	/**
	 * An integer ordering value that the class neither fills nor checks. Ties and gaps are
	 * possible, so ordering must be applied in queries.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

	@Column(name = "STATUS")
	private String status;

	/**
	 * Not refreshed automatically on update; callers set it.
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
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
