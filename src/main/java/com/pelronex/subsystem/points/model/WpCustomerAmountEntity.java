/*
 * Maps WP_CUSTOMER_AMOUNT, one balance for a customer at a seller, with both linked as eager
 * many-to-one entities loaded alongside the row. The amount is a single primitive double that
 * callers overwrite. This class keeps no history and adds nothing, so any new balance must be
 * computed before setAmount.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 客户余额
 */
@Entity
@Table(name = "WP_CUSTOMER_AMOUNT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerAmountEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * No unique constraint on the seller and customer pair is declared, so this mapping does not
	 * block two rows for the same pair.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID")
	private WpSeller seller;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUSTOMER_ID")
	private WpCustomerInfoEntity customerInfo;

	@Column(name = "AMOUNT")
	private double amount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public WpCustomerInfoEntity getCustomerInfo() {
		return customerInfo;
	}

	public void setCustomerInfo(WpCustomerInfoEntity customerInfo) {
		this.customerInfo = customerInfo;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
