/*
 * Represents one sale as a JPA entity mapped to the WP_SELL_INFO table. Each @Column field maps to
 * one column, and each @Transient field holds display text, query input or related objects that
 * are never written back. A sale is spread across staff ids for several roles, per-channel payment
 * amounts, commission scales and amounts, discount and coupon data, table and customer details,
 * and status flags. The class has only plain getters and setters with no checks. Every derived
 * amount, code and flag must therefore be computed and kept consistent by the calling code before
 * the entity is saved.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;
import com.pelronex.subsystem.common.util.AutoArrayList;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * 销售信息表
 */
@Entity
@Table(name = "WP_SELL_INFO")
public class WpSellInfoEntity implements IEntity {

    /**
     * The key has no generator annotation, so the application has to assign it before the entity
     * is saved. Leaving it null makes the save fail. It is also the only column declared non-null
     * and unique, with a length of 32 characters.
     */
    @Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	/**
	 * Staff are stored by role in separate id columns: this one, cashier, order clerk, waiter,
	 * saleId, and the reverse employee further down. Only the cashier, order clerk and reverse
	 * employee also keep a name, so showing the other roles needs a lookup by id.
	 */
	@Column(name = "EMPLOYEE_ID")
	private String employeeId;//服务员或者配送员id

	@Column(name="cashier_id")
	private String cashierId;//收银员id

	@Column(name = "cashier_name")
	private String cashierName;//收银员名称

	@Column(name="order_clerk_id")//点单员id
	private String  orderClerkId;

	@Column(name="order_clerk_name")//点单员名称
	private String  orderClerkName;

	@Column(name = "WAITER_ID")
	private String waiterId;//传菜员id

	/**
	 * TIMESTAMP keeps the time of day as well as the date. getSellTime hands out this same Date
	 * object, so a caller that mutates it changes the entity's state.
	 */
	@Column(name = "SELL_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date sellTime;

	@Column(name = "SALE_ID")//摆台员id
	private String saleId;

	@Column(name = "SELLER_CUSTOMER_ID")//广告平台t某个商家的客户id
	private String sellerCustomerId;

	/**
	 * Coupon data is spread over this id, the isCoupon flag, couponMoney, couponConfigId and
	 * couponName. Each setter changes only one of them, so callers must set them together to keep
	 * a sale's coupon data consistent.
	 */
	@Column(name="COUPON_ID")
	private String couponId;


	/**
	 * Kept as free text with no enum or check. The readable statusName further down is transient,
	 * and nothing in this class derives it from this value, so it stays null unless a caller sets
	 * it.
	 */
	@Column(name = "status")
	private String status;

	/**
	 * 餐饮扫码点单使用(1.洗时购 2.美团外卖 3.收银员代客下单独自轮训版(1关闭1.5  2开启2.0独立打印) 4.扫码点单同时打印订单 5.好饭到 6.微点 7.饿猫 8.电话)
	 */
	@Column(name = "SOURCE_TYPE")
	private String sourceType;

	@Column(name = "discount")
	private Double discount;

	/**
	 * The quantity uses BigDecimal, so a fractional count such as 1.5 keeps its exact decimal
	 * form. The money fields below are binary Double values, so for example 0.1 + 0.2 gives
	 * 0.30000000000000004; round amounts before comparing or displaying them.
	 */
	@Column(name = "COMMODITY_NUM")
	private BigDecimal commodityNum;

	/**
	 * Amounts are boxed Double. A column with no value loads as null rather than 0.0, and unboxing
	 * that null in arithmetic throws NullPointerException, so check for null before adding
	 * amounts.
	 */
	@Column(name = "SELL_AMOUNT")
	private Double sellAmount;//累计消费

	@Column(name = "TOTAL_AMOUNT")
	private Double totalAmount;//总成交金额

	@Column(name = "TIMEPAY_AMOUNT")
	private Double timepayAmount;

	/**
	 * From here through prepayAmount, plus timepayAmount above and the two online amounts declared
	 * further down, each field holds one payment channel's share of a sale. Nothing in this class
	 * checks that these shares add up to totalAmount.
	 */
	@Column(name = "ALIPAY_AMOUNT")//支付宝
	private Double alipayAmount;

	@Column(name="CASH_AMOUNT")
	private Double cashAmount;

	@Column(name="WXPAY_AMOUNT")//微信
	private Double wxpayAmount;

	@Column(name="UNIONPAY_AMOUNT")//银联
	private Double unionpayAmount;

	@Column(name="POINTSPAY_AMOUNT")//米币
	private Double  pointspayAmount;

	@Column(name="PREPAY_AMOUNT")//储值
	private Double prepayAmount;

	@Column(name="WAITER_COMMISSION")//传菜员服务费
	private Double waiterCommission;

	/**
	 * Profit and cost are stored as given. Nothing here derives gainAmount from costAmount and a
	 * sale total, so updating one does not update the other.
	 */
	@Column(name="GAIN_AMOUNT")//盈亏
	private Double gainAmount;

	@Column(name="COST_AMOUNT")//成本
	private Double costAmount;

	@Column(name = "ORDER_ID")
	private String orderId;//如果是广告美拍平台的销售，该字段为订单id，否则为空

	@Column(name="CUSTOMER_NAME")
	private String customerName;
	@Column(name="CUSTOMER_ADDRESS")
	private String customerAddress;
	@Column(name="CUSTOMER_MOBILE")
	private String customerMobile;

	@Column(name="SELL_TYPE")
	private String sellType;

	@Column(name="SHOP_SIGN")
	private String shopSign;
	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name="PAY_TYPE")
	private String payType;

