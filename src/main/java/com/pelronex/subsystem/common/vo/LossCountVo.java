/*
 * Holds one commodity's loss line: name, bar code, loss quantity and unit price.
 */
package com.pelronex.subsystem.common.vo;

import java.math.BigDecimal;

/**
 * 描述：盘点详情实体
 */
public class LossCountVo {
    private String commodityName;
    private String barCode;
    /**
     * BigDecimal while commodityPrice is a boxed Double, so combining them needs an explicit
     * conversion, and either may be null.
     */
    private BigDecimal lossNum;
    private Double commodityPrice;

    public LossCountVo() {
    }

    /**
     * Assigns all four fields as given, with no checks, so null values are kept.
     */
    public LossCountVo(String commodityName, String barCode, BigDecimal lossNum, Double commodityPrice) {
        this.commodityName = commodityName;
        this.barCode = barCode;
        this.lossNum = lossNum;
        this.commodityPrice = commodityPrice;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public BigDecimal getLossNum() {
        return lossNum;
    }

    public void setLossNum(BigDecimal lossNum) {
        this.lossNum = lossNum;
    }

    public Double getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(Double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }
}
