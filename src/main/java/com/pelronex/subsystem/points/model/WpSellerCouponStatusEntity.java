/*
 * Maps WP_SELLER_COUPON_STATUS rows, each a coupon held by a customer. A row links a
 * WpSellerCouponEntity, a WpSeller and a WpSellerCustomerInfoEntity through three eagerly fetched
 * many-to-one associations. Loading one row therefore also loads the coupon with its own seller,
 * this row's seller, and the seller customer with that entity's seller and customer. Name, type
 * and price are separate columns on this row, so a later change to the coupon does not change them
 * here. The payment fields and the use time record what happened to the held coupon.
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
 * 客户领取的优惠券
 */
@Entity
@Table(name = "WP_SELLER_COUPON_STATUS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerCouponStatusEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * This is the writable side of COUPON_ID, and the stored ID is taken from coupon when the row
	 * is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COUPON_ID")
	private WpSellerCouponEntity coupon;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID")
	private WpSeller seller;

	/**
	 * SELLER_CUSTOMER_ID points at the seller-specific membership row, not at the platform
	 * customer record.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_CUSTOMER_ID")
	private WpSellerCustomerInfoEntity sellerCustomer;

	/**
	 * customerId is a plain string kept beside sellerCustomer, with no association, and the
	 * mapping does not tie the two together.
	 */
	@Column(name = "CUSTOMER_ID")
	private String customerId;

	/**
	 * couponName, type and price are copied onto this row rather than read through coupon, so they
	 * stay as written.
	 */
	@Column(name = "COUPON_NAME")
	private String couponName;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "PRICE")
	private Double price;

	/**
	 * payType and payStatus are free strings, and the mapping restricts neither.
	 */
	@Column(name = "PAY_TYPE")
	private String payType;

	@Column(name = "PAY_STATUS")
	private String payStatus;

	@Column(name = "STATUS")
	private String status;

	/**
	 * startTime and endTime are this row's own validity window, stored apart from the coupon's
	 * startTime and endTime.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_TIME")
	private Date startTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "END_TIME")
	private Date endTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	/**
	 * useTime stays null until a caller sets it, because this class sets it nowhere.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "USE_TIME")
	private Date useTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WpSellerCouponEntity getCoupon() {
		return coupon;
	}

	public void setCoupon(WpSellerCouponEntity coupon) {
		this.coupon = coupon;
	}

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public WpSellerCustomerInfoEntity getSellerCustomer() {
		return sellerCustomer;
	}

	public void setSellerCustomer(WpSellerCustomerInfoEntity sellerCustomer) {
		this.sellerCustomer = sellerCustomer;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUseTime() {
		return useTime;
	}

	public void setUseTime(Date useTime) {
		this.useTime = useTime;
	}
}
