/*
 * JPA entity mapped to the WP_ASSEMBLE_INFO table. Each row describes one assembly with up to four
 * component slots, A to D, and each slot has a commodity id, quantity, name and bar code. Each
 * slot also has a separate P-prefixed commodity id, and the row carries the seller, parent seller,
 * work id, assemble type and creation date. The class holds state only: every method is a plain
 * getter or setter, and no values are checked, derived or linked between fields.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description 用于关联同步数据
 */
@Entity
@Table(name = "WP_ASSEMBLE_INFO")
public class WpAssembleInfoForSynEntity implements IEntity {

    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    private String id;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "ASSEMBLE_TYPE")
    private String assembleType;
    @Column(name = "SELLER_ID")
    private String sellerId;
    /**
     * Commodity ids for slots A to D. Nothing in the class requires a slot to be filled, so any of
     * them may be null.
     */
    @Column(name = "A_COMMODITY_ID")
    private String aCommodityId;
    @Column(name = "B_COMMODITY_ID")
    private String bCommodityId;
    @Column(name = "C_COMMODITY_ID")
    private String cCommodityId;
    @Column(name = "D_COMMODITY_ID")
    private String dCommodityId;
    /**
     * Quantities are boxed Integers, so a null (no value) stays distinct from an explicit zero.
     * Callers that unbox them must handle null.
     */
    @Column(name = "A_COMMODITY_NUM")
    private Integer aCommodityNum;
    @Column(name = "B_COMMODITY_NUM")
    private Integer bCommodityNum;
    @Column(name = "C_COMMODITY_NUM")
    private Integer cCommodityNum;
    @Column(name = "D_COMMODITY_NUM")
    private Integer dCommodityNum;
    @Column(name = "WORK_ID")
    private String workId;
    @Column(name = "PARENT_SELLER_ID")
    private String parentSellerId;
    /**
     * One P-prefixed commodity id per slot, stored beside the slot's own id. This class does not
     * tie them to parentSellerId or to each other.
     */
    @Column(name = "P_A_COMMODITY_ID")
    private String pACommodityId;
    @Column(name = "P_B_COMMODITY_ID")
    private String pBCommodityId;
    @Column(name = "P_C_COMMODITY_ID")
    private String pCCommodityId;
    @Column(name = "P_D_COMMODITY_ID")
    private String pDCommodityId;
    /**
     * Display name and bar code for each slot, stored with the row beside the commodity id rather
     * than loaded by a join.
     */
    @Column(name = "A_COMMODITY_NAME")
    private String aCommodityName;
    @Column(name = "A_BAR_CODE")
    private String aBarCode;
    @Column(name = "B_COMMODITY_NAME")
    private String bCommodityName;
    @Column(name = "B_BAR_CODE")
    private String bBarCode;

    @Column(name = "C_COMMODITY_NAME")
    private String cCommodityName;
    @Column(name = "C_BAR_CODE")
    private String cBarCode;
    @Column(name = "D_COMMODITY_NAME")
    private String dCommodityName;
    @Column(name = "D_BAR_CODE")
    private String dBarCode;


    /**
     * The accessors only copy references, so a Date passed in or returned is shared with the
     * caller, and changing it changes the entity's value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getAssembleType() {
        return assembleType;
    }

    public void setAssembleType(String assembleType) {
        this.assembleType = assembleType;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * A lowercase letter follows "get" here, so bean introspection reports the property as
     * aCommodityId, matching the field name. The same pattern holds for the other slot accessors.
     */
    public String getaCommodityId() {
        return aCommodityId;
    }

    public void setaCommodityId(String aCommodityId) {
        this.aCommodityId = aCommodityId;
    }

    public String getbCommodityId() {
        return bCommodityId;
    }

    public void setbCommodityId(String bCommodityId) {
        this.bCommodityId = bCommodityId;
    }

    public String getcCommodityId() {
        return cCommodityId;
    }

    public void setcCommodityId(String cCommodityId) {
        this.cCommodityId = cCommodityId;
    }

    public String getdCommodityId() {
        return dCommodityId;
    }

    public void setdCommodityId(String dCommodityId) {
        this.dCommodityId = dCommodityId;
    }

    /**
     * The accessors for the A quantity come later, after the workId pair, not here with B to D.
     */
    public Integer getbCommodityNum() {
        return bCommodityNum;
    }

    public void setbCommodityNum(Integer bCommodityNum) {
        this.bCommodityNum = bCommodityNum;
    }

    public Integer getcCommodityNum() {
        return cCommodityNum;
    }

    public void setcCommodityNum(Integer cCommodityNum) {
        this.cCommodityNum = cCommodityNum;
    }

    public Integer getdCommodityNum() {
        return dCommodityNum;
    }

    public void setdCommodityNum(Integer dCommodityNum) {
        this.dCommodityNum = dCommodityNum;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public Integer getaCommodityNum() {
        return aCommodityNum;
    }

    public void setaCommodityNum(Integer aCommodityNum) {
        this.aCommodityNum = aCommodityNum;
    }

    public String getParentSellerId() {
        return parentSellerId;
    }

    public void setParentSellerId(String parentSellerId) {
        this.parentSellerId = parentSellerId;
    }

    /**
     * Bean introspection names this property pACommodityId, the same as the field, because the
     * character after "get" is lowercase.
     */
    public String getpACommodityId() {
        return pACommodityId;
    }

    public void setpACommodityId(String pACommodityId) {
        this.pACommodityId = pACommodityId;
    }

    public String getpBCommodityId() {
        return pBCommodityId;
    }

    public void setpBCommodityId(String pBCommodityId) {
        this.pBCommodityId = pBCommodityId;
    }

    public String getpCCommodityId() {
        return pCCommodityId;
    }

    public void setpCCommodityId(String pCCommodityId) {
        this.pCCommodityId = pCCommodityId;
    }

    public String getpDCommodityId() {
        return pDCommodityId;
    }

    public void setpDCommodityId(String pDCommodityId) {
        this.pDCommodityId = pDCommodityId;
    }

    public String getaCommodityName() {
        return aCommodityName;
    }

    public void setaCommodityName(String aCommodityName) {
        this.aCommodityName = aCommodityName;
    }

    public String getbCommodityName() {
        return bCommodityName;
    }

    public void setbCommodityName(String bCommodityName) {
        this.bCommodityName = bCommodityName;
    }

    public String getcCommodityName() {
        return cCommodityName;
    }

    public void setcCommodityName(String cCommodityName) {
        this.cCommodityName = cCommodityName;
    }

    public String getdCommodityName() {
        return dCommodityName;
    }

    public void setdCommodityName(String dCommodityName) {
        this.dCommodityName = dCommodityName;
    }

    /**
     * Bar-code accessors for slots A to D close the class. Like the other fields, they accept any
     * string or null with no format check.
     */
    public String getaBarCode() {
        return aBarCode;
    }

    public void setaBarCode(String aBarCode) {
        this.aBarCode = aBarCode;
    }

    public String getbBarCode() {
        return bBarCode;
    }

    public void setbBarCode(String bBarCode) {
        this.bBarCode = bBarCode;
    }

    public String getcBarCode() {
        return cBarCode;
    }

    public void setcBarCode(String cBarCode) {
        this.cBarCode = cBarCode;
    }

    public String getdBarCode() {
        return dBarCode;
    }

    public void setdBarCode(String dBarCode) {
        this.dBarCode = dBarCode;
    }
}