	/**
	 * 已收服务费
	 */
	@Column(name = "SUBSCRIPTION_AMOUNT")
	private Double subscriptionAmount;


	@Column(name = "REMARK")
	private String remark;

	/**
	 * The scale columns and the commission columns below, plus waiterCommission above, sit side by
	 * side and are never recomputed here. Changing a scale leaves the matching commission as it
	 * was.
	 */
	@Column(name = "EMPLOYEE_SCALE")
	private Double employeeScale;

	@Column(name = "SALE_SCALE")
	private Double saleScale;

	@Column(name = "WAITER_SCALE")
	private Double waiterScale;

	@Column(name = "EMPLOYEE_COMMISSION")
	private Double employeeCommission;

	@Column(name = "SALE_COMMISSION")
	private Double saleCommission;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	/**
	 * The reverse employee's id and name are separate columns with independent setters, so a
	 * caller changing one must also set the other.
	 */
	@Column(name = "reverse_employee_id")
	private String reverseEmployeeId;

	@Column(name = "reverse_employee_name")
	private String reverseEmployeeName;

	/**
	 * 订单打印备注id 多个以逗号隔开
	 */
	@Column(name = "remark_ids")
	private String remarkIds;

	//微信扫码点单模块用
	@Column(name = "is_need_push")
	private String isNeedPush;

	/**
	 * Flags here, like isNeedPush above and isVip and isDeleted below, are Strings rather than
	 * booleans. Compare them with equals on the exact code, and treat null as a third state
	 * distinct from every code.
	 */
	@Column(name = "is_reverse")
	private String isReverse;


	/**
	 * 微信扫码点单用户id
	 */
	@Column(name = "open_id")
	private String openId;


	/**
	 * The place name and place-type id and name are stored beside this id rather than joined. They
	 * keep whatever values were written with the sale.
	 */
	@Column(name="PLACE_ID")
	private String placeId;

	//场所名称
	@Column(name="PLACE_NAME")
	private String placeName;

	//场所类型主键
	@Column(name="PLACE_TYPE_ID")
	private String placeTypeId;

	//场所类型名称
	@Column(name="PLACE_TYPE_NAME")
	private String placeTypeName;

	//人数
	@Column(name = "PERSON_NUM")
	private Integer personNum;

	/**
	 * 茶位费价格
	 */
	@Column(name="tea_price")
	private Double teaPrice;

	/**
	 * 茶位费
	 */
	@Column(name="tea_amount")
	private Double teaAmount;

	/**
	 * 是否是会员 是否是VIP  0 非VIP   1 VIP
	 */
	@Column(name = "IS_VIP")
	private String isVip;

	/**
	 * 信鸽需要打印的金额 抹零后的待支付金额
	 */
	@Column(name = "surplus_amount")
	private Double surplusAmount;


