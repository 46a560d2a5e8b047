/*
 * Morphia entity for the MongoDB collection wp_seller_waimai_order, with one document per delivery
 * order. Each document holds the order's ids, status and times, money amounts, invoice data, store
 * and recipient contact details, logistics progress, and cancel or refund reasons. Detail lines
 * and extra records live in their own collections and carry an orderId string; no reference
 * between them is mapped, so they are fetched with separate queries. Nothing in this class fills
 * times or status by itself, so every stored value is whatever callers set before saving.
 */
package com.pelronex.subsystem.mongodb.model;

import java.util.Date;

import org.bson.types.ObjectId;
import org.mongodb.morphia.annotations.Entity;
import org.mongodb.morphia.annotations.Id;

/**
 * 外卖订单（MongoDB）
 */
@Entity(value = "wp_seller_waimai_order", noClassnameStored = true)
public class WpSellerWaimaiOrderEntity {

	/**
	 * Null until the first save, when Morphia assigns a new ObjectId. This is the document key and
	 * is separate from the order id strings below.
	 */
	@Id
	private ObjectId id;

	/**
	 * Three separate id strings are kept here. The mappings do not tie them to each other, and the
	 * detail and extra documents hold only a value named orderId.
	 */
	private String orderId;

	private String orderIdView;

	private String sellerId;

	private String wmOrderIdView;

	private String daySeq;

	private String status;

	/**
	 * ctime and utime are Dates, so they are stored as BSON dates, which sort and support range
	 * queries by time.
	 */
	private Date ctime;

	private Date utime;

	/**
	 * A Long rather than a Date, so it is stored as a plain number in whatever unit the writer
	 * used. A range query on it must pass numbers, not Dates.
	 */
	private Long deliveryTime;

	private String caution;

	private Long cityId;

	/**
	 * Money amounts here are Doubles, unlike the BigDecimal prices in the Hibernate mapping
	 * entities, so sums of them use binary floating point.
	 */
	private Double originalPrice;

	private Double shippingFee;

	private Double total;

	private Double onlinePayment;

	private Double wmPoiReceiveCent;

	private Double foodShareFeeChargeByPoi;

	/**
	 * These are Integer codes. MongoDB matches by type, so a query must pass an integer; the
	 * string "1" does not equal the number 1.
	 */
	private Integer payType;

	private Integer hasInvoiced;

	private String invoiceTitle;

	private String taxpayerId;

	/**
	 * These flags are Strings, while hasInvoiced and isThirdShipping are Integers, so queries on
	 * them must use string values.
	 */
	private String isFavorites;

	private String isPoiFirstOrder;

	private Integer isThirdShipping;

	private Integer dinnersNumber;

	/**
	 * The coordinates are two separate Doubles rather than a GeoJSON point, so MongoDB geospatial
	 * indexes and queries cannot use them directly.
	 */
	private Double latitude;

	private Double longitude;

	/**
	 * The poi and wmPoi fields are stored side by side as separate values, and nothing here keeps
	 * them in step.
	 */
	private String poiName;

	private String poiAddress;

	private String poiPhone;

	private String wmPoiId;

	private String wmPoiName;

	private String wmPoiAddress;

	private String wmPoiPhone;

	private String recipientName;

	private String recipientAddress;

	/**
	 * recipientPhone and recipientPhonePrivnum are independent fields; filling one does not fill
	 * the other.
	 */
	private String recipientPhone;

	private String recipientPhonePrivnum;

	private String shipperPhone;

	private String logisticsCode;

	private String logisticsStatus;

	private String logisticsDispatcherName;

	/**
	 * The logistics and end-of-order times are Dates that stay null until a caller sets them, so a
	 * null value means the event was not recorded.
	 */
	private Date logisticsConfirmTime;

	private Date logisticsSendTime;

	private Date orderCancelTime;

	private Date orderCompletedTime;

	/**
	 * The cancel reason code and its text are separate fields, and nothing checks that they agree.
	 */
	private String cancelReasonCode;

	private String cancelReason;

	private String refundReason;

	/**
	 * Stored as a plain string next to status; nothing here links the two.
	 */
	private String notifyType;

	/**
	 * A String flag, so its values are whatever callers store, and a query must use the same
	 * string form.
	 */
	private String isPush;

	private String remark;

	public ObjectId getId() {
		return id;
	}

