/*
 * Maps one row of WP_PACKAGE_TPL, a seller's package template. It holds an original and a current
 * price, a sort value, three item name and count slots, a creation timestamp and a parent seller
 * id. The seller and the commodity are real many-to-one associations that load eagerly, so reading
 * a template also reads those two rows. packageInfoNum exists only in memory: Hibernate never
 * reads or writes it, and it stays 0 until a caller sets it. All other members are plain getters
 * and setters with no checks.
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
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * Registers the generator named hibernate-uuid with the uuid.hex strategy; the id field refers to
 * it by that exact name, so the two names must change together.
 */
@Entity
@Table(name = "WP_PACKAGE_TPL")
@GenericGenerator(name="hibernate-uuid",strategy="uuid.hex")
/**
 * 服务商套餐模板
 */
public class WpPackageTplEntity implements IEntity{

    /**
     * Filled on first save with a 32-character hex string, which fits the declared length of 32;
     * before that it is null.
     */
    @Id
    @GeneratedValue(generator="hibernate-uuid")
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    private String id;
    
    /**
     * 套餐名称
     */
    @Column(name = "NAME", length = 30)
    private String name;
    
    
    /**
     * Both prices are boxed Double values, so a NULL column comes back as null, and arithmetic
     * such as oriPrice - price then throws NullPointerException on unboxing.
     */
    @Column(name = "ORI_PRICE", length = 30)
    /**
     * 原價
     */
    private Double oriPrice;
    
    /**
     * 现价
     */
    @Column(name = "price", length = 30)
    private Double price;
    
    /**
     * No length is given, so JPA's default string length of 255 applies when a schema is generated
     * from this mapping.
     */
    @Column(name = "remark")
    /**
     * 备注
     */
    private String remark;
    
    /**
     * 排序
     */
    @Column(name = "SEQUENCE")
    private Long sequence;
    
    /*
     * 服务商
     */
    @ManyToOne(fetch=FetchType.EAGER)
    @JoinColumn(name="SELLER_ID")
    private WpSeller seller;
    
    
    /**
     * 货物
     */
    @ManyToOne(fetch=FetchType.EAGER)
    @JoinColumn(name="COMMODITY_ID")
    private WpCommodityInfoEntity commodityInfo;
    
    /**
     * 项目名称1
     */
    @Column(name = "ITEM_NAME1")
    private String itemName1;
    
    /**
     * 项目数量1
     */
    @Column(name = "ITEM_NUM1")
    private Long itemNum1;
    
    
    /**
     * 项目名称2
     */
    @Column(name = "ITEM_NAME2")
    private String itemName2;
    
    /**
     * 项目数量2
     */
    @Column(name = "ITEM_NUM2")
    private Long itemNum2;
    
    
    /**
     * 项目名称3
     */
    @Column(name = "ITEM_NAME3")
    private String itemName3;
    
    /**
     * 项目数量3
     */
    @Column(name = "ITEM_NUM3")
    private Long itemNum3;
    
    /**
     * 创建时间
     */
    @Column(name = "CREATE_TIME")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createTime;
    
    /**
     * 服务商父ID
     */
    @Column(name = "PARENT_SELLER_ID")
    private String parentSellerId;
    
    /**
     * 商家已经购买套餐的数量
     */
    @Transient
    private long packageInfoNum=0;
    

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Boxed Long that is null when the column is empty, so any sort by this value has to decide
     * where null rows go.
     */
    public Long getSequence() {
        return sequence;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    /**
     * The eager fetch loads the seller together with the template through SELLER_ID, so this does
     * no lazy load; it returns null when SELLER_ID is empty.
     */
    public WpSeller getSeller() {
        return seller;
    }

    public void setSeller(WpSeller seller) {
        this.seller = seller;
    }

    public Double getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(Double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A template's contents are three fixed name and count pairs; slots 2 and 3 below work the
     * same way as slot 1, and an unused slot simply holds nulls.
     */
    public String getItemName1() {
        return itemName1;
    }

    public void setItemName1(String itemName1) {
        this.itemName1 = itemName1;
    }

    public Long getItemNum1() {
        return itemNum1;
    }

    public void setItemNum1(Long itemNum1) {
        this.itemNum1 = itemNum1;
    }

    public String getItemName2() {
        return itemName2;
    }

    public void setItemName2(String itemName2) {
        this.itemName2 = itemName2;
    }

    public Long getItemNum2() {
        return itemNum2;
    }

    public void setItemNum2(Long itemNum2) {
        this.itemNum2 = itemNum2;
    }

    public String getItemName3() {
        return itemName3;
    }

    public void setItemName3(String itemName3) {
        this.itemName3 = itemName3;
    }

    public Long getItemNum3() {
        return itemNum3;
    }

    public void setItemNum3(Long itemNum3) {
        this.itemNum3 = itemNum3;
    }

    /**
     * Every freshly loaded template returns 0 here, because the field is transient and its
     * initializer is the only source of a value until setPackageInfoNum is called.
     */
    public long getPackageInfoNum() {
        return packageInfoNum;
    }

    public void setPackageInfoNum(long packageInfoNum) {
        this.packageInfoNum = packageInfoNum;
    }

    /**
     * Stored with TIMESTAMP precision, so both date and time are kept; nothing in this class fills
     * it, and if it is unset at save it is written as NULL.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Loaded eagerly through COMMODITY_ID along with the template; null when that column is empty.
     */
    public WpCommodityInfoEntity getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
        this.commodityInfo = commodityInfo;
    }

    /**
     * Held as a bare id string, not an association, so no parent seller row is loaded and
     * Hibernate maps no foreign key for it.
     */
    public String getParentSellerId() {
        return parentSellerId;
    }

    public void setParentSellerId(String parentSellerId) {
        this.parentSellerId = parentSellerId;
    }
    
    
}
