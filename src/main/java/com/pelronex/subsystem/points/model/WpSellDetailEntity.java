/*
 * Maps one row of WP_SELL_DETAIL as a JPA/Hibernate entity for a sold line item. A row holds
 * quantity, prices, discount, amounts, seller and commodity keys with parent keys, open and union
 * ids, a handover id, order and expected times, and string-typed flags. The id has no generator,
 * so the caller must assign it before the entity is saved. Three fields are @Transient (a type
 * name, a sale scale and a linked WpCommodityInfoEntity) and live only in memory for whichever
 * code fills them. Each accessor only reads or writes one field, and the mix of getters and field
 * declarations does not affect the mapping.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Implements IEntity from the generic DAO package, so instances can be used wherever that
 * interface is required.
 */
@Entity
@Table(name = "WP_SELL_DETAIL")
public class WpSellDetailEntity implements IEntity {

    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    private String id;
    /**
     * The quantity is a BigDecimal, so fractional quantities are kept exactly, unlike the double
     * prices and amounts.
     */
    @Column(name = "SELL_NUM")
    private BigDecimal sellNum;
    /**
     * Prices and most amounts are primitive double. A new instance therefore persists 0.0 rather
     * than NULL, and a NULL in these columns cannot be put into a primitive field, so Hibernate
     * fails on load.
     */
    @Column(name = "COST_PRICE")
    private double costPrice;
    @Column(name = "SELL_PRICE")
    private double sellPrice;
    @Column(name = "COST_AMOUNT")
    private double costAmount;
    @Column(name = "DISCOUNT")
    private double discount;
    /**
     * Unlike the neighbouring amounts, totalAmount is a Double wrapper, so it can hold and return
     * null; callers that unbox it must check first. The same holds for commodityPrice.
     */
    @Column(name = "TOTAL_AMOUNT")
    private Double totalAmount;
    @Column(name = "SELL_AMOUNT")
    private double sellAmount;
    @Column(name = "GAIN_AMOUNT")
    private double gainAmount;
    @Column(name = "SELL_ID")
    private String sellId;
    @Column(name = "SELLER_ID")
    private String sellerId;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "REMARK_IDS")
    private String remarkIds;
    @Column(name = "COMMODITY_ID")
    private String commodityId;
    @Column(name = "COMMODITY_NAME")
    private String commodityName;
    @Column(name = "COMMODITY_PRICE")
    private Double commodityPrice;
    @Column(name = "type")
    private String type;
    @Column(name = "BAR_CODE")
    private String barCode;
    @Column(name = "COMMODITY_TYPE_ID")
    private String commodityTypeId;
    @Column(name = "PARENT_SELLER_ID")
    private String parentSellerId;
    @Column(name = "PARENT_COMMODITY_ID")
    private String parentCommodityId;
    @Column(name = "PARENT_COMMODITY_TYPE_ID")
    private String parentCommodityTypeId;

    @Column(name = "SELL_TIME")
    private Date sellTime;

    @Column(name = "OPEN_ID")
    private String openId;

    @Column(name = "union_id")
    private String unionId;
    /**
     * This accessor sits above its field's declaration. Java allows that, and with field access
     * the mapping still comes from the annotation on isDiscount further down.
     */
    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    @Column(name = "handover_Id")
    private String handoverId;
    /**
     * expectedTime and orderByTime are plain Strings. The entity applies no parsing or format
     * check, so their format is whatever the writing code stored.
     */
    @Column(name = "expected_time")
    private String expectedTime;

    @Transient
    private String typeName;
    @Column(name = "order_by_time")
    private String orderByTime;

    public String getIsPresented() {
        return isPresented;
    }

    public void setIsPresented(String isPresented) {
        this.isPresented = isPresented;
    }

    /**
     * The flags are stored as Strings rather than booleans. The entity checks no values, so the
     * accepted codes are defined by the code that writes them.
     */
    @Column(name = "Is_discount")
    private String isDiscount;
    @Column(name = "Is_kitchen_print")
    private String isKitchenPrint;
    @Column(name = "Has_Kitchen_Printed")
    private String hasKitchenPrinted;
    @Column(name = "Is_special")
    private String isSpecial;
    @Column(name = "Vbooker_version")
    private String vbookerVersion;
    @Column(name = "Is_Time_Price")
    private String isTimePrice;
    @Column(name = "is_Presented")
    private String isPresented;
    /**
     * discountAmount and discountNotAmount are Double wrappers and may be null, unlike the
     * primitive discount field above.
     */
    @Column(name = "DISCOUNT_AMOUNT")
    private Double discountAmount;
    @Column(name = "DISCOUNT_NOT_AMOUNT")
    private Double discountNotAmount;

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

    /**
     * saleScale is a transient primitive, so it is 0.0 on each loaded instance and is never
     * stored.
     */
    @Transient
    private double saleScale;

    public double getSaleScale() {
        return saleScale;
    }

    public void setSaleScale(double saleScale) {
        this.saleScale = saleScale;
    }

    /**
     * This transient link to the commodity's info entity is not joined or loaded by Hibernate. It
     * stays null until a caller attaches one with setCommodityInfo.
     */
    @Transient
    private WpCommodityInfoEntity commodityInfo;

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

    /**
     * Keeps the given Date object itself, so later changes to it by the caller show through here.
     */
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

    /**
     * Holds the given entity by reference. Nothing here ties it to commodityId, so the two can
     * disagree if they are set separately.
     */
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

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getDiscountNotAmount() {
        return discountNotAmount;
    }

    /**
     * A plain assignment: no relation to discountAmount or to the primitive discount field is
     * enforced.
     */
    public void setDiscountNotAmount(Double discountNotAmount) {
        this.discountNotAmount = discountNotAmount;
    }
}