	public void setId(ObjectId id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderIdView() {
		return orderIdView;
	}

	public void setOrderIdView(String orderIdView) {
		this.orderIdView = orderIdView;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getWmOrderIdView() {
		return wmOrderIdView;
	}

	public void setWmOrderIdView(String wmOrderIdView) {
		this.wmOrderIdView = wmOrderIdView;
	}

	public String getDaySeq() {
		return daySeq;
	}

	public void setDaySeq(String daySeq) {
		this.daySeq = daySeq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCtime() {
		return ctime;
	}

	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}

	public Date getUtime() {
		return utime;
	}

	/**
	 * Nothing sets utime automatically. Callers that change the order must set it before saving if
	 * it should reflect the change.
	 */
	public void setUtime(Date utime) {
		this.utime = utime;
	}

	public Long getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Long deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getCaution() {
		return caution;
	}

	public void setCaution(String caution) {
		this.caution = caution;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(Double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public Double getShippingFee() {
		return shippingFee;
	}

	public void setShippingFee(Double shippingFee) {
		this.shippingFee = shippingFee;
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}

	public Double getOnlinePayment() {
		return onlinePayment;
	}

	public void setOnlinePayment(Double onlinePayment) {
		this.onlinePayment = onlinePayment;
	}

	public Double getWmPoiReceiveCent() {
		return wmPoiReceiveCent;
	}

	public void setWmPoiReceiveCent(Double wmPoiReceiveCent) {
		this.wmPoiReceiveCent = wmPoiReceiveCent;
	}

	public Double getFoodShareFeeChargeByPoi() {
		return foodShareFeeChargeByPoi;
	}

	public void setFoodShareFeeChargeByPoi(Double foodShareFeeChargeByPoi) {
		this.foodShareFeeChargeByPoi = foodShareFeeChargeByPoi;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public Integer getHasInvoiced() {
		return hasInvoiced;
	}

	public void setHasInvoiced(Integer hasInvoiced) {
		this.hasInvoiced = hasInvoiced;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public String getTaxpayerId() {
		return taxpayerId;
	}

	public void setTaxpayerId(String taxpayerId) {
		this.taxpayerId = taxpayerId;
	}

	public String getIsFavorites() {
		return isFavorites;
	}

	public void setIsFavorites(String isFavorites) {
		this.isFavorites = isFavorites;
	}

	public String getIsPoiFirstOrder() {
		return isPoiFirstOrder;
	}

	public void setIsPoiFirstOrder(String isPoiFirstOrder) {
		this.isPoiFirstOrder = isPoiFirstOrder;
	}

	public Integer getIsThirdShipping() {
		return isThirdShipping;
	}

	public void setIsThirdShipping(Integer isThirdShipping) {
		this.isThirdShipping = isThirdShipping;
	}

	public Integer getDinnersNumber() {
		return dinnersNumber;
	}

	public void setDinnersNumber(Integer dinnersNumber) {
		this.dinnersNumber = dinnersNumber;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getPoiName() {
		return poiName;
	}

	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}

	public String getPoiAddress() {
		return poiAddress;
	}

	public void setPoiAddress(String poiAddress) {
		this.poiAddress = poiAddress;
	}

	public String getPoiPhone() {
		return poiPhone;
	}

	public void setPoiPhone(String poiPhone) {
		this.poiPhone = poiPhone;
	}

	public String getWmPoiId() {
		return wmPoiId;
	}

	public void setWmPoiId(String wmPoiId) {
		this.wmPoiId = wmPoiId;
	}

	public String getWmPoiName() {
		return wmPoiName;
	}

	public void setWmPoiName(String wmPoiName) {
		this.wmPoiName = wmPoiName;
	}

	public String getWmPoiAddress() {
		return wmPoiAddress;
	}

	public void setWmPoiAddress(String wmPoiAddress) {
		this.wmPoiAddress = wmPoiAddress;
	}

	public String getWmPoiPhone() {
		return wmPoiPhone;
	}

	public void setWmPoiPhone(String wmPoiPhone) {
		this.wmPoiPhone = wmPoiPhone;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}

	public String getRecipientAddress() {
		return recipientAddress;
	}

	public void setRecipientAddress(String recipientAddress) {
		this.recipientAddress = recipientAddress;
	}

	public String getRecipientPhone() {
		return recipientPhone;
	}

	public void setRecipientPhone(String recipientPhone) {
		this.recipientPhone = recipientPhone;
	}

	public String getRecipientPhonePrivnum() {
		return recipientPhonePrivnum;
	}

	public void setRecipientPhonePrivnum(String recipientPhonePrivnum) {
		this.recipientPhonePrivnum = recipientPhonePrivnum;
	}

	public String getShipperPhone() {
		return shipperPhone;
	}

	public void setShipperPhone(String shipperPhone) {
		this.shipperPhone = shipperPhone;
	}

	public String getLogisticsCode() {
		return logisticsCode;
	}

	public void setLogisticsCode(String logisticsCode) {
		this.logisticsCode = logisticsCode;
	}

	public String getLogisticsStatus() {
		return logisticsStatus;
	}

	public void setLogisticsStatus(String logisticsStatus) {
		this.logisticsStatus = logisticsStatus;
	}

	public String getLogisticsDispatcherName() {
		return logisticsDispatcherName;
	}

	public void setLogisticsDispatcherName(String logisticsDispatcherName) {
		this.logisticsDispatcherName = logisticsDispatcherName;
	}

	public Date getLogisticsConfirmTime() {
		return logisticsConfirmTime;
	}

	public void setLogisticsConfirmTime(Date logisticsConfirmTime) {
		this.logisticsConfirmTime = logisticsConfirmTime;
	}

	public Date getLogisticsSendTime() {
		return logisticsSendTime;
	}

	public void setLogisticsSendTime(Date logisticsSendTime) {
		this.logisticsSendTime = logisticsSendTime;
	}

	public Date getOrderCancelTime() {
		return orderCancelTime;
	}

	/**
	 * Setting a cancel time does not change status; the caller must set both.
	 */
	public void setOrderCancelTime(Date orderCancelTime) {
		this.orderCancelTime = orderCancelTime;
	}

	public Date getOrderCompletedTime() {
		return orderCompletedTime;
	}

	public void setOrderCompletedTime(Date orderCompletedTime) {
		this.orderCompletedTime = orderCompletedTime;
	}

	public String getCancelReasonCode() {
		return cancelReasonCode;
	}

	public void setCancelReasonCode(String cancelReasonCode) {
		this.cancelReasonCode = cancelReasonCode;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public String getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

	public String getIsPush() {
		return isPush;
	}

	public void setIsPush(String isPush) {
		this.isPush = isPush;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
