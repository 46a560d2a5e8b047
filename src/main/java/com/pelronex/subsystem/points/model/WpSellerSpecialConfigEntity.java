/*
 * Maps one row of wp_seller_special_config, which holds a special price for a seller's commodity.
 * Besides the price, the row has a name, a norms name, a range, a cycle, start and end times and
 * dates, a week value, a status, a deletion flag and a last update timestamp. Every field except
 * the price and the timestamp is a String, so the entity applies no format or range check.
 * Whatever text is written is stored and read back unchanged, and the accessors only copy values.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="wp_seller_special_config")
public class WpSellerSpecialConfigEntity implements IEntity{
	
	@Id
	@Column(name="ID",unique=true,nullable=false,length=32)
	private String id;
	
	@Column(name="SELLER_ID")
	private String sellerId;
	
	@Column(name="commodity_Id")
	private String commodityId;
	
	@Column(name="special_Name")
	private String specialName;
	
	/**
	 * Double rather than double, so a row with a NULL price loads as null. Callers must check for
	 * null before using it in arithmetic.
	 */
	@Column(name="special_Price")
	private Double specialPrice;
	
	@Column(name="special_Price_Range")
	private String specialPriceRange;
	
	@Column(name="special_Price_Cycle")
	private String specialPriceCycle;
	
	/**
	 * Times and dates are kept as text, not Date, so ordering them or comparing them with the
	 * current time depends on the format callers write. For example, written without leading
	 * zeros, 9:00 sorts after 10:00 as text.
	 */
	@Column(name="special_Price_Start_Time")
	private String specialPriceStartTime;
	
	@Column(name="special_Price_End_Time")
	private String specialPriceEndTime;
	
	@Column(name="special_Price_Start_Date")
	private String specialPriceStartDate;
	
	@Column(name="special_Price_End_Date")
	private String specialPriceEndDate;
	
	@Column(name="special_Price_Week")
	private String specialPriceWeek;
	
	@Column(name="special_Norms_Name")
	private String specialNormsName;
	
	@Column(name="status")
	private String status;
	
	/**
	 * The deletion flag is also a String, so its values are whatever callers agree on. Nothing in
	 * this class filters rows by it.
	 */
	@Column(name="is_Deleted")
	private String isDeleted;
	
	/**
	 * This is the only timestamp field. Nothing in this class sets it, so callers must update it
	 * on each change.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;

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

	public String getSpecialName() {
		return specialName;
	}

	public void setSpecialName(String specialName) {
		this.specialName = specialName;
	}

	public Double getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(Double specialPrice) {
		this.specialPrice = specialPrice;
	}

	public String getSpecialPriceRange() {
		return specialPriceRange;
	}

	public void setSpecialPriceRange(String specialPriceRange) {
		this.specialPriceRange = specialPriceRange;
	}

	public String getSpecialPriceCycle() {
		return specialPriceCycle;
	}

	public void setSpecialPriceCycle(String specialPriceCycle) {
		this.specialPriceCycle = specialPriceCycle;
	}

	public String getSpecialPriceStartTime() {
		return specialPriceStartTime;
	}

	public void setSpecialPriceStartTime(String specialPriceStartTime) {
		this.specialPriceStartTime = specialPriceStartTime;
	}

	public String getSpecialPriceEndTime() {
		return specialPriceEndTime;
	}

	public void setSpecialPriceEndTime(String specialPriceEndTime) {
		this.specialPriceEndTime = specialPriceEndTime;
	}

	public String getSpecialPriceStartDate() {
		return specialPriceStartDate;
	}

	public void setSpecialPriceStartDate(String specialPriceStartDate) {
		this.specialPriceStartDate = specialPriceStartDate;
	}

	public String getSpecialPriceEndDate() {
		return specialPriceEndDate;
	}

	public void setSpecialPriceEndDate(String specialPriceEndDate) {
		this.specialPriceEndDate = specialPriceEndDate;
	}

	public String getSpecialPriceWeek() {
		return specialPriceWeek;
	}

	public void setSpecialPriceWeek(String specialPriceWeek) {
		this.specialPriceWeek = specialPriceWeek;
	}

	public String getSpecialNormsName() {
		return specialNormsName;
	}

	public void setSpecialNormsName(String specialNormsName) {
		this.specialNormsName = specialNormsName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	
	

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	
	
}
