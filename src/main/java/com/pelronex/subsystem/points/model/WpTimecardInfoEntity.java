/*
 * Maps WP_TIMECARD_INFO rows tracking a time card held by a seller's customer: which card and
 * commodity it covers, a linked time-commodity id, a total count, a used count, and when it last
 * changed. Both counts are nullable Integers with no checks, so callers compute the remaining
 * count and decide whether used may exceed total. WpTimecardTransEntity has the same seller,
 * customer, card and commodity columns plus a USE_NUM count, but neither mapping links the two
 * rows.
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
 * 次卡信息
 */
@Entity
@Table(name = "WP_TIMECARD_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpTimecardInfoEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as 32 hex characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "SELLER_CUSTOMER_ID")
	private String sellerCustomerId;

	@Column(name = "TIMECARD_ID")
	private String timecardId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	@Column(name = "TIME_COMMODITY_ID")
	private String timeCommodityId;

	/**
	 * For example, a totalTimeNum of 10 and a useTimeNum of 3 leave 7; if either is null, unboxing
	 * it for that subtraction throws NullPointerException.
	 */
	@Column(name = "TOTAL_TIME_NUM")
	private Integer totalTimeNum;

	@Column(name = "USE_TIME_NUM")
	private Integer useTimeNum;

	/**
	 * Set only by callers; no annotation refreshes it when the row changes.
	 */
	@Column(name = "UPDATE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updateTime;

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

	public String getSellerCustomerId() {
		return sellerCustomerId;
	}

	public void setSellerCustomerId(String sellerCustomerId) {
		this.sellerCustomerId = sellerCustomerId;
	}

	public String getTimecardId() {
		return timecardId;
	}

	public void setTimecardId(String timecardId) {
		this.timecardId = timecardId;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getTimeCommodityId() {
		return timeCommodityId;
	}

	public void setTimeCommodityId(String timeCommodityId) {
		this.timeCommodityId = timeCommodityId;
	}

	public Integer getTotalTimeNum() {
		return totalTimeNum;
	}

	public void setTotalTimeNum(Integer totalTimeNum) {
		this.totalTimeNum = totalTimeNum;
	}

	public Integer getUseTimeNum() {
		return useTimeNum;
	}

	public void setUseTimeNum(Integer useTimeNum) {
		this.useTimeNum = useTimeNum;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
