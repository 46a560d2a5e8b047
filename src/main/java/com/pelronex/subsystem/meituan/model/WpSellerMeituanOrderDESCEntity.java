package com.pelronex.subsystem.meituan.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 美团外卖订单（WP_SELLER_WAIMAI_ORDER 的另一映射，供 SellerWaimaiOrderService.createOrder 使用）
 */
@Entity
@Table(name = "WP_SELLER_WAIMAI_ORDER")
public class WpSellerMeituanOrderDESCEntity implements IEntity {

	@Id
	@Column(name = "ORDER_ID", unique = true, nullable = false, length = 32)
	private String orderId;

	@Column(name = "ORDER_ID_VIEW")
	private String orderIdView;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "WM_ORDER_ID_VIEW")
	private String wmOrderIdView;

	@Column(name = "DAY_SEQ")
	private String daySeq;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "CTIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date ctime;

	@Column(name = "UTIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date utime;

	@Column(name = "DELIVERY_TIME")
	private Long deliveryTime;

	@Column(name = "CAUTION")
	private String caution;

	@Column(name = "CITY_ID")
	private Long cityId;

	@Column(name = "ORIGINAL_PRICE")
	private Double originalPrice;

	@Column(name = "SHIPPINGFEE")
	private Double shippingFee;

	@Column(name = "TOTAL")
	private Double total;

	@Column(name = "ONLINE_PAYMENT")
	private Double onlinePayment;

	@Column(name = "WMPOI_RECEIVECENT")
	private Double wmPoiReceiveCent;

	@Column(name = "FOOD_SHARE_FEE_CHARGE_BY_POI")
	private Double foodShareFeeChargeByPoi;

	@Column(name = "PAY_TYPE")
	private Integer payType;

	@Column(name = "HAS_INVOICED")
	private Integer hasInvoiced;

	@Column(name = "INVOICE_TITLE")
	private String invoiceTitle;

	@Column(name = "TAXPAYER_ID")
	private String taxpayerId;

	@Column(name = "IS_FAVORITES")
	private String isFavorites;

	@Column(name = "IS_POI_FIRST_ORDER")
	private String isPoiFirstOrder;

	@Column(name = "IS_THIRD_SHIPPING")
	private Integer isThirdShipping;

	@Column(name = "DINNERS_NUMBER")
	private Integer dinnersNumber;

	@Column(name = "LATITUDE")
	private Double latitude;

	@Column(name = "LONGITUDE")
	private Double longitude;

	@Column(name = "POI_NAME")
	private String poiName;

	@Column(name = "POI_ADDRESS")
	private String poiAddress;

	@Column(name = "POI_PHONE")
	private String poiPhone;

	@Column(name = "WM_POI_ID")
	private String wmPoiId;

	@Column(name = "WM_POI_NAME")
	private String wmPoiName;

	@Column(name = "WM_POI_ADDRESS")
	private String wmPoiAddress;

	@Column(name = "WM_POI_PHONE")
	private String wmPoiPhone;

	@Column(name = "RECIPIENT_NAME")
	private String recipientName;

	@Column(name = "RECIPIENT_ADDRESS")
	private String recipientAddress;

	@Column(name = "RECIPIENT_PHONE")
	private String recipientPhone;

	@Column(name = "RECIPIENT_PHONE_PRIVNUM")
	private String recipientPhonePrivnum;

	@Column(name = "SHIPPER_PHONE")
	private String shipperPhone;

	@Column(name = "LOGISTICS_CODE")
	private String logisticsCode;

	@Column(name = "LOGISTICS_STATUS")
	private String logisticsStatus;

	@Column(name = "LOGISTICS_DISPATCHER_NAME")
	private String logisticsDispatcherName;

	@Column(name = "LOGISTICS_CONFIRM_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date logisticsConfirmTime;

	@Column(name = "LOGISTICS_SEND_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date logisticsSendTime;

	@Column(name = "ORDER_CANCEL_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date orderCancelTime;

	@Column(name = "ORDER_COMPLETED_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date orderCompletedTime;

	@Column(name = "CANCEL_REASON_CODE")
	private String cancelReasonCode;

	@Column(name = "CANCEL_REASON")
	private String cancelReason;

	@Column(name = "REFUND_REASON")
	private String refundReason;

	@Column(name = "NOTIFY_TYPE")
	private String notifyType;

	@Column(name = "IS_PUSH")
	private String isPush;

	@Column(name = "REMARK")
	private String remark;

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
