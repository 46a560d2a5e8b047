package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="WP_LOSS_DETAIL")
public class WpLossDetailForSynEntity implements IEntity {
	@Id
	@Column(name = "ID", unique = true, nullable = false,length=32)
	private String id;
	
	@Column(name = "SELLER_ID")
	private String sellerId;
	
	
	@Column(name = "COMMODITY_ID")
	private String commodityId;
	
	@Column(name = "LOSS_ID")
	private String lossId;
	
	@Column(name = "COMMODITY_NAME")
	private String commodityName;
	
	@Column(name = "BAR_CODE")
	private String barCode;
	
	@Column(name = "LOSS_CAUSE")
	private String lossCause;
	
	@Column(name = "COMMODITY_NUM")
	private BigDecimal commodityNum;
	
	@Column(name = "LOSS_NUM")
	private BigDecimal lossNum;
	
	@Column(name = "COMMODITY_PRICE")
	private Double commodityPrice;
	
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;
	
	
	@Column(name = "PARENT_COMMODITY_ID")
	private String parentCommodityId;
	
	@Column(name = "PARENT_COMMODITY_TYPE_ID")
	private String parentCommodityTypeId;
	
	

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the sellerId
	 */
	public String getSellerId() {
		return sellerId;
	}

	/**
	 * @param sellerId the sellerId to set
	 */
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	/**
	 * @return the commodityId
	 */
	public String getCommodityId() {
		return commodityId;
	}

	/**
	 * @param commodityId the commodityId to set
	 */
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	/**
	 * @return the lossId
	 */
	public String getLossId() {
		return lossId;
	}

	/**
	 * @param lossId the lossId to set
	 */
	public void setLossId(String lossId) {
		this.lossId = lossId;
	}

	/**
	 * @return the commodityName
	 */
	public String getCommodityName() {
		return commodityName;
	}

	/**
	 * @param commodityName the commodityName to set
	 */
	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	/**
	 * @return the barCode
	 */
	public String getBarCode() {
		return barCode;
	}

	/**
	 * @param barCode the barCode to set
	 */
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	/**
	 * @return the lossCause
	 */
	public String getLossCause() {
		return lossCause;
	}

	/**
	 * @param lossCause the lossCause to set
	 */
	public void setLossCause(String lossCause) {
		this.lossCause = lossCause;
	}

	/**
	 * @return the commodityNum
	 */
	public BigDecimal getCommodityNum() {
		return commodityNum;
	}

	/**
	 * @param commodityNum the commodityNum to set
	 */
	public void setCommodityNum(BigDecimal commodityNum) {
		this.commodityNum = commodityNum;
	}

	/**
	 * @return the lossNum
	 */
	public BigDecimal getLossNum() {
		return lossNum;
	}

	/**
	 * @param lossNum the lossNum to set
	 */
	public void setLossNum(BigDecimal lossNum) {
		this.lossNum = lossNum;
	}

	/**
	 * @return the commodityPrice
	 */
	public Double getCommodityPrice() {
		return commodityPrice;
	}

	/**
	 * @param commodityPrice the commodityPrice to set
	 */
	public void setCommodityPrice(Double commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	/**
	 * @return the parentSellerId
	 */
	public String getParentSellerId() {
		return parentSellerId;
	}

	/**
	 * @param parentSellerId the parentSellerId to set
	 */
	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	/**
	 * @return the parentCommodityId
	 */
	public String getParentCommodityId() {
		return parentCommodityId;
	}

	/**
	 * @param parentCommodityId the parentCommodityId to set
	 */
	public void setParentCommodityId(String parentCommodityId) {
		this.parentCommodityId = parentCommodityId;
	}

	/**
	 * @return the parentCommodityTypeId
	 */
	public String getParentCommodityTypeId() {
		return parentCommodityTypeId;
	}

	/**
	 * @param parentCommodityTypeId the parentCommodityTypeId to set
	 */
	public void setParentCommodityTypeId(String parentCommodityTypeId) {
		this.parentCommodityTypeId = parentCommodityTypeId;
	}

	
}
