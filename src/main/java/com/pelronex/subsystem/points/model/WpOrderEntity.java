/*
 * Maps rows of WP_ORDER, each an order for a seller. An order carries customer and contact
 * details, delivery and place data, a headcount, several status and type codes, three timestamps,
 * quantity and money amounts, tea charges and coupon data. Its detail lines are not mapped as a
 * relation, so detailList is a transient slot that callers fill after loading; statusName is
 * likewise not stored. Money is split between BigDecimal fields, which can be null, and primitive
 * double fields, which start at 0.0 and never hold null. The key is generated on persist.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 订单
 */
@Entity
@Table(name = "WP_ORDER")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpOrderEntity implements IEntity {

	/**
	 * The key is null on a new instance until persist, when Hibernate's uuid.hex generator writes
	 * 32 hex characters. Code that links detail lines by this value can only do so after the order
	 * has been persisted.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * This column is separate from the key. Nothing here derives one from the other, and no
	 * uniqueness is declared for it.
	 */
	@Column(name = "ECODE")
	private String ecode;

	/**
	 * The seller, customer and user open id are plain string columns with no mapped relations, so
	 * loading an order never loads those related records.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "USER_OPEN_ID")
	private String userOpenId;

	/**
	 * SALE_ID is a different column from SELLER_ID, and each has its own field and accessors.
	 */
	@Column(name = "SALE_ID")
	private String saleId;

	/**
	 * The name, mobile and address values are copies stored on the order. Later changes to the
	 * customer elsewhere do not alter existing orders.
	 */
	@Column(name = "NAME")
	private String name;

	@Column(name = "MOBILE")
	private String mobile;

	@Column(name = "ADDRESS")
	private String address;

	/**
	 * TAKE_ADDRESS is a column independent of ADDRESS, and nothing here fills one from the other.
	 */
	@Column(name = "TAKE_ADDRESS")
	private String takeAddress;

	@Column(name = "PLACE_ID")
	private String placeId;

	@Column(name = "PLACE_NAME")
	private String placeName;

	/**
	 * This is a primitive int, so a new order starts with 0 and the column cannot be read back as
	 * null through this field.
	 */
	@Column(name = "NUMBER_MEALS")
	private int numberMeals;

	/**
	 * The status, payment and type codes are free strings with no allowed values enforced in this
	 * class. statusName is a separate unstored field, and nothing here derives it from status.
	 */
	@Column(name = "STATUS")
	private String status;

	@Column(name = "PAY_STATUS")
	private String payStatus;

	@Column(name = "PAY_TYPE")
	private String payType;

	@Column(name = "IS_PUSH")
	private String isPush;

	@Column(name = "IS_RETURN")
	private String isReturn;

	@Column(name = "SUBMIT_TYPE")
	private String submitType;

	@Column(name = "SOURCE_TYPE")
	private String sourceType;

	@Column(name = "SEND_TYPE")
	private String sendType;

	@Column(name = "BOOK_TYPE")
	private String bookType;

	/**
	 * The three timestamps keep both date and time. Each stays null on a new instance until a
	 * caller sets it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SEND_DATE")
	private Date sendDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "END_TIME")
	private Date endTime;

	/**
	 * These quantity and amount fields are BigDecimal, so they keep decimal values exactly and may
	 * be null. Callers must check for null before doing arithmetic with them.
	 */
	@Column(name = "SELL_NUM")
	private BigDecimal sellNum;

	@Column(name = "SELL_AMOUNT")
	private BigDecimal sellAmount;

	/**
	 * The discount amounts and remarkAmount are stored as given. Nothing in this class computes
	 * any of them from sellAmount or from the detail lines.
	 */
	@Column(name = "DISCOUNT_AMOUNT")
	private BigDecimal discountAmount;

	@Column(name = "DISCOUNT_NOT_AMOUNT")
	private BigDecimal discountNotAmount;

	@Column(name = "REMARK_AMOUNT")
	private BigDecimal remarkAmount;

	/**
	 * These are primitive doubles: they default to 0.0, cannot hold null, and use binary floating
	 * point, unlike the BigDecimal amounts. For example, adding 0.1 and 0.2 yields
	 * 0.30000000000000004, so totals mixing these with BigDecimal fields need care with rounding.
	 */
	@Column(name = "SEND_AMOUNT")
	private double sendAmount;

	@Column(name = "TEA_PRICE")
	private double teaPrice;

	/**
	 * The tea amount is stored separately from the tea price. Nothing here computes one from the
	 * other or from numberMeals.
	 */
	@Column(name = "TEA_AMOUNT")
	private double teaAmount;

	/**
	 * The coupon flag, config id and name are nullable strings. couponMoney is a primitive double,
	 * so an order without a coupon reads 0.0 there, not null.
	 */
	@Column(name = "IS_COUPON")
	private String isCoupon;

	@Column(name = "COUPON_CONFIG_ID")
	private String couponConfigId;

	@Column(name = "COUPON_NAME")
	private String couponName;

	@Column(name = "COUPON_MONEY")
	private double couponMoney;

	@Column(name = "REASON")
	private String reason;

	@Column(name = "REMARK")
	private String remark;

	/**
	 * The underscore in the field name carries into the accessor names getRemark_ids and
	 * setRemark_ids. The mapping itself uses the field.
	 */
	@Column(name = "REMARK_IDS")
	private String remark_ids;

	/**
	 * This field is not stored. It is null after each load until a caller fills it.
	 */
	@Transient
	private String statusName;

	/**
	 * This list is not stored. It is null after loading until a caller fills it, and saving the
	 * order writes none of the lines in it; each line has to be saved on its own.
	 */
	@Transient
	private List<WpOrderDetailEntity> detailList;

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

	public String getUserOpenId() {
		return userOpenId;
	}

	public void setUserOpenId(String userOpenId) {
		this.userOpenId = userOpenId;
	}

	public String getSaleId() {
		return saleId;
	}

	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getTakeAddress() {
		return takeAddress;
	}

	public void setTakeAddress(String takeAddress) {
		this.takeAddress = takeAddress;
	}

	public String getPlaceId() {
		return placeId;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public int getNumberMeals() {
		return numberMeals;
	}

	public void setNumberMeals(int numberMeals) {
		this.numberMeals = numberMeals;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getIsPush() {
		return isPush;
	}

	public void setIsPush(String isPush) {
		this.isPush = isPush;
	}

	public String getIsReturn() {
		return isReturn;
	}

	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

	public String getSubmitType() {
		return submitType;
	}

	public void setSubmitType(String submitType) {
		this.submitType = submitType;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public String getBookType() {
		return bookType;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public BigDecimal getSellNum() {
		return sellNum;
	}

	public void setSellNum(BigDecimal sellNum) {
		this.sellNum = sellNum;
	}

	public BigDecimal getSellAmount() {
		return sellAmount;
	}

	public void setSellAmount(BigDecimal sellAmount) {
		this.sellAmount = sellAmount;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public BigDecimal getDiscountNotAmount() {
		return discountNotAmount;
	}

	public void setDiscountNotAmount(BigDecimal discountNotAmount) {
		this.discountNotAmount = discountNotAmount;
	}

	public BigDecimal getRemarkAmount() {
		return remarkAmount;
	}

	public void setRemarkAmount(BigDecimal remarkAmount) {
		this.remarkAmount = remarkAmount;
	}

	public double getSendAmount() {
		return sendAmount;
	}

	public void setSendAmount(double sendAmount) {
		this.sendAmount = sendAmount;
	}

	public double getTeaPrice() {
		return teaPrice;
	}

	public void setTeaPrice(double teaPrice) {
		this.teaPrice = teaPrice;
	}

	public double getTeaAmount() {
		return teaAmount;
	}

	public void setTeaAmount(double teaAmount) {
		this.teaAmount = teaAmount;
	}

	public String getIsCoupon() {
		return isCoupon;
	}

	public void setIsCoupon(String isCoupon) {
		this.isCoupon = isCoupon;
	}

	public String getCouponConfigId() {
		return couponConfigId;
	}

	public void setCouponConfigId(String couponConfigId) {
		this.couponConfigId = couponConfigId;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public double getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark_ids() {
		return remark_ids;
	}

	public void setRemark_ids(String remark_ids) {
		this.remark_ids = remark_ids;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public List<WpOrderDetailEntity> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<WpOrderDetailEntity> detailList) {
		this.detailList = detailList;
	}

}
