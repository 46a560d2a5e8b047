package com.pelronex.subsystem.meituan.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 美团外卖订单明细（属性名为美团推送 JSON 的原字段名，映射同一张表）
 */
@Entity
@Table(name = "WP_SELLER_WAIMAI_ORDER_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerMeituanOrderDetailDESCEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ORDER_ID")
	private String order_id;

	@Column(name = "COMMODITY_ID")
	private String commodity_id;

	@Column(name = "SKU_ID")
	private String sku_id;

	@Column(name = "APP_FOOD_CODE")
	private String app_food_code;

	@Column(name = "FOOD_NAME")
	private String food_name;

	@Column(name = "FOOD_PROPERTY")
	private String food_property;

	@Column(name = "SPEC")
	private String spec;

	@Column(name = "UNIT")
	private String unit;

	@Column(name = "PRICE")
	private Double price;

	@Column(name = "QUANTITY")
	private Integer quantity;

	@Column(name = "BOX_NUM")
	private Double box_num;

	@Column(name = "BOX_PRICE")
	private Double box_price;

	@Column(name = "FOOD_DISCOUNT")
	private Double food_discount;

	@Column(name = "CART_ID")
	private Integer cart_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getCommodity_id() {
		return commodity_id;
	}

	public void setCommodity_id(String commodity_id) {
		this.commodity_id = commodity_id;
	}

	public String getSku_id() {
		return sku_id;
	}

	public void setSku_id(String sku_id) {
		this.sku_id = sku_id;
	}

	public String getApp_food_code() {
		return app_food_code;
	}

	public void setApp_food_code(String app_food_code) {
		this.app_food_code = app_food_code;
	}

	public String getFood_name() {
		return food_name;
	}

	public void setFood_name(String food_name) {
		this.food_name = food_name;
	}

	public String getFood_property() {
		return food_property;
	}

	public void setFood_property(String food_property) {
		this.food_property = food_property;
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

	public Double getBox_num() {
		return box_num;
	}

	public void setBox_num(Double box_num) {
		this.box_num = box_num;
	}

	public Double getBox_price() {
		return box_price;
	}

	public void setBox_price(Double box_price) {
		this.box_price = box_price;
	}

	public Double getFood_discount() {
		return food_discount;
	}

	public void setFood_discount(Double food_discount) {
		this.food_discount = food_discount;
	}

	public Integer getCart_id() {
		return cart_id;
	}

	public void setCart_id(Integer cart_id) {
		this.cart_id = cart_id;
	}
}
