/*
 * Maps WP_SELLER_CUSTOMER_INFO rows, each a customer's membership with one seller. A row holds a
 * name, nickname, mobile, card number, password, type, status, and recharge, present and use
 * amounts. The seller and the customer each appear twice: once as a writable ID column and once as
 * a read-only eager association on the same column. Callers change a link by setting sellerId or
 * wpCustomerId and read the linked rows through seller and customer. The ID has no generator and
 * must be set before the row is saved.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 商家会员信息
 */
@Entity
@Table(name = "WP_SELLER_CUSTOMER_INFO")
public class WpSellerCustomerInfoEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	/**
	 * This is the writable SELLER_ID column, and its value decides which seller the saved row
	 * belongs to.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * This is a read-only view of SELLER_ID: with insertable and updatable false, setSeller never
	 * changes the stored seller. After a reload the association follows sellerId.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID", insertable = false, updatable = false)
	private WpSeller seller;

	/**
	 * This is the writable WP_CUSTOMER_ID column, which links the membership to the platform
	 * customer.
	 */
	@Column(name = "WP_CUSTOMER_ID")
	private String wpCustomerId;

	/**
	 * This is a read-only eager view of WP_CUSTOMER_ID, so a load fetches the WpCustomerInfoEntity
	 * row. Changes go through wpCustomerId.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "WP_CUSTOMER_ID", insertable = false, updatable = false)
	private WpCustomerInfoEntity customer;

	@Column(name = "NAME")
	private String name;

	@Column(name = "NICK_NAME")
	private String nickName;

	@Column(name = "MOBILE")
	private String mobile;

	@Column(name = "CARD_NUM")
	private String cardNum;

	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "STATUS")
	private String status;

	/**
	 * The three amounts are nullable Doubles with no relation set by the mapping. A missing value
	 * loads as null, so code adding them must check for null first.
	 */
	@Column(name = "RECHARGE_AMOUNT")
	private Double rechargeAmount;

	@Column(name = "PRESENT_AMOUNT")
	private Double presentAmount;

	@Column(name = "USE_AMOUNT")
	private Double useAmount;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DATE")
	private Date createDate;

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

	public WpSeller getSeller() {
		return seller;
	}

	/**
	 * This setter affects only the loaded object. The SELLER_ID column follows sellerId when the
	 * row is saved.
	 */
	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public String getWpCustomerId() {
		return wpCustomerId;
	}

	public void setWpCustomerId(String wpCustomerId) {
		this.wpCustomerId = wpCustomerId;
	}

	public WpCustomerInfoEntity getCustomer() {
		return customer;
	}

	/**
	 * As with setSeller, this changes only the in-memory link; wpCustomerId decides what is
	 * stored.
	 */
	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Double getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(Double rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public Double getPresentAmount() {
		return presentAmount;
	}

	public void setPresentAmount(Double presentAmount) {
		this.presentAmount = presentAmount;
	}

	public Double getUseAmount() {
		return useAmount;
	}

	public void setUseAmount(Double useAmount) {
		this.useAmount = useAmount;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
