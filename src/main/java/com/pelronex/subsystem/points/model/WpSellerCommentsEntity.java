/*
 * Maps one row of WP_SELLER_COMMENTS to a Hibernate entity. Each row holds a comment's text, a
 * level number, up, dwon and reply counters, a shield flag and two timestamps. The seller is kept
 * as a plain ID string, while the commenting customer is a many-to-one association, so loading a
 * comment also loads its WpCustomerInfoEntity. Every field has a plain getter and setter with no
 * checks, so nulls pass straight through to the columns.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家评论
 */
@Entity
@Table(name = "WP_SELLER_COMMENTS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerCommentsEntity implements IEntity {

	/**
	 * The key is a 32-character hex string that Hibernate's uuid.hex generator fills in when a new
	 * row is saved, which matches the column length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * The seller is stored as a bare ID, not an association, so the mapping neither loads nor
	 * checks the seller when a comment is read.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * The fetch is EAGER, so every load of a comment, including each element of a list query, also
	 * loads the customer row through CUSTOMER_ID. A null CUSTOMER_ID leaves customer null.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUSTOMER_ID")
	private WpCustomerInfoEntity customer;

	@Column(name = "CONTENT")
	private String content;

	@Column(name = "LEVEL_NUM")
	private Integer levelNum;

	@Column(name = "UP_NUM")
	private Integer upNum;

	/**
	 * The column and the field both keep the spelling DWON_NUM / dwonNum, and HQL must use the
	 * property name dwonNum as written.
	 */
	@Column(name = "DWON_NUM")
	private Integer dwonNum;

	@Column(name = "REPLY_NUM")
	private Integer replyNum;

	/**
	 * IS_SHIELD is a String, not a boolean, so whatever flag text callers write is stored as is.
	 * The mapping sets no default.
	 */
	@Column(name = "IS_SHIELD")
	private String isShield;

	@Column(name = "ENAME")
	private String ename;

	@Column(name = "USERNAME")
	private String userName;

	/**
	 * Both timestamps keep the time of day as well as the date, because of TemporalType.TIMESTAMP.
	 * Nothing in this class sets them, so a caller must fill them before saving or they stay null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_TIME")
	private Date startTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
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

	public WpCustomerInfoEntity getCustomer() {
		return customer;
	}

	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getLevelNum() {
		return levelNum;
	}

	public void setLevelNum(Integer levelNum) {
		this.levelNum = levelNum;
	}

	public Integer getUpNum() {
		return upNum;
	}

	public void setUpNum(Integer upNum) {
		this.upNum = upNum;
	}

	public Integer getDwonNum() {
		return dwonNum;
	}

	public void setDwonNum(Integer dwonNum) {
		this.dwonNum = dwonNum;
	}

	public Integer getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(Integer replyNum) {
		this.replyNum = replyNum;
	}

	public String getIsShield() {
		return isShield;
	}

	public void setIsShield(String isShield) {
		this.isShield = isShield;
	}

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
