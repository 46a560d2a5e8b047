/*
 * Maps one row of WP_SELLER_POINTS, which holds point, commission and withdrawal amounts for one
 * seller keyed by a SELLER_ID string. The amounts are Double wrappers, so any of them may be null,
 * and arithmetic on them must handle null before unboxing. Three more values, accountQuota,
 * saleScale and commissionScale, are transient: they are never read from or written to the table
 * and live only on the instance where they were set. The first two share their names with
 * persisted columns of WpSellerExt.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "WP_SELLER_POINTS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerPoints implements IEntity {

	/**
	 * Generated on save by uuid.hex as a 32-character hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * A NULL column stays null in this Double. For example, getSalePoints() + 1 on a new instance
	 * unboxes null and throws NullPointerException.
	 */
	@Column(name = "EXCHANGE_POINTS")
	private Double exchangePoints;

	@Column(name = "SALE_POINTS")
	private Double salePoints;

	@Column(name = "RECHARGE_POINTS")
	private Double rechargePoints;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "COMMISSION_INCOME")
	private Double commissionIncome;

	@Column(name = "COMMISSION_EXPEND")
	private Double commissionExpend;

	//用户累计佣金收益
	@Column(name = "CUSTOMER_COMMISSION_INCOME")
	private Double customerCommissionIncome;

	/**
	 * Customer commission income and expend sit in columns separate from the seller commission
	 * pair above, and nothing here keeps any total across the pairs.
	 */
	@Column(name = "CUSTOMER_COMMISSION_EXPEND")
	private Double customerCommissionExpend;
	
	@Column(name = "WITHDRAW_CASH")
	private Double withdrawCash;

	@Column(name = "ECODE")
	private String ecode;

	@Column(name = "IS_DELETE")
	private String isDelete;
	
	@Transient
	private long accountQuota;

	@Transient
	private long saleScale;

	@Transient
	private long commissionScale;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Double getExchangePoints() {
		return exchangePoints;
	}

	public void setExchangePoints(Double exchangePoints) {
		this.exchangePoints = exchangePoints;
	}

	public Double getSalePoints() {
		return salePoints;
	}

	public void setSalePoints(Double salePoints) {
		this.salePoints = salePoints;
	}

	public Double getRechargePoints() {
		return rechargePoints;
	}

	public void setRechargePoints(Double rechargePoints) {
		this.rechargePoints = rechargePoints;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	/**
	 * May return null, as with every amount getter in this class.
	 */
	public Double getCommissionIncome() {
		return commissionIncome;
	}

	public void setCommissionIncome(Double commissionIncome) {
		this.commissionIncome = commissionIncome;
	}

	public Double getCommissionExpend() {
		return commissionExpend;
	}

	public void setCommissionExpend(Double commissionExpend) {
		this.commissionExpend = commissionExpend;
	}

	/**
	 * Returns 0 unless setAccountQuota was called on this same instance. The same holds for
	 * getSaleScale and getCommissionScale.
	 */
	public long getAccountQuota() {
		return accountQuota;
	}

	public void setAccountQuota(long accountQuota) {
		this.accountQuota = accountQuota;
	}

	public long getSaleScale() {
		return saleScale;
	}

	public void setSaleScale(long saleScale) {
		this.saleScale = saleScale;
	}

	public long getCommissionScale() {
		return commissionScale;
	}

	public void setCommissionScale(long commissionScale) {
		this.commissionScale = commissionScale;
	}

	public Double getWithdrawCash() {
		return withdrawCash;
	}

	public void setWithdrawCash(Double withdrawCash) {
		this.withdrawCash = withdrawCash;
	}

	public Double getCustomerCommissionIncome() {
		return customerCommissionIncome;
	}

	public void setCustomerCommissionIncome(Double customerCommissionIncome) {
		this.customerCommissionIncome = customerCommissionIncome;
	}

	public Double getCustomerCommissionExpend() {
		return customerCommissionExpend;
	}

	public void setCustomerCommissionExpend(Double customerCommissionExpend) {
		this.customerCommissionExpend = customerCommissionExpend;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

}
