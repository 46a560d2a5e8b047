/*
 * Morphia entity stored in the MongoDB collection wp_seller_waimai_order_detail, with one document
 * per order line holding the item's ids, name, spec, unit, price, quantity, box count and box
 * price, discount and cart id. noClassnameStored keeps a className field out of each document, so
 * loading never picks a subclass from stored data. Lines point to their order only through the
 * orderId string; no reference to the order document is mapped.
 */
package com.pelronex.subsystem.mongodb.model;

import org.bson.types.ObjectId;
import org.mongodb.morphia.annotations.Entity;
import org.mongodb.morphia.annotations.Id;

/**
 * 外卖订单明细（MongoDB）
 */
@Entity(value = "wp_seller_waimai_order_detail", noClassnameStored = true)
public class WpSellerWaimaiOrderDetailEntity {

	/**
	 * Null on a new object; Morphia fills it with a fresh ObjectId when it saves the document.
	 */
	@Id
	private ObjectId id;

	private String orderId;

	private String commodityId;

	private String skuId;

	private String appFoodCode;

	private String foodName;

	private String foodProperty;

	private String spec;

	private String unit;

	private Double price;

	private Integer quantity;

	private Double boxNum;

	private Double boxPrice;

	private Double foodDiscount;

	private Integer cartId;

	public ObjectId getId() {
		return id;
	}

	public void setId(ObjectId id) {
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
