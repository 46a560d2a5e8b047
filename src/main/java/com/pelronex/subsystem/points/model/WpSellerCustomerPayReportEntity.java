/*
 * Maps WP_SELLER_CUSTOMER_PAY_REPORT rows. Each row holds, for one seller, one sell date and one
 * pay type, a total amount and a count of payments. The class only carries values: nothing here
 * computes them, and the mapping declares no unique constraint over seller, date and pay type.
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
 * 会员消费支付方式日报
 */
@Entity
@Table(name = "WP_SELLER_CUSTOMER_PAY_REPORT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerCustomerPayReportEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * sellDate is a TIMESTAMP, so a day stored with a time part will not equal midnight in an
	 * exact comparison.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SELL_DATE")
	private Date sellDate;

	/**
	 * The pay type is free text, and rows for the same seller and day differ by this value.
	 */
	@Column(name = "PAY_TYPE")
	private String payType;

	@Column(name = "PAY_AMOUNT")
	private Double payAmount;

	/**
	 * payCount is a Long while payAmount is a Double, and both are nullable wrappers that load as
	 * null when the column is empty.
	 */
	@Column(name = "PAY_COUNT")
	private Long payCount;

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

	public Date getSellDate() {
		return sellDate;
	}

	public void setSellDate(Date sellDate) {
		this.sellDate = sellDate;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Double payAmount) {
		this.payAmount = payAmount;
	}

	public Long getPayCount() {
		return payCount;
	}

	public void setPayCount(Long payCount) {
		this.payCount = payCount;
	}
}