	/**
	 * 商品服务费 - 已优惠卡折后的实收金额
	 */
	@Column(name = "fact_amount")
	private Double factAmount;

	/**
	 * 当前销售单 EraseZeroAmount 价格
	 */
	@Column(name = "erase_zero_amount")
	private Double eraseZeroAmount;


	//信鸽外卖专用
	@Column(name = "end_time")
	@Temporal(TemporalType.TIMESTAMP)
	private Date endTime;

	/**
	 * 交接班id
	 */
	@Column(name = "handover_id")
	private String handoverId;

	//销售单号
	@Column(name = "sell_no")
	private String sellNo;

	/**
	 * 是否删除 0否 1是
	 */
	@Column(name = "is_deleted")
	private String isDeleted;

	/**
	 * 自定义金额
	 */
	@Column(name = "Custom_amount")
	private Double customAmount;

	/**
	 * 是否使用优惠券
	 */
	@Column(name = "is_coupon")
	private String isCoupon;

	/**
	 * 优惠券金额
	 */
	@Column(name = "coupon_money")
	private Double couponMoney;

	/**
	 * Only id is declared non-nullable. This and the other columns use the JPA default, so each
	 * may be null on a loaded sale.
	 */
	@Column(name = "coupon_config_id")
	private String couponConfigId;

	/**
	 * 优惠券名称
	 */
	@Column(name = "coupon_name")
	private String couponName;

	/**
	 * salePrice(标价) - DisCountMoney(菜品优惠后金额) - totalMemberAmount（会员卡优惠后金额） + sf(商品服务费) + CustomAmount（自定义金额）
	 */
	@Column(name = "discount_amount")
	private Double discountAmount;

	/**
	 * 不参与折扣的金额
	 */
	@Column(name = "discount_not_amount")
	private Double discountNotAmount;

	/**
	 * 美团外卖支付金额
	 */
	@Column(name = "meituan_amount")
	private Double meituanAmount;
	/**
	 * 配送费
	 */
	@Column(name = "shipping_fee")
	private Double shippingFee;

	/**
	 * 打包盒
	 */
	@Column(name = "box_amount")
	private Double boxAmount;

	/**
	 * 茶位费免费数量
	 */
	@Column(name = "free_amount")
	private Double freeAmount;

	/**
	 * 洗时购已优惠金额
	 */
	@Column(name = "already_discount_amount")
	private Double alreadyDiscountAmount;

	/**
	 * 组合支付金额（多个支付方式组合金额 逗号隔开）
	 */
	@Column(name = "combination_amount")
	private String  combinationAmount;

	/**
	 * 用户名
	 */
	@Transient
	private String saleName;

	/**
	 * 销售产品信息
	 */
	@Transient
	private String sellDetail;
	
	/**
	 * 操作
	 */
	@Transient
	private String operation;
	
	/**
	 * 付款二维码
	 */
	@Transient
	private String codeUrl;

	
	@Transient
	private String time;//查询参数，查询每天的额度
	
	/**
	 * This is a transient object, not a JPA association, so no join or lazy load ever fills it. It
	 * stays null after a load until calling code fetches the employee and sets it.
	 */
	@Transient
	private WpSellerEmployeeEntity sellerEmployee;
	
	public String getIsReverse() {
		return isReverse;
	}

	public void setIsReverse(String isReverse) {
		this.isReverse = isReverse;
	}

	public Double getTeaPrice() {
		return teaPrice;
	}

	public void setTeaPrice(Double teaPrice) {
		this.teaPrice = teaPrice;
	}



	public Double getAlreadyDiscountAmount() {
		return alreadyDiscountAmount;
	}

	public void setAlreadyDiscountAmount(Double alreadyDiscountAmount) {
		this.alreadyDiscountAmount = alreadyDiscountAmount;
	}


	public Double getShippingFee() {
		return shippingFee;
	}

	public void setShippingFee(Double shippingFee) {
		this.shippingFee = shippingFee;
	}

	public Double getFreeAmount() {
		return freeAmount;
	}

	public void setFreeAmount(Double freeAmount) {
		this.freeAmount = freeAmount;
	}

	public Double getBoxAmount() {
		return boxAmount;
	}

	public void setBoxAmount(Double boxAmount) {
		this.boxAmount = boxAmount;
	}

