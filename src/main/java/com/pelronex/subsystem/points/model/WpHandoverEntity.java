/*
 * Holds one WP_HANDOVER row: seller, parent seller, employee, work id and name, a start and end
 * time, a status string and several dozen Double totals split by payment channel and by kind of
 * movement. The class only carries values and computes nothing, so every total is whatever the
 * writer or the database put there. Two @Transient totals exist only in memory and are gone after
 * a reload.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "WP_HANDOVER")
public class WpHandoverEntity implements IEntity {

    /**
     * No generator is declared, so code must assign a unique id of at most 32 characters before
     * saving; Hibernate rejects a save with a null id because the id must be assigned manually
     * here.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    private String id;

    @Column(name = "SELLER_ID")
    private String sellerId;

    @Column(name = "EMPLOYEE_ID")
    private String employeeId;

    @Column(name = "WORK_ID")
    private String workId;

    @Column(name = "WORK_NAME")
    private String workName;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "START_TIME")
    private Date startTime;

    /**
     * Nothing here checks that END_TIME is after START_TIME or that it is set at all, so an open
     * record simply has a null end time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "END_TIME")
    private Date endTime;

    /**
     * Status is free text; the mapping places no limit on which strings may be stored.
     */
    @Column(name = "status")
    private String status;

    /**
     * Counts are Double rather than an integer type, so fractional quantities are accepted and a
     * count with no stored value reads back as null, not 0.
     */
    @Column(name = "COMMODITY_NUM")
    private Double commodityNum;

    @Column(name = "SELL_NUM")
    private Double sellNum;

    /**
     * Field and column names differ here: HQL must say returnAmount while native SQL must say
     * REFUND_AMOUNT.
     */
    @Column(name = "REFUND_AMOUNT")
    private Double returnAmount;

    /**
     * None of these Double columns sets nullable or a default, so any of them may load as null
     * when the row holds no value.
     */
    @Column(name = "BACK_AMOUNT")
    private Double backAmount;

    @Column(name = "SELL_AMOUNT")
    private Double sellAmount;

    /**
     * TOTAL_AMOUNT is stored as given and is never recomputed from the channel columns, so it only
     * matches their sum if the writing code keeps it so.
     */
    @Column(name = "TOTAL_AMOUNT")
    private Double totalAmount;

    @Column(name = "TIMEPAY_AMOUNT")
    private Double timepayAmount;

    @Column(name = "ALIPAY_AMOUNT")
    private Double alipayAmount;

    @Column(name = "CASH_AMOUNT")
    private Double cashAmount;

    @Column(name = "WXPAY_AMOUNT")
    private Double wxpayAmount;

    @Column(name = "UNIONPAY_AMOUNT")
    private Double unionpayAmount;

    @Column(name = "POINTSPAY_AMOUNT")
    private Double pointspayAmount;

    @Column(name = "PREPAY_AMOUNT")
    private Double prepayAmount;

    @Column(name = "SUBSCRIPTION_AMOUNT")
    private Double subscriptionAmount;

    @Column(name = "PETTY_CASH")
    private Double pettyCash;

    @Column(name = "PRE_AMOUNT")
    private Double preAmount;

    @Column(name = "PRESENT_AMOUNT")
    private Double presentAmount;

    /**
     * The return_, reverse_ and pre_ families parallel the plain channel columns (cash, alipay,
     * wxpay, unionpay, prepay, customer, free) as separately stored values; none of them is
     * derived from another in this class.
     */
    @Column(name = "return_cash_amount")
    private Double returnCashAmount;

    @Column(name = "reverse_sell_amount")
    private Double reverseSellAmount;

    @Column(name = "reverse_cash_amount")
    private Double reverseCashAmount;

    @Column(name = "pre_cash_amount")
    private Double preCashAmount;

    @Column(name = "recharge_num")
    private Double rechargeNum;

    @Column(name = "input_amount")
    private Double inputAmount;

    @Column(name = "pre_alipay_amount")
    private Double preAlipayAmount;

    /**
     * Each online variant is its own column beside the plain one, for example preAlipayAmount next
     * to preAlipayOnlineAmount, so a report that wants both must add the two itself.
     */
    @Column(name = "pre_alipay_online_amount")
    private Double preAlipayOnlineAmount;

    @Column(name = "pre_wxpay_amount")
    private Double preWxpayAmount;

    @Column(name = "pre_wxpay_online_amount")
    private Double preWxpayOnlineAmount;

    @Column(name = "pre_unionpay_amount")
    private Double preUnionpayAmount;

    @Column(name = "ALIPAY_ONLINE_AMOUNT")
    private Double alipayOnlineAmount;

    @Column(name = "WXPAY_ONLINE_AMOUNT")
    private Double wxpayOnlineAmount;

    @Column(name = "reverse_prepay_amount")
    private Double reversePrepayAmount;

    @Column(name = "return_prepay_amount")
    private Double returnPrepayAmount;

    /**
     * customer_amount, meituan_amount and free_amount sit alongside the other channel totals and
     * are plain nullable columns like them.
     */
    @Column(name = "customer_amount")
    private Double customerAmount;
    @Column(name = "meituan_amount")
    private Double meituanAmount;
    @Column(name = "free_amount")
    private Double freeAmount;

    @Column(name = "reverse_unionpay_amount")
    private Double reverseUnionpayAmount;

    @Column(name = "reverse_wxpay_amount")
    private Double reverseWxpayAmount;

    @Column(name = "reverse_wxpay_online_amount")
    private Double reverseWxpayOnlineAmount;

    @Column(name = "reverse_alipay_amount")
    private Double reverseAlipayAmount;

    @Column(name = "reverse_alipay_online_amount")
    private Double reverseAlipayOnlineAmount;

    /**
     * reverse_customer_amount and reverse_free_amount pair with customer_amount and free_amount
     * the same way the other reverse_ columns pair with their channels.
     */
    @Column(name = "reverse_customer_amount")
    private Double reverseCustomerAmount;
    @Column(name = "reverse_free_amount")
    private Double reverseFreeAmount;

    @Transient
    private Double returnPayAmount;
    /**
     * Like returnPayAmount, reversePayAmount is memory-only and separate from the stored reverse_
     * channel columns, so code that needs it must fill it again after each load.
     */
    @Transient
    private Double reversePayAmount;

    /**
     * Accessors below only read and write their field, so calling code does all arithmetic and
     * null handling.
     */
    public Double getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(Double freeAmount) {
        this.freeAmount = freeAmount;
    }

    public Double getMeituanAmount() {
        return meituanAmount;
    }

    public void setMeituanAmount(Double meituanAmount) {
        this.meituanAmount = meituanAmount;
    }

    public Double getCustomerAmount() {
        return customerAmount;
    }

    public void setCustomerAmount(Double customerAmount) {
        this.customerAmount = customerAmount;
    }

    public Double getReturnCashAmount() {
        return returnCashAmount;
    }

    public void setReturnCashAmount(Double returnCashAmount) {
        this.returnCashAmount = returnCashAmount;
    }

    public Double getReverseSellAmount() {
        return reverseSellAmount;
    }

    public void setReverseSellAmount(Double reverseSellAmount) {
        this.reverseSellAmount = reverseSellAmount;
    }

    public Double getReverseCashAmount() {
        return reverseCashAmount;
    }

    public void setReverseCashAmount(Double reverseCashAmount) {
        this.reverseCashAmount = reverseCashAmount;
    }

    @Column(name = "PARENT_SELLER_ID")
    private String parentSellerId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the REFUND_AMOUNT column despite the getter name.
     */
    public Double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(Double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public Double getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(Double sellAmount) {
        this.sellAmount = sellAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getTimepayAmount() {
        return timepayAmount;
    }

    public void setTimepayAmount(Double timepayAmount) {
        this.timepayAmount = timepayAmount;
    }

    public Double getAlipayAmount() {
        return alipayAmount;
    }

    public void setAlipayAmount(Double alipayAmount) {
        this.alipayAmount = alipayAmount;
    }

    public Double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(Double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Double getWxpayAmount() {
        return wxpayAmount;
    }

    public void setWxpayAmount(Double wxpayAmount) {
        this.wxpayAmount = wxpayAmount;
    }

    public Double getUnionpayAmount() {
        return unionpayAmount;
    }

    public void setUnionpayAmount(Double unionpayAmount) {
        this.unionpayAmount = unionpayAmount;
    }

    public Double getPointspayAmount() {
        return pointspayAmount;
    }

    public void setPointspayAmount(Double pointspayAmount) {
        this.pointspayAmount = pointspayAmount;
    }

    public Double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(Double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public Double getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public void setSubscriptionAmount(Double subscriptionAmount) {
        this.subscriptionAmount = subscriptionAmount;
    }

    public Double getPettyCash() {
        return pettyCash;
    }

    public void setPettyCash(Double pettyCash) {
        this.pettyCash = pettyCash;
    }

    public Double getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(Double preAmount) {
        this.preAmount = preAmount;
    }

    public Double getPresentAmount() {
        return presentAmount;
    }

    public void setPresentAmount(Double presentAmount) {
        this.presentAmount = presentAmount;
    }

    public String getParentSellerId() {
        return parentSellerId;
    }

    public void setParentSellerId(String parentSellerId) {
        this.parentSellerId = parentSellerId;
    }

    public Double getPreCashAmount() {
        return preCashAmount;
    }

    public void setPreCashAmount(Double preCashAmount) {
        this.preCashAmount = preCashAmount;
    }

    public Double getInputAmount() {
        return inputAmount;
    }

    public void setInputAmount(Double inputAmount) {
        this.inputAmount = inputAmount;
    }

    public Double getPreAlipayAmount() {
        return preAlipayAmount;
    }

    public Double getAlipayOnlineAmount() {
        return alipayOnlineAmount;
    }

    public void setPreAlipayAmount(Double preAlipayAmount) {
        this.preAlipayAmount = preAlipayAmount;
    }

    public Double getPreAlipayOnlineAmount() {
        return preAlipayOnlineAmount;
    }

    public void setPreAlipayOnlineAmount(Double preAlipayOnlineAmount) {
        this.preAlipayOnlineAmount = preAlipayOnlineAmount;
    }

    public Double getPreWxpayAmount() {
        return preWxpayAmount;
    }

    public void setPreWxpayAmount(Double preWxpayAmount) {
        this.preWxpayAmount = preWxpayAmount;
    }

    public Double getPreWxpayOnlineAmount() {
        return preWxpayOnlineAmount;
    }

    public void setPreWxpayOnlineAmount(Double preWxpayOnlineAmount) {
        this.preWxpayOnlineAmount = preWxpayOnlineAmount;
    }

    public Double getPreUnionpayAmount() {
        return preUnionpayAmount;
    }

    public void setPreUnionpayAmount(Double preUnionpayAmount) {
        this.preUnionpayAmount = preUnionpayAmount;
    }

    public void setAlipayOnlineAmount(Double alipayOnlineAmount) {
        this.alipayOnlineAmount = alipayOnlineAmount;
    }

    public Double getWxpayOnlineAmount() {
        return wxpayOnlineAmount;
    }

    public void setWxpayOnlineAmount(Double wxpayOnlineAmount) {
        this.wxpayOnlineAmount = wxpayOnlineAmount;
    }

    /**
     * Returns null on any entity just read from WP_HANDOVER, since this value is never loaded.
     */
    public Double getReturnPayAmount() {
        return returnPayAmount;
    }

    public Double getReversePayAmount() {
        return reversePayAmount;
    }

    public void setReversePayAmount(Double reversePayAmount) {
        this.reversePayAmount = reversePayAmount;
    }

    public void setReturnPayAmount(Double returnPayAmount) {
        this.returnPayAmount = returnPayAmount;
    }

    public Double getReversePrepayAmount() {
        return reversePrepayAmount;
    }

    public void setReversePrepayAmount(Double reversePrepayAmount) {
        this.reversePrepayAmount = reversePrepayAmount;
    }

    public Double getReturnPrepayAmount() {
        return returnPrepayAmount;
    }

    public void setReturnPrepayAmount(Double returnPrepayAmount) {
        this.returnPrepayAmount = returnPrepayAmount;
    }

    /**
     * Returns the boxed Double, so arithmetic on the result must check for null first or it throws
     * NullPointerException on unboxing.
     */
    public Double getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(Double commodityNum) {
        this.commodityNum = commodityNum;
    }

    public Double getSellNum() {
        return sellNum;
    }

    public void setSellNum(Double sellNum) {
        this.sellNum = sellNum;
    }

    public Double getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(Double rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    /**
     * BACK_AMOUNT is a column of its own and is neither summed into nor taken from any other
     * amount here.
     */
    public Double getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(Double backAmount) {
        this.backAmount = backAmount;
    }

    public Double getReverseUnionpayAmount() {
        return reverseUnionpayAmount;
    }

    public void setReverseUnionpayAmount(Double reverseUnionpayAmount) {
        this.reverseUnionpayAmount = reverseUnionpayAmount;
    }

    public Double getReverseWxpayAmount() {
        return reverseWxpayAmount;
    }

    public void setReverseWxpayAmount(Double reverseWxpayAmount) {
        this.reverseWxpayAmount = reverseWxpayAmount;
    }

    public Double getReverseWxpayOnlineAmount() {
        return reverseWxpayOnlineAmount;
    }

    public void setReverseWxpayOnlineAmount(Double reverseWxpayOnlineAmount) {
        this.reverseWxpayOnlineAmount = reverseWxpayOnlineAmount;
    }

    public Double getReverseAlipayAmount() {
        return reverseAlipayAmount;
    }

    public void setReverseAlipayAmount(Double reverseAlipayAmount) {
        this.reverseAlipayAmount = reverseAlipayAmount;
    }

    public Double getReverseAlipayOnlineAmount() {
        return reverseAlipayOnlineAmount;
    }

    public void setReverseAlipayOnlineAmount(Double reverseAlipayOnlineAmount) {
        this.reverseAlipayOnlineAmount = reverseAlipayOnlineAmount;
    }

    public Double getReverseCustomerAmount() {
        return reverseCustomerAmount;
    }

    public void setReverseCustomerAmount(Double reverseCustomerAmount) {
        this.reverseCustomerAmount = reverseCustomerAmount;
    }

    /**
     * Last stored reverse column; like the rest it may be null, and nothing here ties it to the
     * other totals.
     */
    public Double getReverseFreeAmount() {
        return reverseFreeAmount;
    }

    public void setReverseFreeAmount(Double reverseFreeAmount) {
        this.reverseFreeAmount = reverseFreeAmount;
    }
}
