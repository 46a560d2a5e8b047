/*
 * Carries one purchase-detail row of a branch report: the date as text, a seller and its parent
 * seller, the purchase and detail ids, quantity, price, quantity sent and commodity id. All fields
 * start null. Values come either from the nine-argument constructor or from the setters, and
 * nothing here checks, rounds or derives them from one another.
 */
package com.pelronex.subsystem.common.vo;

public class BranchPurchaseReportVo {
    private String reportDate;
    private String sellerId;
    /**
     * Kept separate from sellerId so a row can name both a seller and the seller above it. Nothing
     * here requires the two to differ or either to be set.
     */
    private String parentSellerId;
    private String purchaseId;
    private String purchaseDetailId;
    /**
     * Quantities and price are boxed Double, so an unset value reads as null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    private Double purchaseNum;
    private Double purchasePrice;
    /**
     * Stored independently of purchaseNum. Nothing here keeps the quantity sent at or below the
     * quantity purchased.
     */
    private Double sendCommodityNum;
    private String commodityId;
    public BranchPurchaseReportVo() {
    }
    /**
     * The three Double arguments arrive in the order purchaseNum, purchasePrice, sendCommodityNum,
     * and the six String arguments are likewise interchangeable by type. Swapping two same-typed
     * arguments compiles without warning and silently stores values in the wrong fields.
     */
    public BranchPurchaseReportVo(String reportDate, String sellerId,
                                  String parentSellerId, String purchaseId, String purchaseDetailId,
                                  Double purchaseNum, Double purchasePrice, Double sendCommodityNum,
                                  String commodityId) {
        this.reportDate = reportDate;
        this.sellerId = sellerId;
        this.parentSellerId = parentSellerId;
        this.purchaseId = purchaseId;
        this.purchaseDetailId = purchaseDetailId;
        this.purchaseNum = purchaseNum;
        this.purchasePrice = purchasePrice;
        this.sendCommodityNum = sendCommodityNum;
        this.commodityId = commodityId;
    }
    public String getReportDate() {
        return reportDate;
    }
    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
    public String getSellerId() {
        return sellerId;
    }
    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
    public String getParentSellerId() {
        return parentSellerId;
    }
    public void setParentSellerId(String parentSellerId) {
        this.parentSellerId = parentSellerId;
    }
    public String getPurchaseId() {
        return purchaseId;
    }
    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }
    public String getPurchaseDetailId() {
        return purchaseDetailId;
    }
    public void setPurchaseDetailId(String purchaseDetailId) {
        this.purchaseDetailId = purchaseDetailId;
    }
    public Double getPurchaseNum() {
        return purchaseNum;
    }
    public void setPurchaseNum(Double purchaseNum) {
        this.purchaseNum = purchaseNum;
    }
    public Double getPurchasePrice() {
        return purchasePrice;
    }
    public void setPurchasePrice(Double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
    public Double getSendCommodityNum() {
        return sendCommodityNum;
    }
    public void setSendCommodityNum(Double sendCommodityNum) {
        this.sendCommodityNum = sendCommodityNum;
    }
    public String getCommodityId() {
        return commodityId;
    }
    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

}
