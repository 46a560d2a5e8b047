/*
 * Maps one row of WP_PURCHASE_INFO to a Hibernate entity: a purchase record tied to a seller and a
 * parent seller. It holds purchase, arrival and payment timestamps, supplier data, a quantity, a
 * total amount, two status codes, and the ids and names of two workers. The supplier appears
 * twice: supplierId is the writable column, while supplierInfo reads the same SUPPLIER_ID column
 * as an eagerly loaded WpSupplierInfoEntity. The id is filled in by the uuid.hex generator when
 * Hibernate saves a new row. Apart from the generator and the join, the class only holds values
 * and runs no logic.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 采购单信息
 */
@Entity
@Table(name = "WP_PURCHASE_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpPurchaseInfoEntity implements IEntity {

	/**
	 * Primary key of 32 characters, which matches the length of the hex string produced by the
	 * uuid.hex generator declared on the class.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "PURCHASE_TYPE")
	private String purchaseType;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PURCHASE_DATE")
	private Date purchaseDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ARRIVAL_DATE")
	private Date arrivalDate;

	/**
	 * The only writable link to the supplier. Setting supplierInfo alone changes nothing in the
	 * database, because that mapping reads SUPPLIER_ID but neither inserts nor updates it.
	 */
	@Column(name = "SUPPLIER_ID")
	private String supplierId;

	/**
	 * Read-only view of the supplier row keyed by SUPPLIER_ID, loaded with the purchase because
	 * fetch is EAGER. setSupplierId does not update this field, so it reflects the column as it
	 * was last loaded until the entity is read again.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SUPPLIER_ID", insertable = false, updatable = false)
	private WpSupplierInfoEntity supplierInfo;

	/**
	 * The supplier name has its own column next to the joined supplierInfo, and the class does
	 * nothing to keep the two in step.
	 */
	@Column(name = "SUPPLIER_NAME")
	private String supplierName;

	/**
	 * commodifyNum and totalAmount are nullable Doubles, so callers must check for null before
	 * unboxing or doing arithmetic.
	 */
	@Column(name = "COMMODIFY_NUM")
	private Double commodifyNum;

	@Column(name = "TOTAL_AMOUNT")
	private Double totalAmount;

	/**
	 * status and payStatus are free strings; the mapping does not limit their values or tie them
	 * to payDate.
	 */
	@Column(name = "STATUS")
	private String status;

	@Column(name = "PAY_STATUS")
	private String payStatus;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PAY_DATE")
	private Date payDate;

	/**
	 * workId/workName and arrivalWorkId/arrivalWorkName are independent pairs of plain columns, so
	 * a name is not looked up from its id.
	 */
	@Column(name = "WORK_ID")
	private String workId;

	@Column(name = "WORK_NAME")
	private String workName;

	@Column(name = "ARRIVAL_WORK_ID")
	private String arrivalWorkId;

	@Column(name = "ARRIVAL_WORK_NAME")
	private String arrivalWorkName;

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

	public WpSupplierInfoEntity getSupplierInfo() {
		return supplierInfo;
	}

	public void setSupplierInfo(WpSupplierInfoEntity supplierInfo) {
		this.supplierInfo = supplierInfo;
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

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

}
