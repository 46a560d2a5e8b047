/*
 * Maps a subset of the WP_POINTS_TRANS columns: id, seller, customer, transaction time, and two
 * string flags. The key has no generator, so the caller must already hold it, for example by
 * loading an existing row. An update through this class writes only these six mapped columns, so
 * the row's other columns keep their values. An insert through it fills no other column, leaving
 * those to database defaults or null.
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
 * 积分交易的评价/操作状态（与 WpPointsTrans 同表）
 */
@Entity
@Table(name = "WP_POINTS_TRANS")
public class WpPointsTransStatus implements IEntity {

	/**
	 * The caller assigns this key. It must be unique and at most 32 characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "customer_id")
	private String customerId;

	/**
	 * TemporalType.TIMESTAMP keeps both the date and the time of day of the transaction.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TRANS_DATE")
	private Date transDate;

	/**
	 * Both flags are free strings. This class defines no allowed values, so the codes must match
	 * whatever the other code reading this table expects.
	 */
	@Column(name = "IS_COMMENT")
	private String isComment;

	@Column(name = "IS_OPT")
	private String isOpt;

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

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public String getIsComment() {
		return isComment;
	}

	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}

	public String getIsOpt() {
		return isOpt;
	}

	public void setIsOpt(String isOpt) {
		this.isOpt = isOpt;
	}

}
