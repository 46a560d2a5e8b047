/*
 * Maps WP_CUSTOMER_WX_ATTENTION rows that pair a seller id with a customer id and carry an
 * attention status, two remark strings and a creation date. Each value is stored exactly as the
 * setters receive it.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 客户微信关注信息
 */
@Entity
@Table(name = "WP_CUSTOMER_WX_ATTENTION")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerWxAttentionEntity implements IEntity {

	/**
	 * Assigned on save by the uuid.hex generator, so new instances leave it null.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	/**
	 * attentionStatus is a free string; no values are fixed here. The mapping does not make the
	 * sellerId and customerId pair unique, so it does not stop duplicate pairs.
	 */
	@Column(name = "ATTENTION_STATUS")
	private String attentionStatus;

	/**
	 * nameRemark and remark are separate columns with no declared length in this mapping.
	 */
	@Column(name = "NAME_REMARK")
	private String nameRemark;

	@Column(name = "REMARK")
	private String remark;

	@Column(name = "CREATE_DATE")
	private Date createDate;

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

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getAttentionStatus() {
		return attentionStatus;
	}

	public void setAttentionStatus(String attentionStatus) {
		this.attentionStatus = attentionStatus;
	}

	public String getNameRemark() {
		return nameRemark;
	}

	public void setNameRemark(String nameRemark) {
		this.nameRemark = nameRemark;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
