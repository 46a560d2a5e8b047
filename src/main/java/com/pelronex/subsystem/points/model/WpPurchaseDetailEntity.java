/*
 * Maps rows of WP_PURCHASE_DETAIL, one commodity line per row. Each line holds the purchase id,
 * the commodity id and name, purchased and arrived quantities, four prices, a barcode, and the
 * seller, parent seller and parent commodity ids. Every link is a plain string column, so loading
 * a line loads no related row. The key is generated on persist.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 采购单明细
 */
@Entity
@Table(name = "WP_PURCHASE_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpPurchaseDetailEntity implements IEntity {

	/**
	 * The key is null on a new line until persist, when Hibernate's uuid.hex generator writes 32
	 * hex characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "PURCHASE_ID")
	private String purchaseId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	/**
	 * purchaseNum is a Double while arrivalNum is a BigDecimal. Comparing ordered with arrived
	 * quantity needs a conversion such as BigDecimal.valueOf(purchaseNum).compareTo(arrivalNum),
	 * and that call throws if purchaseNum is null.
	 */
	@Column(name = "PURCHASE_NUM")
	private Double purchaseNum;

	/**
	 * The purchase, VIP, trade and plain prices are separate nullable columns. Nothing here
	 * derives one from another, so each is written by callers.
	 */
	@Column(name = "PURCHASE_PRICE")
	private Double purchasePrice;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "VIP_PRICE")
	private Double vipPrice;

	@Column(name = "TRADE_PRICE")
	private Double tradePrice;

	@Column(name = "PRICE")
	private Double price;

	/**
	 * This field is null on a new line until a caller sets it. As a BigDecimal it keeps decimal
	 * quantities exact, unlike the Double fields.
	 */
	@Column(name = "ARRIVAL_NUM")
	private BigDecimal arrivalNum;

	@Column(name = "BAR_CODE")
	private String barCode;

	/**
	 * The parent seller id and parent commodity id are independent strings next to sellerId and
	 * commodityId. Nothing in this class ties the pairs together or checks them against each
	 * other.
	 */
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "PARENT_COMMODITY_ID")
	private String parentCommodityId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(String purchaseId) {
		this.purchaseId = purchaseId;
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

	public Double getPurchaseNum() {
		return purchaseNum;
	}

	public void setPurchaseNum(Double purchaseNum) {
		this.purchaseNum = purchaseNum;
	}

	public Double getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(Double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public Double getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(Double vipPrice) {
		this.vipPrice = vipPrice;
	}

	public Double getTradePrice() {
		return tradePrice;
	}

	public void setTradePrice(Double tradePrice) {
		this.tradePrice = tradePrice;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public BigDecimal getArrivalNum() {
		return arrivalNum;
	}

	public void setArrivalNum(BigDecimal arrivalNum) {
		this.arrivalNum = arrivalNum;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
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

}
