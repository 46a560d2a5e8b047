/*
 * Carries two boxed Double totals for one sale: the discounted amount and the amount kept out of
 * discounting. They are filled either by the two-argument constructor or by the setters after the
 * empty one.
 */
package com.pelronex.subsystem.common.vo;

public class SellInfoVo {
    //优惠打折金额(该单保持不变)
    private Double sumDiscountAmount;
    //优惠未参与打折金额(该单保持不变)
    private Double sumDiscountNotAmount;

    /**
     * Stores both totals as given with no check; null is accepted, so callers must test before
     * unboxing.
     */
    public SellInfoVo(Double sumDiscountAmount, Double sumDiscountNotAmount) {
        this.sumDiscountAmount = sumDiscountAmount;
        this.sumDiscountNotAmount = sumDiscountNotAmount;
    }

    /**
     * Leaves both totals null until the setters are called.
     */
    public SellInfoVo() {
    }

    public Double getSumDiscountAmount() {
        return sumDiscountAmount;
    }

    public void setSumDiscountAmount(Double sumDiscountAmount) {
        this.sumDiscountAmount = sumDiscountAmount;
    }

    public Double getSumDiscountNotAmount() {
        return sumDiscountNotAmount;
    }

    public void setSumDiscountNotAmount(Double sumDiscountNotAmount) {
        this.sumDiscountNotAmount = sumDiscountNotAmount;
    }
}
