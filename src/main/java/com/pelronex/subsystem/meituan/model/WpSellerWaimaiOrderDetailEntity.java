/*
 * Maps one line of a takeaway order: the dish's codes and name, property and spec, unit, price,
 * quantity, box count and price, discount, and cart number. Numeric columns use wrapper types, so
 * NULL values in the database load as null and must be checked before arithmetic. The row links to
 * its order only through the ORDER_ID string; no entity relation is mapped.
 */
package com.pelronex.subsystem.meituan.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 美团外卖订单明细
 */
@Entity
@Table(name = "WP_SELLER_WAIMAI_ORDER_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerWaimaiOrderDetailEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Holds the parent order's id as a plain string, so Hibernate does not load or cascade the
	 * order.
	 */
	@Column(name = "ORDER_ID")
	private String orderId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "SKU_ID")
	private String skuId;

	@Column(name = "APP_FOOD_CODE")
	private String appFoodCode;

	@Column(name = "FOOD_NAME")
	private String foodName;

	@Column(name = "FOOD_PROPERTY")
	private String foodProperty;

	@Column(name = "SPEC")
	private String spec;

	@Column(name = "UNIT")
	private String unit;

	/**
	 * Double, so amounts are binary floating point; a null column stays null rather than 0.
	 */
	@Column(name = "PRICE")
	private Double price;

	/**
	 * Integer, so a missing quantity loads as null.
	 */
	@Column(name = "QUANTITY")
	private Integer quantity;

	/**
	 * Box count is a Double rather than an integer, so fractional values are kept.
	 */
	@Column(name = "BOX_NUM")
	private Double boxNum;

	@Column(name = "BOX_PRICE")
	private Double boxPrice;

	/**
	 * A null column loads as null, so check it before subtracting it from a price.
	 */
	@Column(name = "FOOD_DISCOUNT")
	private Double foodDiscount;

	/**
	 * An integer cart number, unlike the string id columns.
	 */
	@Column(name = "CART_ID")
	private Integer cartId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getAppFoodCode() {
		return appFoodCode;
	}

	public void setAppFoodCode(String appFoodCode) {
		this.appFoodCode = appFoodCode;
	}

	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public String getFoodProperty() {
		return foodProperty;
	}

	public void setFoodProperty(String foodProperty) {
		this.foodProperty = foodProperty;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Double getBoxNum() {
		return boxNum;
	}

	public void setBoxNum(Double boxNum) {
		this.boxNum = boxNum;
	}

	public Double getBoxPrice() {
		return boxPrice;
	}

	public void setBoxPrice(Double boxPrice) {
		this.boxPrice = boxPrice;
	}

	public Double getFoodDiscount() {
		return foodDiscount;
	}

	public void setFoodDiscount(Double foodDiscount) {
		this.foodDiscount = foodDiscount;
	}

	public Integer getCartId() {
		return cartId;
	}

	public void setCartId(Integer cartId) {
		this.cartId = cartId;
	}
}
