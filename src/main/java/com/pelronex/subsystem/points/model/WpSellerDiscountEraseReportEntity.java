/*
 * Maps one row of WP_SELLER_DISCOUNT_ERASE_REPORT. A row holds a report date, seller, employee
 * name, a discount value, discounted and not-discounted amounts and an erase-zero amount. Only
 * fields are declared, and the @Id on a field makes Hibernate use field access.
 */
package com.pelronex.subsystem.points.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

/** 整单折扣/抹零报表（WholeDiscountStatDao、EraseZeroStatDao 所读的行，由报表任务生成） */
@Entity
@Table(name = "WP_SELLER_DISCOUNT_ERASE_REPORT")
public class WpSellerDiscountEraseReportEntity implements IEntity {

    /**
     * This uses the same IncrementGenerator class as the commodity discount report, but with
     * prefix DE. The generator name paymentableGenerator is declared on this field itself.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    @GeneratedValue(generator = "paymentableGenerator")
    @GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
                      parameters = { @Parameter(name = "prefix", value = "DE") })
    private String id;

    /**
     * The report date is text, so queries compare it as a string.
     */
    @Column(name = "REPORT_DATE")
    private String reportDate;

    @Column(name = "SELLER_ID")
    private String sellerId;

    @Column(name = "EMPLOYEE_NAME")
    private String employeeName;

    /**
     * discount and the three amounts are nullable Doubles. The mapping does not relate them, so no
     * total is checked against its parts.
     */
    @Column(name = "DISCOUNT")
    private Double discount;

    @Column(name = "DISCOUNT_AMOUNT")
    private Double discountAmount;

    @Column(name = "DISCOUNT_NOT_AMOUNT")
    private Double discountNotAmount;

    @Column(name = "ERASE_ZERO_AMOUNT")
    private Double eraseZeroAmount;
}
