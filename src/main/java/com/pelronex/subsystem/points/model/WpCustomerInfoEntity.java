/*
 * Maps one customer row of WP_CUSTOMER_INFO: login and contact fields, ids of a parent customer, a
 * seller and a circle, two WeChat identifiers, three point totals and two dates. The @Id sits on a
 * field, so Hibernate reads and writes these fields directly, and the getters and setters serve
 * only Java callers. HQL and criteria queries therefore use the field names as written, including
 * the capitals in WxOpenId and wXUnionId. No method here computes or checks any value; setters
 * store what they are given.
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
 * 客户信息
 */
@Entity
@Table(name = "WP_CUSTOMER_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerInfoEntity implements IEntity {

	/**
	 * Left null for a new row. On save, Hibernate's uuid.hex generator assigns a 32-character hex
	 * string, matching the column length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	/**
	 * parentCustomerId, sellerId and circleId are plain strings, not mapped relations, so
	 * Hibernate neither loads nor checks the rows they name.
	 */
	@Column(name = "PARENT_CUSTOMER_ID")
	private String parentCustomerId;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "CIRCLE_ID")
	private String circleId;

	@Column(name = "ECODE")
	private String ecode;

	@Column(name = "LOGIN_NAME")
	private String loginName;

	@Column(name = "NAME")
	private String name;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "NICK_NAME")
	private String nickName;

	@Column(name = "COMPANY")
	private String company;

	@Column(name = "MOBILE")
	private String mobile;

	@Column(name = "ADDRESS")
	private String address;

	@Column(name = "IDENTITY")
	private String identity;

	@Column(name = "DRIVE_ID")
	private String driveId;

	@Column(name = "TYPE_ID")
	private String typeId;

	@Column(name = "SEX")
	private String sex;

	@Column(name = "PROVINCE")
	private String province;

	@Column(name = "CITY")
	private String city;

	@Column(name = "HEAD_IMG_URL")
	private String headImgUrl;

	/**
	 * OPEN_ID and WX_OPEN_ID are separate columns, and setting one never changes the other.
	 */
	@Column(name = "OPEN_ID")
	private String openId;

	/**
	 * Because the field name starts with a capital W, the persistent property is WxOpenId, while
	 * the bean accessors below expose it as wxOpenId. Queries must say WxOpenId.
	 */
	@Column(name = "WX_OPEN_ID")
	private String WxOpenId;

	/**
	 * The persistent property is spelled wXUnionId, and its accessors getwXUnionId and
	 * setwXUnionId keep that spelling.
	 */
	@Column(name = "WX_UNION_ID")
	private String wXUnionId;

	/**
	 * All three point totals are Double wrappers, so a NULL column loads as null. Unboxing one in
	 * arithmetic then throws NullPointerException, so check for null before summing, for example
	 * consumePoints + rechargePoints.
	 */
	@Column(name = "CONSUME_POINTS")
	private Double consumePoints;

	@Column(name = "RECHARGE_POINTS")
	private Double rechargePoints;

	@Column(name = "EXCHANGE_POINTS")
	private Double exchangePoints;

	/**
	 * CREATE_DATE and REGIST_DATE are independent columns. Nothing here fills either one, so each
	 * stays null until a caller sets it.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Column(name = "REGIST_DATE")
	private Date registDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getParentCustomerId() {
		return parentCustomerId;
	}

	public void setParentCustomerId(String parentCustomerId) {
		this.parentCustomerId = parentCustomerId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public String getDriveId() {
		return driveId;
	}

	public void setDriveId(String driveId) {
		this.driveId = driveId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getWxOpenId() {
		return WxOpenId;
	}

	public void setWxOpenId(String WxOpenId) {
		this.WxOpenId = WxOpenId;
	}

	public String getwXUnionId() {
		return wXUnionId;
	}

	public void setwXUnionId(String wXUnionId) {
		this.wXUnionId = wXUnionId;
	}

	public Double getConsumePoints() {
		return consumePoints;
	}

	public void setConsumePoints(Double consumePoints) {
		this.consumePoints = consumePoints;
	}

	public Double getRechargePoints() {
		return rechargePoints;
	}

	public void setRechargePoints(Double rechargePoints) {
		this.rechargePoints = rechargePoints;
	}

	public Double getExchangePoints() {
		return exchangePoints;
	}

	public void setExchangePoints(Double exchangePoints) {
		this.exchangePoints = exchangePoints;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getRegistDate() {
		return registDate;
	}

	public void setRegistDate(Date registDate) {
		this.registDate = registDate;
	}
}
