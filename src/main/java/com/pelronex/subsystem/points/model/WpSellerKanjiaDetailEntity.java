/*
 * Records one entry of WP_SELLER_KANJIA_DETAIL: the kanjiaInfoId it belongs to, the customer id
 * and name, a price and when it was created. Many rows can share one kanjiaInfoId. The link is a
 * bare string column rather than a mapped association, so nothing here loads or checks the
 * referenced row.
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
 * 砍价明细
 */
@Entity
@Table(name = "WP_SELLER_KANJIA_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerKanjiaDetailEntity implements IEntity {

	/**
	 * Generated on save as a 32-character hex UUID.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Plain foreign-key string; queries must join or filter on it by hand.
	 */
	@Column(name = "KANJIA_INFO_ID")
	private String kanjiaInfoId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	/**
	 * A Double wrapper, so a missing price reads back as null rather than 0.0. It is binary
	 * floating point, so sums over many rows can drift by small fractions.
	 */
	@Column(name = "KANJIA_PRICE")
	private Double kanjiaPrice;

	/**
	 * Keeps both the date and the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKanjiaInfoId() {
		return kanjiaInfoId;
	}

	public void setKanjiaInfoId(String kanjiaInfoId) {
		this.kanjiaInfoId = kanjiaInfoId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Double getKanjiaPrice() {
		return kanjiaPrice;
	}

	public void setKanjiaPrice(Double kanjiaPrice) {
		this.kanjiaPrice = kanjiaPrice;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
