/*
 * Hibernate entity for WP_SELLER_TOKEN that stores a token with its seller id, an access counter,
 * a last-time value and a creation timestamp.
 */
package com.pelronex.subsystem.common.model;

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
 * 商家令牌
 */
@Entity
@Table(name = "WP_SELLER_TOKEN")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerTokenEntity implements IEntity {

	/**
	 * 32-character hex key generated by uuid.hex on save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "TOKEN")
	private String token;

	/**
	 * Primitive int, so a new instance starts at 0, and a NULL column cannot be loaded into it.
	 */
	@Column(name = "ACCESS_TIMES")
	private int accessTimes;

	/**
	 * Stored as a plain long rather than a Date, unlike createTime, and its unit is not fixed by
	 * this class. Like accessTimes, it defaults to 0 and cannot hold NULL.
	 */
	@Column(name = "LAST_TIME")
	private long lastTime;

	/**
	 * TIMESTAMP mapping keeps both the date and the time of day.
	 */
	@Column(name = "CREATE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime;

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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getAccessTimes() {
		return accessTimes;
	}

	public void setAccessTimes(int accessTimes) {
		this.accessTimes = accessTimes;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
