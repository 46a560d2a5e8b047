/*
 * Maps one row of WP_SELLER_DISCOUNT_COMM_REPORT: report date, seller, employee name, commodity
 * name, sold quantity, sold amount and total amount. It declares fields only, with no getters or
 * setters, and the @Id on a field makes Hibernate read and write the columns through the fields
 * themselves.
 */
package com.pelronex.subsystem.points.model;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

/** 单品折扣报表（CommodityDiscountStatDao 的 HQL 所读的行，由报表任务生成） */
@Entity
@Table(name = "WP_SELLER_DISCOUNT_COMM_REPORT")
public class WpSellerDiscountCommReportEntity implements IEntity {

    /**
     * The ID comes from the IncrementGenerator class named in the annotation, given the prefix
     * parameter DC. Its exact format depends on that class.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    @GeneratedValue(generator = "paymentableGenerator")
    @GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
                      parameters = { @Parameter(name = "prefix", value = "DC") })
    private String id;

    /**
     * reportDate is a String, not a Date, so filtering or sorting on it compares text.
     */
    @Column(name = "REPORT_DATE")
    private String reportDate;

    @Column(name = "SELLER_ID")
    private String sellerId;

    @Column(name = "EMPLOYEE_NAME")
    private String employeeName;

    @Column(name = "COMMODITY_NAME")
    private String commodityName;

    /**
     * sellNum uses BigDecimal, so fractional quantities keep exact decimal digits, unlike the
     * Double amounts beside it.
     */
    @Column(name = "SELL_NUM")
    private BigDecimal sellNum;

    @Column(name = "SELL_AMOUNT")
    private Double sellAmount;

    @Column(name = "TOTAL_AMOUNT")
    private Double totalAmount;
}
