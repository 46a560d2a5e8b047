/*
 * Maps WP_SELLER_ALIPAY_PAY rows, each holding one payBarCode for a seller, a status and the time
 * the code was used. The seller is referenced by the plain sellerId string. The mapping sets no
 * uniqueness on sellerId or payBarCode, so a seller may have several rows and the same code may
 * repeat.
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
 * 商家支付宝收款码
 */
@Entity
@Table(name = "WP_SELLER_ALIPAY_PAY")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerAlipayPayEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Stored as given. Its length and format are not constrained by the mapping.
	 */
	@Column(name = "PAY_BAR_CODE")
	private String payBarCode;

	@Column(name = "STATUS")
	private String status;

	/**
	 * Null until a caller records a use. The class does not update status alongside it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "USE_TIME")
	private Date useTime;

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

	public String getPayBarCode() {
		return payBarCode;
	}

	public void setPayBarCode(String payBarCode) {
		this.payBarCode = payBarCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getUseTime() {
		return useTime;
	}

	public void setUseTime(Date useTime) {
		this.useTime = useTime;
	}
}
