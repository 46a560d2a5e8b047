/*
 * Maps WP_INFORMATION rows, records typed by the TYPE_ID column with title, content, seller,
 * customer, city, vehicle and business fields. TYPE_ID is mapped twice: once through the writable
 * type field and once through the embedded, read-only recLevel. recLevel has no accessors, so Java
 * code cannot reach it; Hibernate reads it through the field. All other members are plain
 * accessors that store values unchanged.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 信息（投诉/申请）
 */
@Entity
@Table(name = "WP_INFORMATION")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpInformationEntity implements IEntity {

	/**
	 * Generated by uuid.hex on save as a 32-character hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ECODE")
	private String ecode;

	/**
	 * This is the writable mapping of TYPE_ID. Changing type writes the column on flush, but
	 * recLevel in the same loaded instance keeps the old value until the entity is reloaded.
	 */
	@Column(name = "TYPE_ID")
	private String type;

	@Column(name = "TITLE")
	private String title;

	/**
	 * content and title declare no length here, so the column definitions set the limit.
	 */
	@Column(name = "CONTENT")
	private String content;

	@Column(name = "CREATE_TIME")
	private Date createTime;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * sellerName is a separate column stored beside sellerId, so it keeps the name given when it
	 * was saved.
	 */
	@Column(name = "SELLER_NAME")
	private String sellerName;

	/**
	 * customerId, customerCircleId and sellerId are plain strings with no mapped relation, so
	 * nothing loads or checks the rows they name.
	 */
	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "CUSTOMER_CIRCLE_ID")
	private String customerCircleId;

	@Column(name = "CITY")
	private String city;

	/**
	 * illCode, carNumber and carType are free strings; no format is checked here.
	 */
	@Column(name = "ILL_CODE")
	private String illCode;

	@Column(name = "CAR_NUMBER")
	private String carNumber;

	@Column(name = "CAR_TYPE")
	private String carType;

	@Column(name = "CHN_ECODE")
	private String chnEcode;

	@Column(name = "LOGIN_NAME")
	private String loginName;

	@Column(name = "BUSINESS_TYPE")
	private String businessType;

	@Column(name = "OPT_TYPE")
	private String optType;

	/** 流程类型（HQL recLevel.id，同 TYPE_ID 列，只读） */
	@Embedded
	@AttributeOverride(name = "id", column = @Column(name = "TYPE_ID", insertable = false, updatable = false))
	private WpInformationLevel recLevel;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerCircleId() {
		return customerCircleId;
	}

	public void setCustomerCircleId(String customerCircleId) {
		this.customerCircleId = customerCircleId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getIllCode() {
		return illCode;
	}

	public void setIllCode(String illCode) {
		this.illCode = illCode;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getChnEcode() {
		return chnEcode;
	}

	public void setChnEcode(String chnEcode) {
		this.chnEcode = chnEcode;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getOptType() {
		return optType;
	}

	public void setOptType(String optType) {
		this.optType = optType;
	}
}
