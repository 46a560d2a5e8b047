/*
 * Maps WP_ARRIVAL_INFO. Each row records, for one seller, the purchase and supplier it belongs to,
 * the quantity, total and paid amounts, the payment status and dates, and several work id and name
 * pairs. References are plain string ids with copied names, so no related rows are loaded.
 * nowPayAmount lives only in memory and is never written to the table.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 到货单信息
 */
@Entity
@Table(name = "WP_ARRIVAL_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpArrivalInfoEntity implements IEntity {

	/**
	 * Generated as a 32-character hex UUID on first save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Kept as its own column; this class does not derive it from sellerId or check it against
	 * sellerId.
	 */
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "PURCHASE_ID")
	private String purchaseId;

	@Column(name = "PURCHASE_TYPE")
	private String purchaseType;

	@Column(name = "PURCHASE_DATE")
	private Date purchaseDate;

	@Column(name = "ARRIVAL_DATE")
	private Date arrivalDate;

	@Column(name = "SUPPLIER_ID")
	private String supplierId;

	@Column(name = "SUPPLIER_NAME")
	private String supplierName;

	/**
	 * This is a boxed Double, so unlike the amounts below it can be null when the column is NULL.
	 * The column name is spelled COMMODIFY_NUM, and the mapping must keep that spelling to match
	 * the table.
	 */
	@Column(name = "COMMODIFY_NUM")
	private Double commodifyNum;

	/**
	 * As a primitive double, this has no null state: a new object holds 0.0, and a NULL column
	 * value cannot be placed in it. Amounts use binary floating point, so 0.1 + 0.2 gives
	 * 0.30000000000000004, not exactly 0.3.
	 */
	@Column(name = "TOTAL_AMOUNT")
	private double totalAmount;

	/**
	 * Like totalAmount, this is a primitive double set directly by callers. Nothing here compares
	 * it with totalAmount or updates payStatus when it changes.
	 */
	@Column(name = "PAY_AMOUNT")
	private double payAmount;

	/**
	 * Free-form status text. This entity defines no values for it and does not derive it from the
	 * amounts.
	 */
	@Column(name = "PAY_STATUS")
	private String payStatus;

	@Column(name = "PAY_DATE")
	private Date payDate;

	/**
	 * The payWork, arrivalWork and work id and name pairs are set separately. A caller that
	 * changes one half must also set its partner to keep the pair consistent.
	 */
	@Column(name = "PAY_WORK_ID")
	private String payWorkId;

	@Column(name = "PAY_WORK_NAME")
	private String payWorkName;

	@Column(name = "ARRIVAL_WORK_ID")
	private String arrivalWorkId;

	@Column(name = "ARRIVAL_WORK_NAME")
	private String arrivalWorkName;

	@Column(name = "WORK_ID")
	private String workId;

	@Column(name = "WORK_NAME")
	private String workName;

	@Transient
	private double nowPayAmount;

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

	public String getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public Date getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public Double getCommodifyNum() {
		return commodifyNum;
	}

	public void setCommodifyNum(Double commodifyNum) {
		this.commodifyNum = commodifyNum;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public String getPayWorkId() {
		return payWorkId;
	}

	public void setPayWorkId(String payWorkId) {
		this.payWorkId = payWorkId;
	}

	public String getPayWorkName() {
		return payWorkName;
	}

	public void setPayWorkName(String payWorkName) {
		this.payWorkName = payWorkName;
	}

	public String getArrivalWorkId() {
		return arrivalWorkId;
	}

	public void setArrivalWorkId(String arrivalWorkId) {
		this.arrivalWorkId = arrivalWorkId;
	}

	public String getArrivalWorkName() {
		return arrivalWorkName;
	}

	public void setArrivalWorkName(String arrivalWorkName) {
		this.arrivalWorkName = arrivalWorkName;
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

	public double getNowPayAmount() {
		return nowPayAmount;
	}

	public void setNowPayAmount(double nowPayAmount) {
		this.nowPayAmount = nowPayAmount;
	}
}
