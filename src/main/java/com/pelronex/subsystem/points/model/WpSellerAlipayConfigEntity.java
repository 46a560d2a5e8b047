/*
 * Maps WP_SELLER_ALIPAY_CONFIG rows, each tying a seller and a store to an appAuthToken and
 * tracking an approval through a status, two remark fields and an approval time. sellerId and
 * storeId are plain strings with no join, so a seller's configuration is found by querying on
 * sellerId. Nothing in the mapping limits a seller to a single row.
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
 * 商家支付宝配置
 */
@Entity
@Table(name = "WP_SELLER_ALIPAY_CONFIG")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerAlipayConfigEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "STORE_ID")
	private String storeId;

	/**
	 * Stored as given in a plain column. The entity neither checks nor transforms it.
	 */
	@Column(name = "APP_AUTH_TOKEN")
	private String appAuthToken;

	/**
	 * Free-text status. The class does not set approvalTime or the remarks when this value
	 * changes.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * approvalRemark and alipayApprovalRemark are separate columns, so writing one never
	 * overwrites the other.
	 */
	@Column(name = "APPROVAL_REMARK")
	private String approvalRemark;

	@Column(name = "ALIPAY_APPROVAL_REMARK")
	private String alipayApprovalRemark;

	/**
	 * Timestamp with date and time of day. It is null until a caller records the approval.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "APPROVAL_TIME")
	private Date approvalTime;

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

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getAppAuthToken() {
		return appAuthToken;
	}

	public void setAppAuthToken(String appAuthToken) {
		this.appAuthToken = appAuthToken;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getApprovalRemark() {
		return approvalRemark;
	}

	public void setApprovalRemark(String approvalRemark) {
		this.approvalRemark = approvalRemark;
	}

	public String getAlipayApprovalRemark() {
		return alipayApprovalRemark;
	}

	public void setAlipayApprovalRemark(String alipayApprovalRemark) {
		this.alipayApprovalRemark = alipayApprovalRemark;
	}

	public Date getApprovalTime() {
		return approvalTime;
	}

	public void setApprovalTime(Date approvalTime) {
		this.approvalTime = approvalTime;
	}

}
