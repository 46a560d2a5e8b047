/*
 * Maps WP_SELLER rows, the widest record in this group: login fields, names and codes, mobile and
 * location data, map coordinates, lifecycle timestamps, a set of flag columns, payment and channel
 * identifiers, two version strings and four parent-seller references. Unlike the other entities
 * here, its id has no @GeneratedValue, so a caller must assign a unique id of at most 32
 * characters before the first save. Every flag and status is a plain String, which leaves its
 * allowed values open at the mapping level. The class carries no relations; parent and lookup ids
 * are bare strings, not joins.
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
 * 商家信息
 */
@Entity
@Table(name = "WP_SELLER")
public class WpSeller implements IEntity {

	/**
	 * Assigned by the caller, not generated. Hibernate rejects saving a new WpSeller whose id is
	 * null, and a duplicate id clashes with the unique primary key.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "USER_NAME")
	private String userName;

	/**
	 * Mapped as a plain column with no transformation in the entity, so the value stored and
	 * returned is exactly what the caller set.
	 */
	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "ENAME")
	private String ename;

	@Column(name = "ECODE")
	private String ecode;

	@Column(name = "MOBILE")
	private String mobile;

	/**
	 * Free-text column with no format enforced by the mapping.
	 */
	@Column(name = "PHONE_LOCATION")
	private String phoneLocation;

	@Column(name = "LOGO")
	private String logo;

	/**
	 * circleId, cityId and tradeId are bare ids with no join, so the mapping does not check that
	 * the referenced rows exist.
	 */
	@Column(name = "CIRCLE_ID")
	private String circleId;

	@Column(name = "CITY_ID")
	private String cityId;

	@Column(name = "TRADE_ID")
	private String tradeId;

	/**
	 * Free-text status that the class never updates together with activationDate or
	 * expirationDate.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * Stored as given. The entity does not validate it as an address.
	 */
	@Column(name = "SOURCE_URL")
	private String sourceUrl;

	/**
	 * locationX and locationY are separate nullable Doubles. The class does not require both to be
	 * set together, so a reader must check each one.
	 */
	@Column(name = "LOCATION_X")
	private Double locationX;

	@Column(name = "LOCATION_Y")
	private Double locationY;

	/**
	 * createDate, expirationDate, activationDate and lastUpdateTime are never set by the class.
	 * lastUpdateTime in particular is not refreshed on update, because no listener or version
	 * annotation is declared.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EXPIRATION_DATE")
	private Date expirationDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ACTIVATION_DATE")
	private Date activationDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;

	/**
	 * The is* columns are Strings rather than booleans, so a check compares against whatever code
	 * value the program writes, and a null is distinct from any of those values.
	 */
	@Column(name = "IS_JOINPOINTS")
	private String isJoinPoints;

	@Column(name = "IS_ALLOW_PAY")
	private String isAllowPay;

	@Column(name = "IS_REGISTER_PAY")
	private String isRegisterPay;

	@Column(name = "IS_WXPAY")
	private String isWxpay;

	@Column(name = "IS_REGISTER_ALIPAY")
	private String isRegisterAlipay;

	@Column(name = "IS_REGISTER_WXPAY")
	private String isRegisterWxpay;

	@Column(name = "IS_REGISTER_MEITUAN")
	private String isRegisterMeituan;

	@Column(name = "IS_COMBINE_WX_ORDER")
	private String isCombineWxOrder;

	/**
	 * Plain column, stored and returned exactly as set.
	 */
	@Column(name = "PAY_TOKEN")
	private String payToken;

	/**
	 * channelId, serviceProxyId and softwareServiceId are bare ids with no join or existence
	 * check.
	 */
	@Column(name = "CHANNEL_ID")
	private String channelId;

	@Column(name = "SERVICE_PROXY_ID")
	private String serviceProxyId;

	@Column(name = "SOFTWARE_SERVICE_ID")
	private String softwareServiceId;

	/**
	 * Both version fields are free strings, so comparing them orders by characters rather than by
	 * numeric version parts.
	 */
	@Column(name = "VBOOKER_VERSION")
	private String vbookerVersion;

	@Column(name = "VBOSS_VERSION")
	private String vbossVersion;

	/**
	 * parentSellerId and the three parent-seller ids after it are plain strings, not a self-join
	 * to WpSeller. Loading a seller never loads its parent, and the class does not keep the four
	 * values consistent with each other.
	 */
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "PARENT_SELLER_EREA_ID")
	private String parentSellerEreaId;

	@Column(name = "PARENT_SELLER_TYPE_ID")
	private String parentSellerTypeId;

	@Column(name = "PARENT_SELLER_BRAND_ID")
	private String parentSellerBrandId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhoneLocation() {
		return phoneLocation;
	}

	public void setPhoneLocation(String phoneLocation) {
		this.phoneLocation = phoneLocation;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public Double getLocationX() {
		return locationX;
	}

	public void setLocationX(Double locationX) {
		this.locationX = locationX;
	}

	public Double getLocationY() {
		return locationY;
	}

	public void setLocationY(Double locationY) {
		this.locationY = locationY;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Date getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getIsJoinPoints() {
		return isJoinPoints;
	}

	public void setIsJoinPoints(String isJoinPoints) {
		this.isJoinPoints = isJoinPoints;
	}

	public String getIsAllowPay() {
		return isAllowPay;
	}

	public void setIsAllowPay(String isAllowPay) {
		this.isAllowPay = isAllowPay;
	}

	public String getIsRegisterPay() {
		return isRegisterPay;
	}

	public void setIsRegisterPay(String isRegisterPay) {
		this.isRegisterPay = isRegisterPay;
	}

	public String getIsWxpay() {
		return isWxpay;
	}

	public void setIsWxpay(String isWxpay) {
		this.isWxpay = isWxpay;
	}

	public String getIsRegisterAlipay() {
		return isRegisterAlipay;
	}

	public void setIsRegisterAlipay(String isRegisterAlipay) {
		this.isRegisterAlipay = isRegisterAlipay;
	}

	public String getIsRegisterWxpay() {
		return isRegisterWxpay;
	}

	public void setIsRegisterWxpay(String isRegisterWxpay) {
		this.isRegisterWxpay = isRegisterWxpay;
	}

	public String getIsRegisterMeituan() {
		return isRegisterMeituan;
	}

	public void setIsRegisterMeituan(String isRegisterMeituan) {
		this.isRegisterMeituan = isRegisterMeituan;
	}

	public String getIsCombineWxOrder() {
		return isCombineWxOrder;
	}

	public void setIsCombineWxOrder(String isCombineWxOrder) {
		this.isCombineWxOrder = isCombineWxOrder;
	}

	public String getPayToken() {
		return payToken;
	}

	public void setPayToken(String payToken) {
		this.payToken = payToken;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getServiceProxyId() {
		return serviceProxyId;
	}

	public void setServiceProxyId(String serviceProxyId) {
		this.serviceProxyId = serviceProxyId;
	}

	public String getSoftwareServiceId() {
		return softwareServiceId;
	}

	public void setSoftwareServiceId(String softwareServiceId) {
		this.softwareServiceId = softwareServiceId;
	}

	public String getVbookerVersion() {
		return vbookerVersion;
	}

	public void setVbookerVersion(String vbookerVersion) {
		this.vbookerVersion = vbookerVersion;
	}

	public String getVbossVersion() {
		return vbossVersion;
	}

	public void setVbossVersion(String vbossVersion) {
		this.vbossVersion = vbossVersion;
	}

	/**
	 * Returns only the stored id. A caller that needs the parent seller must look it up by this
	 * value.
	 */
	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getParentSellerEreaId() {
		return parentSellerEreaId;
	}

	public void setParentSellerEreaId(String parentSellerEreaId) {
		this.parentSellerEreaId = parentSellerEreaId;
	}

	public String getParentSellerTypeId() {
		return parentSellerTypeId;
	}

	public void setParentSellerTypeId(String parentSellerTypeId) {
		this.parentSellerTypeId = parentSellerTypeId;
	}

	public String getParentSellerBrandId() {
		return parentSellerBrandId;
	}

	public void setParentSellerBrandId(String parentSellerBrandId) {
		this.parentSellerBrandId = parentSellerBrandId;
	}

}
