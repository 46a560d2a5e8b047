/*
 * Declares the column mapping of a sales-detail row carrying an order id, commodity, seller and
 * amounts as a JPA mapped superclass, so entity classes that extend it inherit these fields as
 * columns of their own tables. Money, quantity, ids, time and a set of flag strings map to the
 * columns named in each @Column, while three @Transient fields hold values kept in memory only. No
 * method computes or checks anything; each accessor reads or writes one field.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * Not an entity itself: it has no table and cannot be queried directly, only through a subclass
 * marked as an entity.
 */
@MappedSuperclass
public class SellDetailMonthVo {
	/**
	 * Primary key of up to 32 characters with no generator annotation, so the id must be assigned
	 * before the row is persisted.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;
	/**
	 * Quantity uses BigDecimal for exact decimal counts; the prices and amounts below are double.
	 */
	@Column(name = "SELL_NUM")
	private BigDecimal sellNum;
	/**
	 * Primitive double fields default to 0.0 and cannot hold null, unlike totalAmount and
	 * commodityPrice, which are Double and can.
	 */
	@Column(name = "COST_PRICE")
	private double costPrice;
	@Column(name = "SELL_PRICE")
	private double sellPrice;
	@Column(name = "COST_AMOUNT")
	private double costAmount;
	@Column(name = "DISCOUNT")
	private double discount;
	@Column(name = "TOTAL_AMOUNT")
	private Double totalAmount;
	/**
	 * Kept separately from totalAmount and gainAmount; nothing here derives one from another, so
	 * each must be set on its own.
	 */
	@Column(name = "SELL_AMOUNT")
	private double sellAmount;// 优惠成交金额
	@Column(name = "GAIN_AMOUNT")
	private double gainAmount;
	/**
	 * Order id stored as a plain column; no JPA association is declared, so linking a detail to
	 * its order is left to queries or callers.
	 */
	@Column(name = "SELL_ID")
	private String sellId;// 内部订单号
	@Column(name = "SELLER_ID")
	private String sellerId;// 售货员id
	@Column(name = "REMARK")
	private String remark;// 备注
	/**
	 * A single text column; any list structure in it is a format set by the code that writes it,
	 * and nothing here parses it.
	 */
	@Column(name = "REMARK_IDS")
	private String remarkIds;// 备注Id集合
	@Column(name = "COMMODITY_ID")
	private String commodityId;// 商品id
	@Column(name = "COMMODITY_NAME")
	private String commodityName;// 商品名称
	/**
	 * Boxed Double, so a missing price reads as null, and unboxing that into a double throws
	 * NullPointerException.
	 */
	@Column(name = "COMMODITY_PRICE")
	private Double commodityPrice;// 商品售价
	/**
	 * Stored as free text; nothing here restricts it to the listed codes.
	 */
	@Column(name = "type")
	private String type;// 售货员类型，1：佣金账号，2：售货员名称，3：点赞订单评价售货员名称
	@Column(name = "BAR_CODE")
	private String barCode;// 商品条形码
	@Column(name = "COMMODITY_TYPE_ID")
	private String commodityTypeId;// 商品类型
	
	/**
	 * Kept alongside sellerId as a separate column; nothing here ties the two together or requires
	 * either to be set.
	 */
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;//订单商品关联的售货员id
	@Column(name = "PARENT_COMMODITY_ID")
	private String parentCommodityId;//父商品id
	@Column(name = "PARENT_COMMODITY_TYPE_ID")
	private String parentCommodityTypeId;//父商品类别
	@Column(name = "SELL_TIME")
	private Date sellTime;//销售时间
	@Column(name = "OPEN_ID")
	private String openId;//open_id
	@Column(name = "union_id")
	private String unionId;//union_id
	/**
	 * Column names here mix letter case; whether they match the table depends on how the database
	 * treats identifier case.
	 */
	@Column(name = "handover_Id")
	private String handoverId;// 交班记录Id
	@Column(name = "expected_time")
	private String expectedTime;//整点预约上课时间
	@Column(name = "order_by_time")
	private String orderByTime;//预订时间
	/**
	 * These flags are Strings, not booleans, so their accepted values are whatever the writing
	 * code stores; nothing here validates them.
	 */
	@Column(name = "Is_discount")
	private String isDiscount;//商品是否参与打折
	@Column(name = "Is_kitchen_print")
	private String isKitchenPrint;//是否厨房打印
	@Column(name = "Has_Kitchen_Printed")
	private String hasKitchenPrinted;//订单消息是否已打印
	@Column(name = "Is_special")
	private String isSpecial;//特殊订单号
	@Column(name = "Vbooker_version")
	private String vbookerVersion;//预定版本
	@Column(name = "Is_Time_Price")
	private String isTimePrice;//是否钟点房
	@Column(name = "is_Presented")
	private String isPresented;//是否赠菜品
	