	public Double getCustomAmount() {
		return customAmount;
	}


	public String getIsCoupon() {
		return isCoupon;
	}

	public void setIsCoupon(String isCoupon) {
		this.isCoupon = isCoupon;
	}

	public Double getCouponMoney() {
		return couponMoney;
	}

	public Double getMeituanAmount() {
		return meituanAmount;
	}

	public void setMeituanAmount(Double meituanAmount) {
		this.meituanAmount = meituanAmount;
	}

	public void setCouponMoney(Double couponMoney) {
		this.couponMoney = couponMoney;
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

	public void setCustomAmount(Double customAmount) {
		this.customAmount = customAmount;
	}

	public String getHandoverId() {
		return handoverId;
	}

	public Double getDiscountNotAmount() {
		return discountNotAmount;
	}

	public void setDiscountNotAmount(Double discountNotAmount) {
		this.discountNotAmount = discountNotAmount;
	}

	public void setHandoverId(String handoverId) {
		this.handoverId = handoverId;
	}

	public Double getEraseZeroAmount() {
		return eraseZeroAmount;
	}

	public void setEraseZeroAmount(Double eraseZeroAmount) {
		this.eraseZeroAmount = eraseZeroAmount;
	}

	public Double getFactAmount() {
		return factAmount;
	}

	public void setFactAmount(Double factAmount) {
		this.factAmount = factAmount;
	}

	public Double getSurplusAmount() {
		return surplusAmount;
	}

	public void setSurplusAmount(Double surplusAmount) {
		this.surplusAmount = surplusAmount;
	}

	public Double getAlipayOnlineAmount() {
		return alipayOnlineAmount;
	}

	public void setAlipayOnlineAmount(Double alipayOnlineAmount) {
		this.alipayOnlineAmount = alipayOnlineAmount;
	}

	public Double getWxpayOnlineAmount() {
		return wxpayOnlineAmount;
	}

	public void setWxpayOnlineAmount(Double wxpayOnlineAmount) {
		this.wxpayOnlineAmount = wxpayOnlineAmount;
	}

	@Column(name = "ALIPAY_ONLINE_AMOUNT")//支付宝线上
	private Double alipayOnlineAmount;
	@Column(name="WXPAY_ONLINE_AMOUNT")//微信线上
	private Double wxpayOnlineAmount;
	/**
	 * 销售产品信息
	 */
	@Transient
	private List<WpSellDetailEntity> detailList = new AutoArrayList(WpSellDetailEntity.class);

	/**
	 * This transient text is kept beside detailList, but nothing in this class converts between
	 * the two. Each must be filled on its own.
	 */
	@Transient
	private String detailListJson;

	/**
	 * 状态名称
	 */
	@Transient
	private String statusName;
	
	/**
	 * 售卖类型名称
	 */
	@Transient
	private String sellTypeName;

	/**
	 * This is not derived from sellTime, so setting sellTime leaves this string unchanged. A
	 * caller that shows it must format and set it separately.
	 */
	@Transient
	private String sellTimeStr;

	public String getDetailListJson() {
		return detailListJson;
	}

	public void setDetailListJson(String detailListJson) {
		this.detailListJson = detailListJson;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}




	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getWaiterId() {
		return waiterId;
	}

	public void setWaiterId(String waiterId) {
		this.waiterId = waiterId;
	}

	public Date getSellTime() {
		return sellTime;
	}

	public void setSellTime(Date sellTime) {
		this.sellTime = sellTime;
	}

	public String getSaleId() {
		return saleId;
	}

	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}


	/**
	 * Returns the stored BigDecimal itself. Because BigDecimal is immutable, callers cannot change
	 * the entity through the returned value.
	 */
	public BigDecimal getCommodityNum() {
		return commodityNum;
	}

	public void setCommodityNum(BigDecimal commodityNum) {
		this.commodityNum = commodityNum;
	}

	public String getSellerCustomerId() {
		return sellerCustomerId;
	}

