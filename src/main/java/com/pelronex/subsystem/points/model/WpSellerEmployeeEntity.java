/*
 * Maps WP_SELLER_EMPLOYEE rows: a seller's employee with work ID, work name, name, a word code, a
 * work type, a password, a commission scale and a status. Three transient strings (item IDs, item
 * names and a status name) sit beside the stored columns for in-memory use and are never written.
 * An employee's items and navigation rights live in separate tables whose rows carry the
 * employee's ID as a plain string.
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

/**
 * 商家员工
 */
@Entity
@Table(name = "WP_SELLER_EMPLOYEE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerEmployeeEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * sellerId and sellerUserName are stored independently, and nothing here keeps the name in
	 * step with the seller.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "SELLER_USER_NAME")
	private String sellerUserName;

	@Column(name = "WORK_ID")
	private String workId;

	@Column(name = "WORK_NAME")
	private String workName;

	@Column(name = "NAME")
	private String name;

	/**
	 * The column and field keep the spelling WORD_CODE / wordCode, and HQL must use wordCode.
	 */
	@Column(name = "WORD_CODE")
	private String wordCode;

	/**
	 * workType is a plain string with no values fixed by the mapping.
	 */
	@Column(name = "WORK_TYPE")
	private String workType;

	@Column(name = "PASSWORD")
	private String password;

	/**
	 * commissionScale is a nullable Double with no range set by the mapping.
	 */
	@Column(name = "COMMISSION_SCALE")
	private Double commissionScale;

	@Column(name = "STATUS")
	private String status;

	@Transient
	private String itemIds;

	@Transient
	private String itemNames;

	/**
	 * statusName is also transient; only status is stored.
	 */
	@Transient
	private String statusName;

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

	public String getSellerUserName() {
		return sellerUserName;
	}

	public void setSellerUserName(String sellerUserName) {
		this.sellerUserName = sellerUserName;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWordCode() {
		return wordCode;
	}

	public void setWordCode(String wordCode) {
		this.wordCode = wordCode;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Double getCommissionScale() {
		return commissionScale;
	}

	public void setCommissionScale(Double commissionScale) {
		this.commissionScale = commissionScale;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getItemIds() {
		return itemIds;
	}

	public void setItemIds(String itemIds) {
		this.itemIds = itemIds;
	}

	public String getItemNames() {
		return itemNames;
	}

	public void setItemNames(String itemNames) {
		this.itemNames = itemNames;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
}