	/**
	 * Not persisted, so it is null after loading until other code sets it.
	 */
	@Transient
	private String typeName;
	
	/**
	 * Not persisted; as a primitive it reads 0.0 until set.
	 */
	@Transient
	private double saleScale;
	
	/**
	 * Transient rather than a mapped relation, so loading the row never fills it; it stays null
	 * unless code sets it.
	 */
	@Transient
	private WpCommodityInfoEntity commodityInfo;

	
	public String getIsDiscount() {
		return isDiscount;
	}

	public void setIsDiscount(String isDiscount) {
		this.isDiscount = isDiscount;
	}

	public String getIsPresented() {
		return isPresented;
	}

	public void setIsPresented(String isPresented) {
		this.isPresented = isPresented;
	}

	public String getIsKitchenPrint() {
		return isKitchenPrint;
	}

	public void setIsKitchenPrint(String isKitchenPrint) {
		this.isKitchenPrint = isKitchenPrint;
	}

	public String getHasKitchenPrinted() {
		return hasKitchenPrinted;
	}

	public void setHasKitchenPrinted(String hasKitchenPrinted) {
		this.hasKitchenPrinted = hasKitchenPrinted;
	}

	public String getIsSpecial() {
		return isSpecial;
	}

	public void setIsSpecial(String isSpecial) {
		this.isSpecial = isSpecial;
	}

	public String getVbookerVersion() {
		return vbookerVersion;
	}

	public void setVbookerVersion(String vbookerVersion) {
		this.vbookerVersion = vbookerVersion;
	}

	public String getIsTimePrice() {
		return isTimePrice;
	}

	public void setIsTimePrice(String isTimePrice) {
		this.isTimePrice = isTimePrice;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getOrderByTime() {
		return orderByTime;
	}

	public void setOrderByTime(String orderByTime) {
		this.orderByTime = orderByTime;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public double getSaleScale() {
		return saleScale;
	}

	public void setSaleScale(double saleScale) {
		this.saleScale = saleScale;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BigDecimal getSellNum() {
		return sellNum;
	}

	public void setSellNum(BigDecimal sellNum) {
		this.sellNum = sellNum;
	}

	public double getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

	public double getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public double getCostAmount() {
		return costAmount;
	}

	public void setCostAmount(double costAmount) {
		this.costAmount = costAmount;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getSellAmount() {
		return sellAmount;
	}

	public void setSellAmount(double sellAmount) {
		this.sellAmount = sellAmount;
	}

	public double getGainAmount() {
		return gainAmount;
	}

	public void setGainAmount(double gainAmount) {
		this.gainAmount = gainAmount;
	}

	public String getSellId() {
		return sellId;
	}

	public void setSellId(String sellId) {
		this.sellId = sellId;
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

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCommodityTypeId() {
		return commodityTypeId;
	}

	public void setCommodityTypeId(String commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getParentCommodityId() {
		return parentCommodityId;
	}

	public void setParentCommodityId(String parentCommodityId) {
		this.parentCommodityId = parentCommodityId;
	}

	public String getParentCommodityTypeId() {
		return parentCommodityTypeId;
	}

	public void setParentCommodityTypeId(String parentCommodityTypeId) {
		this.parentCommodityTypeId = parentCommodityTypeId;
	}

	public Double getCommodityPrice() {
		return commodityPrice;
	}

	public void setCommodityPrice(Double commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public Date getSellTime() {
		return sellTime;
	}

	public void setSellTime(Date sellTime) {
		this.sellTime = sellTime;
	}

	public String getRemarkIds() {
		return remarkIds;
	}

	public void setRemarkIds(String remarkIds) {
		this.remarkIds = remarkIds;
	}

	public WpCommodityInfoEntity getCommodityInfo() {
		return commodityInfo;
	}

	public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
		this.commodityInfo = commodityInfo;
	}

	public String getHandoverId() {
		return handoverId;
	}

	public void setHandoverId(String handoverId) {
		this.handoverId = handoverId;
	}

	public String getExpectedTime() {
		return expectedTime;
	}

	public void setExpectedTime(String expectedTime) {
		this.expectedTime = expectedTime;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
