/*
 * Describes sales for one commodity: its name and type name, stock, quantity sold, and total, sell
 * and gain amounts. Every number is a primitive double, so an unset value reads 0.0 rather than
 * null.
 */
package com.pelronex.subsystem.common.vo;

public class CommoditySellVo {
    private String commodityName;
    private String commodityTypeName;
    /**
     * Not assigned by the six-argument constructor, so it reads 0.0 until setCommodityStock is
     * called.
     */
    private double commodityStock;
    private double sellNum;
    private double totalAmount;
    private double sellAmount;
    /**
     * Stored as given. Nothing here computes it from totalAmount or sellAmount.
     */
    private double gainAmount;

    /**
     * Takes sellNum before the three amounts, in the order totalAmount, sellAmount, gainAmount.
     * All four are doubles, so a swapped argument compiles silently. Example: (name, type, 2,
     * 20.0, 18.0, 5.0) gives sellNum 2, totalAmount 20.0, sellAmount 18.0, gainAmount 5.0 and
     * commodityStock 0.0.
     */
    public CommoditySellVo(String commodityName, String commodityTypeName,  double sellNum,
                           double totalAmount, double sellAmount, double gainAmount) {
        this.commodityName = commodityName;
        this.commodityTypeName = commodityTypeName;
        this.sellNum = sellNum;
        this.totalAmount = totalAmount;
        this.sellAmount = sellAmount;
        this.gainAmount = gainAmount;
    }

    public CommoditySellVo() {
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityTypeName() {
        return commodityTypeName;
    }

    public void setCommodityTypeName(String commodityTypeName) {
        this.commodityTypeName = commodityTypeName;
    }

    public double getCommodityStock() {
        return commodityStock;
    }

    public void setCommodityStock(double commodityStock) {
        this.commodityStock = commodityStock;
    }

    public double getSellNum() {
        return sellNum;
    }

    public void setSellNum(double sellNum) {
        this.sellNum = sellNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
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
}
