/*
 * Maps WP_SUPPLIER_INFO rows describing a supplier: the seller it belongs to, parent seller and
 * parent supplier ids, name and address, contact person details, a remark, a status and two rebate
 * amounts. Parent links are plain id strings, not associations, so any supplier hierarchy has to
 * be followed by querying on these ids. Accessors apply no checks, and nothing here stops a
 * supplier naming itself as its parent.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 供应商信息
 */
@Entity
@Table(name = "WP_SUPPLIER_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSupplierInfoEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as a 32-character hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	/**
	 * Another supplier's id kept as a string; Hibernate neither checks that it exists nor loads
	 * that supplier.
	 */
	@Column(name = "PARENT_SUPPLIER_ID")
	private String parentSupplierId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "ADDR")
	private String addr;

	@Column(name = "LINK_MAN")
	private String linkMan;

	/**
	 * Free text; no set of allowed values is checked here.
	 */
	@Column(name = "LINK_SEX")
	private String linkSex;

	@Column(name = "LINK_PHONE")
	private String linkPhone;

	@Column(name = "LINK_EMAIL")
	private String linkEmail;

	@Column(name = "REMARK")
	private String remark;

	@Column(name = "STATUS")
	private String status;

	/**
	 * Double wrapper, so an absent rebate is null and callers must check for null before doing
	 * arithmetic, or unboxing throws NullPointerException.
	 */
	@Column(name = "DELIVERY_REBATE")
	private Double deliveryRebate;

	/**
	 * Same nullable Double handling as deliveryRebate; this class enforces no relation between the
	 * two rebates.
	 */
	@Column(name = "FIXED_REBATE")
	private Double fixedRebate;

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

	public String getParentSupplierId() {
		return parentSupplierId;
	}

	public void setParentSupplierId(String parentSupplierId) {
		this.parentSupplierId = parentSupplierId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getLinkMan() {
		return linkMan;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public String getLinkSex() {
		return linkSex;
	}

	public void setLinkSex(String linkSex) {
		this.linkSex = linkSex;
	}

	public String getLinkPhone() {
		return linkPhone;
	}

	public void setLinkPhone(String linkPhone) {
		this.linkPhone = linkPhone;
	}

	public String getLinkEmail() {
		return linkEmail;
	}

	public void setLinkEmail(String linkEmail) {
		this.linkEmail = linkEmail;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Double getDeliveryRebate() {
		return deliveryRebate;
	}

	public void setDeliveryRebate(Double deliveryRebate) {
		this.deliveryRebate = deliveryRebate;
	}

	public Double getFixedRebate() {
		return fixedRebate;
	}

	public void setFixedRebate(Double fixedRebate) {
		this.fixedRebate = fixedRebate;
	}
}
