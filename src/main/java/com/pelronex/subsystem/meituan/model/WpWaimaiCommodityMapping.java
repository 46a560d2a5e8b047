/*
 * Hibernate entity for WP_WAIMAI_COMMODITY_MAPPING that pairs a seller's local commodity id with a
 * dish id, a dish name and a category name. Rows in WpWaimaiCommoditySpecMapping point back to a
 * row here through MAPPING_ID, and saving one of those rows cascades a save or update to the row
 * it holds.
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
 * 美团外卖菜品与本地商品的映射
 */
@Entity
@Table(name = "WP_WAIMAI_COMMODITY_MAPPING")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpWaimaiCommodityMapping implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	/**
	 * This is an Integer, while the spec rows keep their SKU id as a Long, so values outside the
	 * int range cannot be held here.
	 */
	@Column(name = "DISH_ID")
	private Integer dishId;

	@Column(name = "DISH_NAME")
	private String dishName;

	@Column(name = "CATEGORY_NAME")
	private String categoryName;

	/**
	 * A flag stored as text rather than as a boolean, so its stored values are whatever callers
	 * write.
	 */
	@Column(name = "IS_SUPPORT_NORMS")
	private String isSupportNorms;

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

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public Integer getDishId() {
		return dishId;
	}

	public void setDishId(Integer dishId) {
		this.dishId = dishId;
	}

	public String getDishName() {
		return dishName;
	}

	public void setDishName(String dishName) {
		this.dishName = dishName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getIsSupportNorms() {
		return isSupportNorms;
	}

	public void setIsSupportNorms(String isSupportNorms) {
		this.isSupportNorms = isSupportNorms;
	}
}
