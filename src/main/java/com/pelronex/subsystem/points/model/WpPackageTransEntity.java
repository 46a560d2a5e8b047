/*
 * Maps one row of WP_PACKAGE_TRANS, which ties a package, a seller and a customer under that
 * seller to three item name and count pairs, a creation timestamp and a parent seller id. Every
 * link here is a plain id string with no JPA association. Loading a row therefore loads nothing
 * else, and Hibernate maps no foreign keys. The item pairs match the template entity's three slots
 * field for field, and the key comes from the uuid.hex generator on first save.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * The generator name hibernate-uuid must match the name used on the id field below, or the key
 * cannot be generated.
 */
@Entity
@Table(name = "WP_PACKAGE_TRANS")
@GenericGenerator(name="hibernate-uuid",strategy="uuid.hex")
/**
 * 服务商套餐商家交易统计
 */
public class WpPackageTransEntity implements IEntity{

    /**
     * Null until first save, then a 32-character hex string from uuid.hex, matching the length of
     * 32.
     */
    @Id
    @GeneratedValue(generator="hibernate-uuid")
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    private String id;
    
    /**
     * 套餐ID
     */
    @Column(name = "PACKAGE_ID")
    private String packageId;
    
    /**
     * 商家下的会员
     */
    @Column(name = "SELLER_CUSTOMER_ID")
    private String sellerCustomerId;
    
    /*
     * 操作的交易商家的Id
     */
    @Column(name = "SELLER_ID")
    private String sellerId;
   
    
    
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    
    /**
     * Kept as text with no mapped relation, so turning it into a seller object needs a separate
     * lookup.
     */
    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }



    /**
     * Same three-slot layout as the template entity; slot 1 is here, and slots 2 and 3 follow the
     * same pattern.
     */
    public String getItemName1() {
        return itemName1;
    }

    public void setItemName1(String itemName1) {
        this.itemName1 = itemName1;
    }

    /**
     * Boxed Long, so a NULL column returns null, and adding counts, for example itemNum1 +
     * itemNum2, throws NullPointerException if either is null.
     */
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
     * Points at a template by its 32-character id string; since this is not a mapped relation,
     * Hibernate carries no change or delete of that template into this value.
     */
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getSellerCustomerId() {
        return sellerCustomerId;
    }

    public void setSellerCustomerId(String sellerCustomerId) {
        this.sellerCustomerId = sellerCustomerId;
    }

    /**
     * TIMESTAMP precision keeps the time of day as well as the date; the value is whatever the
     * caller set, or NULL if unset.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Plain id string with no association, like the other ids in this entity.
     */
    public String getParentSellerId() {
        return parentSellerId;
    }

    public void setParentSellerId(String parentSellerId) {
        this.parentSellerId = parentSellerId;
    }

    
}
