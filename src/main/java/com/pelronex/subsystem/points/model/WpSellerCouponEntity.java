/*
 * Maps WP_SELLER_COUPON rows. Each is a seller's coupon with a name, type, image, price, the
 * points and count for exchanging it, a validity window, a status and a sort sequence. The seller
 * appears twice over the same SELLER_ID column: the seller association is the writable side and is
 * loaded eagerly, while sellerId is a read-only copy of the same value. WpSellerCouponStatusEntity
 * refers to rows of this table through its coupon association.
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
 * 商家优惠券
 */
@Entity
@Table(name = "WP_SELLER_COUPON")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerCouponEntity implements IEntity {

	/**
	 * The 32-character uuid.hex key is assigned by Hibernate when a new coupon is saved.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * This association owns SELLER_ID, so the saved value comes from seller's ID. Setting seller
	 * to null writes a null column even if sellerId still holds a value.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID")
	private WpSeller seller;

	/**
	 * Marked insertable and updatable false so that SELLER_ID has only one writable mapping.
	 * Hibernate fills the field on load, which gives the raw ID without going through seller.
	 */
	@Column(name = "SELLER_ID", insertable = false, updatable = false)
	private String sellerId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "IMAGE")
	private String image;

	@Column(name = "PRICE")
	private Double price;

	/**
	 * exchangePoints and exchangeNum are nullable Integers, so a missing value loads as null, not
	 * 0.
	 */
	@Column(name = "EXCHANGE_POINTS")
	private Integer exchangePoints;

	@Column(name = "EXCHANGE_NUM")
	private Integer exchangeNum;

	/**
	 * startTime and endTime bound the coupon's period with date and time. The mapping sets no
	 * relation between them; both are plain nullable timestamps.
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

	@Column(name = "STATUS")
	private String status;

	/**
	 * sequence is a plain nullable Integer, and any order it gives comes only from queries that
	 * sort on it.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public String getSellerId() {
		return sellerId;
	}

	/**
	 * This setter changes only the in-memory value. The column is written from seller, so this
	 * call alone does not move the coupon to another seller.
	 */
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getExchangePoints() {
		return exchangePoints;
	}

	public void setExchangePoints(Integer exchangePoints) {
		this.exchangePoints = exchangePoints;
	}

	public Integer getExchangeNum() {
		return exchangeNum;
	}

	public void setExchangeNum(Integer exchangeNum) {
		this.exchangeNum = exchangeNum;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
