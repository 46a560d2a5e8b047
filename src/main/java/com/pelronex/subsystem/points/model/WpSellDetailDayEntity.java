/*
 * Maps one row of the WP_SELL_DETAIL_DAY table as a JPA/Hibernate entity. Each row holds a
 * quantity, four money amounts, commodity and seller keys with their parent keys, a bar code and a
 * sale time. The id is filled in by a custom Hibernate generator at insert, so callers save new
 * instances without setting it. The class has no logic of its own, and every accessor only reads
 * or writes one field.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Implements IEntity from the generic DAO package, so instances can be used wherever that
 * interface is required.
 */
@Entity
@Table(name = "WP_SELL_DETAIL_DAY")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellDetailDayEntity implements IEntity {

    /**
     * The mapping annotations sit on fields, so Hibernate uses field access: it reads and writes
     * these fields directly and bypasses the setters, which means logic added to a setter will not
     * run when rows are loaded.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    @GeneratedValue(generator = "paymentableGenerator")
    @GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
            parameters = {@Parameter(name = "prefix", value = "Sdd")
            })
    private String id;
    /**
     * The quantity is a BigDecimal, so fractional quantities are kept exactly. The amounts below
     * are Double wrappers that read back as null when their column is NULL, so callers must check
     * before unboxing.
     */
    @Column(name = "SELL_NUM")
    private BigDecimal sellNum;
    @Column(name = "COST_AMOUNT")
    private Double costAmount;
    @Column(name = "TOTAL_AMOUNT")
    private Double totalAmount;
    @Column(name = "GAIN_AMOUNT")
    private Double gainAmount;
    @Column(name = "COMMODITY_ID")
    private String commodityId;
    @Column(name = "SELLER_ID")
    private String sellerId;
    @Column(name = "SELL_AMOUNT")
    private Double sellAmount;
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

    public Double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(Double costAmount) {
        this.costAmount = costAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getGainAmount() {
        return gainAmount;
    }

    public void setGainAmount(Double gainAmount) {
        this.gainAmount = gainAmount;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public Double getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(Double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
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

    public Date getSellTime() {
        return sellTime;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so changing that object afterwards also
     * changes this entity's sale time.
     */
    public void setSellTime(Date sellTime) {
        this.sellTime = sellTime;
    }
}
