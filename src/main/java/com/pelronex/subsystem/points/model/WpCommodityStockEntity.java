/*
 * Maps the WP_COMMODITY_STOCK table to a Hibernate entity recording one stock change for a
 * commodity under a seller: its change type, quantities, time, and the change info and detail ids
 * it belongs to. The ids for the commodity, its type, and the parent seller, commodity and type
 * are plain string columns rather than mapped associations, so Hibernate performs no join or
 * reference check on them. Only changeNumBehind lives outside the table.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name="WP_COMMODITY_STOCK")
@GenericGenerator(name="hibernate-uuid",strategy="uuid.hex")
public class WpCommodityStockEntity implements IEntity{

	/**
	 * The key is generated on insert by the same IncrementGenerator strategy as the class day
	 * entity, here with the prefix "Cs", and it must fit the 32-character non-null ID column.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32) 
	@GeneratedValue(generator="paymentableGenerator")
	@GenericGenerator(name="paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
	parameters = @Parameter(name ="prefix", value = "Cs"))
	private String id;
	@Column(name="COMMODITY_ID")
	private String commodityId;
	@Column(name="SELLER_ID")
	private String sellerId;
	@Column(name="CHANGE_TYPE")
	private String changeType;
	@Column(name="COMMODITY_NAME")
	private String commodityName;
	@Column(name="BAR_CODE")
	private String barCode;
	@Column(name="COMMODITY_TYPE_ID")
	private String commodityTypeId;
	@Column(name="CHANGE_INFO_ID")
	private String changeInfoId;
	@Column(name="PARENT_SELLER_ID")
	private String parentSellerId;
	@Column(name="PARENT_COMMODITY_ID")
	private String parentCommodityId;
	@Column(name="CHANGE_DETAIL_ID")
	private String changeDetailId;
	@Column(name="PARENT_COMMODITY_TYPE_ID")
	private String parentCommodityTypeId;
	
	/**
	 * Quantities use BigDecimal so fractional amounts are kept exactly. commodityNum and changeNum
	 * are separate columns, and this class never derives one from the other, so callers must keep
	 * them consistent.
	 */
	@Column(name="COMMODITY_NUM")
    private BigDecimal commodityNum;
	
	@Column(name="CHANGE_NUM")
    private BigDecimal changeNum;
	
	/**
	 * Mapped as TIMESTAMP, so the time of day of the change is stored along with the date.
	 */
	@Column(name="CHANGE_DATE")
	@Temporal(value = TemporalType.TIMESTAMP)
	private Date changeDate;
	
	@Transient
   	private String changeNumBehind;
	
	public String getChangeNumBehind() {
		return changeNumBehind;
	}
	public void setChangeNumBehind(String changeNumBehind) {
		this.changeNumBehind = changeNumBehind;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCommodityId() {
		return commodityId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public String getChangeType() {
		return changeType;
	}
	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}
	public String getCommodityName() {
		return commodityName;
	}
	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}
	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}
	public String getCommodityTypeId() {
		return commodityTypeId;
	}
	public void setCommodityTypeId(String commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
	}
	public String getParentSellerId() {
		return parentSellerId;
	}
	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}
	public String getParentCommodityId() {
		return parentCommodityId;
	}
	public void setParentCommodityId(String parentCommodityId) {
		this.parentCommodityId = parentCommodityId;
	}
	public BigDecimal getCommodityNum() {
		return commodityNum;
	}
	public void setCommodityNum(BigDecimal commodityNum) {
		this.commodityNum = commodityNum;
	}
	public BigDecimal getChangeNum() {
		return changeNum;
	}
	public void setChangeNum(BigDecimal changeNum) {
		this.changeNum = changeNum;
	}
	/**
	 * Hands back the stored Date object itself, so a caller that mutates it also changes the
	 * entity's changeDate.
	 */
	public Date getChangeDate() {
		return changeDate;
	}
	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}
	public String getChangeInfoId() {
		return changeInfoId;
	}
	public void setChangeInfoId(String changeInfoId) {
		this.changeInfoId = changeInfoId;
	}
	public String getChangeDetailId() {
		return changeDetailId;
	}
	public void setChangeDetailId(String changeDetailId) {
		this.changeDetailId = changeDetailId;
	}
	public String getParentCommodityTypeId() {
		return parentCommodityTypeId;
	}
	public void setParentCommodityTypeId(String parentCommodityTypeId) {
		this.parentCommodityTypeId = parentCommodityTypeId;
	}
}
