/*
 * Maps one line of WP_ARRIVAL_DETAIL: a commodity received into stock with its purchase quantity
 * and unit price, its member, unified and retail prices, the received quantity, and the ids that
 * tie the line to its inbound document, its seller, and the matching normal-temperature seller and
 * commodity. The class holds no logic. A custom generator named on the id field produces the id on
 * save, and each other member only reads or writes one field.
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
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "WP_ARRIVAL_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpArrivalDetailEntity implements IEntity{

	/**
	 * The field-level generator paymentableGenerator fills the id and receives prefix=AD as a
	 * parameter; its strategy class, not this entity, decides the resulting text, which must fit
	 * in 32 characters.
	 */
	@Id
	@Column(name = "ID",unique=true, nullable=false, length=32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
		parameters = {@Parameter(name = "prefix",value = "AD")})
	private String  id;
	@Column(name = "COMMODITY_ID")
	private String  commodityId;	//商品ID
	@Column(name = "COMMODITY_NAME")
	private String  commodityName;	//商品名称
	/**
	 * Purchase quantity is a Double while arrivalNum below is a BigDecimal, so comparing the two
	 * needs a conversion first, for example BigDecimal.valueOf(purchaseNum), which turns 12.5 into
	 * exactly 12.5.
	 */
	@Column(name = "PURCHASE_NUM")
	private Double purchaseNum;	//采购数量
	/**
	 * Prices here are binary floating point: 0.1 + 0.2 evaluates to 0.30000000000000004, so totals
	 * computed from these fields need rounding.
	 */
	@Column(name = "PURCHASE_PRICE")
	private Double purchasePrice;	//采购单价

	@Column(name = "ARRIVAL_ID")
	private String  arrivalId;	//采购入库单ID
	@Column(name = "SELLER_ID")
	private String  sellerId;	//商家ID
	/**
	 * All price and quantity fields are boxed, so a column left NULL reads back as null, and
	 * unboxing it in arithmetic throws NullPointerException.
	 */
	@Column(name = "VIP_PRICE")
	private Double vipPrice;	//商品会员价
	@Column(name = "TRADE_PRICE")
	private Double tradePrice;	//商品统采价
	@Column(name = "PRICE")
	private Double price;	//商品零售价
	@Column(name = "ARRIVAL_NUM")
	private BigDecimal arrivalNum;	//入库数量
	@Column(name = "BAR_CODE")
	private String  barCode;	//商品条形码
	@Column(name = "PARENT_SELLER_ID")
	private String  parentSellerId;	//常温商家ID
	@Column(name = "PARENT_COMMODITY_ID")
	private String  parentCommodityId;	//常温商品ID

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

	public String getArrivalId() {
		return arrivalId;
	}

	public void setArrivalId(String arrivalId) {
		this.arrivalId = arrivalId;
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
