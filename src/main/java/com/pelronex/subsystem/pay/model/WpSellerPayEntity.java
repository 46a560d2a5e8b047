/*
 * Hibernate entity for WP_SELLER_PAY, where one row holds a seller's payment-channel registration
 * data. That data covers the channel and a registration flag, merchant numbers and codes, a fee
 * rate, a contact number, merchant and legal-person details, the business address, and the
 * settlement bank account with its deposit bank location. Unlike the other Hibernate entities
 * here, it declares no @GeneratedValue, so the id must be set before the row is saved. Every field
 * is a String, including the fee rate and the flag and type codes, so any parsing or number
 * handling is left to callers.
 */
package com.pelronex.subsystem.pay.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 商家支付(随行付)入网信息
 */
@Entity
@Table(name = "WP_SELLER_PAY")
public class WpSellerPayEntity implements IEntity {

	/**
	 * The id is assigned, not generated, so it must be set (up to 32 characters) before saving. If
	 * it is null, Hibernate refuses the save with an identifier error.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	/**
	 * SELLER_ID is a plain column with no unique constraint, so more than one row per seller is
	 * possible.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "CHANNEL_ID")
	private String channelId;

	/**
	 * A text flag whose values are set by callers, not checked here.
	 */
	@Column(name = "IS_REGISTER")
	private String isRegister;

	@Column(name = "IN_MNO")
	private String inMno;

	/**
	 * Column M_CODE; the field name starts with a lowercase letter followed by a capital, which
	 * shapes the accessor names below.
	 */
	@Column(name = "M_CODE")
	private String mCode;

	@Column(name = "SES_TYPE")
	private String sesType;

	/**
	 * Stored as text, so a value such as "0.38" must be parsed before any arithmetic. String
	 * comparison of two rates does not follow numeric order: "10" sorts before "9".
	 */
	@Column(name = "FEE_RATE")
	private String feeRate;

	@Column(name = "CARD_SN")
	private String cardSn;

	@Column(name = "TEL_NO")
	private String telNo;

	@Column(name = "MERC_NAME")
	private String mercName;

	@Column(name = "LEGAL_NAME")
	private String legalName;

	@Column(name = "LEGAL_ID")
	private String legalId;

	@Column(name = "MAIN_BUSI")
	private String mainBusi;

	@Column(name = "PROV_NAME")
	private String provName;

	@Column(name = "CITY_NAME")
	private String cityName;

	@Column(name = "COUNTRY_NAME")
	private String countryName;

	@Column(name = "DETAIL_ADDR")
	private String detailAddr;

	@Column(name = "ACCOUNT_NAME")
	private String accountName;

	/**
	 * Stored as text, which keeps leading zeros that a numeric type would drop; for example, 0123
	 * stays 0123.
	 */
	@Column(name = "ACCOUNT_NO")
	private String accountNo;

	@Column(name = "ACCOUNT_TYPE")
	private String accountType;

	@Column(name = "DEPOSIT_BNK_NAME")
	private String depositBnkName;

	@Column(name = "DEPOSIT_PROV_NAME")
	private String depositProvName;

	@Column(name = "DEPOSIT_CITY_NAME")
	private String depositCityName;

	/**
	 * Both deposit bank columns are plain text with no link to any other table.
	 */
	@Column(name = "DEPOSIT_LBNK_ID")
	private String depositLBnkId;

	@Column(name = "DEPOSIT_LBNK_NAME")
	private String depositLBnkName;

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

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getIsRegister() {
		return isRegister;
	}

	public void setIsRegister(String isRegister) {
		this.isRegister = isRegister;
	}

	public String getInMno() {
		return inMno;
	}

	public void setInMno(String inMno) {
		this.inMno = inMno;
	}

	public String getmCode() {
		return mCode;
	}

	public void setmCode(String mCode) {
		this.mCode = mCode;
	}

	public String getSesType() {
		return sesType;
	}

	public void setSesType(String sesType) {
		this.sesType = sesType;
	}

	public String getFeeRate() {
		return feeRate;
	}

	public void setFeeRate(String feeRate) {
		this.feeRate = feeRate;
	}

	public String getCardSn() {
		return cardSn;
	}

	public void setCardSn(String cardSn) {
		this.cardSn = cardSn;
	}

	public String getTelNo() {
		return telNo;
	}

	public void setTelNo(String telNo) {
		this.telNo = telNo;
	}

	public String getMercName() {
		return mercName;
	}

	public void setMercName(String mercName) {
		this.mercName = mercName;
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
	}

	public String getLegalId() {
		return legalId;
	}

	public void setLegalId(String legalId) {
		this.legalId = legalId;
	}

	public String getMainBusi() {
		return mainBusi;
	}

	public void setMainBusi(String mainBusi) {
		this.mainBusi = mainBusi;
	}

	public String getProvName() {
		return provName;
	}

	public void setProvName(String provName) {
		this.provName = provName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	public void setDetailAddr(String detailAddr) {
		this.detailAddr = detailAddr;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getDepositBnkName() {
		return depositBnkName;
	}

	public void setDepositBnkName(String depositBnkName) {
		this.depositBnkName = depositBnkName;
	}

	public String getDepositProvName() {
		return depositProvName;
	}

	public void setDepositProvName(String depositProvName) {
		this.depositProvName = depositProvName;
	}

	public String getDepositCityName() {
		return depositCityName;
	}

	public void setDepositCityName(String depositCityName) {
		this.depositCityName = depositCityName;
	}

	public String getDepositLBnkId() {
		return depositLBnkId;
	}

	public void setDepositLBnkId(String depositLBnkId) {
		this.depositLBnkId = depositLBnkId;
	}

	public String getDepositLBnkName() {
		return depositLBnkName;
	}

	public void setDepositLBnkName(String depositLBnkName) {
		this.depositLBnkName = depositLBnkName;
	}
}