	public void setSellerCustomerId(String sellerCustomerId) {
		this.sellerCustomerId = sellerCustomerId;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	/**
	 * Returns the stored value with no defaulting, so a sale whose column was null yields null
	 * here, not 0.0.
	 */
	public Double getSellAmount() {
		return sellAmount;
	}

	public void setSellAmount(Double sellAmount) {
		this.sellAmount = sellAmount;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Double getTimepayAmount() {
		return timepayAmount;
	}

	public void setTimepayAmount(Double timepayAmount) {
		this.timepayAmount = timepayAmount;
	}

	public Double getAlipayAmount() {
		return alipayAmount;
	}

	public void setAlipayAmount(Double alipayAmount) {
		this.alipayAmount = alipayAmount;
	}

	public Double getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(Double cashAmount) {
		this.cashAmount = cashAmount;
	}

	public Double getWxpayAmount() {
		return wxpayAmount;
	}

	public void setWxpayAmount(Double wxpayAmount) {
		this.wxpayAmount = wxpayAmount;
	}

	public Double getUnionpayAmount() {
		return unionpayAmount;
	}

	public void setUnionpayAmount(Double unionpayAmount) {
		this.unionpayAmount = unionpayAmount;
	}

	public Double getPointspayAmount() {
		return pointspayAmount;
	}

	public void setPointspayAmount(Double pointspayAmount) {
		this.pointspayAmount = pointspayAmount;
	}

	public Double getPrepayAmount() {
		return prepayAmount;
	}

	public void setPrepayAmount(Double prepayAmount) {
		this.prepayAmount = prepayAmount;
	}

	public Double getWaiterCommission() {
		return waiterCommission;
	}

	public void setWaiterCommission(Double waiterCommission) {
		this.waiterCommission = waiterCommission;
	}

	public Double getGainAmount() {
		return gainAmount;
	}

	public void setGainAmount(Double gainAmount) {
		this.gainAmount = gainAmount;
	}

	public Double getCostAmount() {
		return costAmount;
	}

	public void setCostAmount(Double costAmount) {
		this.costAmount = costAmount;
	}



	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}



	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public String getSellType() {
		return sellType;
	}

	public void setSellType(String sellType) {
		this.sellType = sellType;
	}

	public String getShopSign() {
		return shopSign;
	}

	public void setShopSign(String shopSign) {
		this.shopSign = shopSign;
	}

	public String getSellDetail() {
		return sellDetail;
	}

	public void setSellDetail(String sellDetail) {
		this.sellDetail = sellDetail;
	}
	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * Returns the live list, not a copy, so rows added through the result change this entity. The
	 * field initializer creates an AutoArrayList of WpSellDetailEntity, and it also runs for
	 * loaded entities built through the implicit no-argument constructor. The list therefore stays
	 * non-null unless setDetailList is given null.
	 */
	public List<WpSellDetailEntity> getDetailList() {
		return detailList;
	}

	/**
	 * Stores the given reference as is, so the caller's list and this entity share later changes.
	 * Passing null makes getDetailList return null.
	 */
	public void setDetailList(List<WpSellDetailEntity> detailList) {
		this.detailList = detailList;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Double getSubscriptionAmount() {
		return subscriptionAmount;
	}

	public void setSubscriptionAmount(Double subscriptionAmount) {
		this.subscriptionAmount = subscriptionAmount;
	}

	public Double getEmployeeScale() {
		return employeeScale;
	}

	public void setEmployeeScale(Double employeeScale) {
		this.employeeScale = employeeScale;
	}

	public Double getSaleScale() {
		return saleScale;
	}

	public void setSaleScale(Double saleScale) {
		this.saleScale = saleScale;
	}

	public Double getWaiterScale() {
		return waiterScale;
	}

	public void setWaiterScale(Double waiterScale) {
		this.waiterScale = waiterScale;
	}

	public Double getEmployeeCommission() {
		return employeeCommission;
	}

	public void setEmployeeCommission(Double employeeCommission) {
		this.employeeCommission = employeeCommission;
	}

	public Double getSaleCommission() {
		return saleCommission;
	}

	public void setSaleCommission(Double saleCommission) {
		this.saleCommission = saleCommission;
	}

	/**
	 * Transient: a value set here is gone once the sale is loaded again, so it must be produced
	 * again for each response that needs it.
	 */
	public String getCodeUrl() {
		return codeUrl;
	}

	public void setCodeUrl(String codeUrl) {
		this.codeUrl = codeUrl;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public Double getTeaAmount() {
		return teaAmount;
	}

	public void setTeaAmount(Double teaAmount) {
		this.teaAmount = teaAmount;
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

	public String getPlaceTypeId() {
		return placeTypeId;
	}

	public void setPlaceTypeId(String placeTypeId) {
		this.placeTypeId = placeTypeId;
	}

	public String getPlaceTypeName() {
		return placeTypeName;
	}

	public void setPlaceTypeName(String placeTypeName) {
		this.placeTypeName = placeTypeName;
	}

	public Integer getPersonNum() {
		return personNum;
	}

	public void setPersonNum(Integer personNum) {
		this.personNum = personNum;
	}

	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public String getReverseEmployeeId() {
		return reverseEmployeeId;
	}

	public void setReverseEmployeeId(String reverseEmployeeId) {
		this.reverseEmployeeId = reverseEmployeeId;
	}

	public String getReverseEmployeeName() {
		return reverseEmployeeName;
	}

	public void setReverseEmployeeName(String reverseEmployeeName) {
		this.reverseEmployeeName = reverseEmployeeName;
	}

	/**
	 * Returns whatever the caller last set; on a freshly loaded sale this is null, because the
	 * field is transient.
	 */
	public WpSellerEmployeeEntity getSellerEmployee() {
		return sellerEmployee;
	}

	public void setSellerEmployee(WpSellerEmployeeEntity sellerEmployee) {
		this.sellerEmployee = sellerEmployee;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getSellTypeName() {
		return sellTypeName;
	}

	public void setSellTypeName(String sellTypeName) {
		this.sellTypeName = sellTypeName;
	}

	public String getSellTimeStr() {
		return sellTimeStr;
	}

	public void setSellTimeStr(String sellTimeStr) {
		this.sellTimeStr = sellTimeStr;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Like sellTime, this returns the stored mutable Date. It may be null, because the column has
	 * no non-null constraint.
	 */
	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}

	/**
	 * Only stores the figure. By the formula on the field, a list price of 100 with 10 off items,
	 * 5 off by member card, a 3 service fee and a 2 custom amount gives 100 - 10 - 5 + 3 + 2 = 90.
	 */
	public Double getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Double discountAmount) {
		this.discountAmount = discountAmount;
	}

	/**
	 * Returns the raw comma-separated list without trimming or splitting. Null and an empty string
	 * can both occur and stay distinct.
	 */
	public String getRemarkIds() {
		return remarkIds;
	}

	public void setRemarkIds(String remarkIds) {
		this.remarkIds = remarkIds;
	}

	public String getSellNo() {
		return sellNo;
	}

	public void setSellNo(String sellNo) {
		this.sellNo = sellNo;
	}



	public String getIsNeedPush() {
		return isNeedPush;
	}

	public void setIsNeedPush(String isNeedPush) {
		this.isNeedPush = isNeedPush;
	}

	/**
	 * Returns the raw code. Nothing in this class hides or blocks a sale whose flag marks it
	 * deleted.
	 */
	public String getIsDeleted() {
		return isDeleted;
	}



	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * The cashier's id and name are set independently; setCashierId does not refresh cashierName.
	 */
	public String getCashierId() {
		return cashierId;
	}

	public void setCashierId(String cashierId) {
		this.cashierId = cashierId;
	}

	public String getCashierName() {
		return cashierName;
	}

	public void setCashierName(String cashierName) {
		this.cashierName = cashierName;
	}

	public String getOrderClerkId() {
		return orderClerkId;
	}

	public void setOrderClerkId(String orderClerkId) {
		this.orderClerkId = orderClerkId;
	}

	public String getOrderClerkName() {
		return orderClerkName;
	}

	public void setOrderClerkName(String orderClerkName) {
		this.orderClerkName = orderClerkName;
	}

	/**
	 * Returns the raw comma-separated string. Nothing here splits it or checks that its parts
	 * match the per-channel amount columns.
	 */
	public String getCombinationAmount() {
		return combinationAmount;
	}

	public void setCombinationAmount(String combinationAmount) {
		this.combinationAmount = combinationAmount;
	}

	public String getOpenId() {
		return openId;
	}

	/**
	 * Stored as given, with no format or length check before the open_id column is written.
	 */
	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
