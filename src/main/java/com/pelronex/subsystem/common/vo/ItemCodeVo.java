/*
 * Plain bean naming one cart item by seller, place, commodity and spec, with a quantity.
 */
package com.pelronex.subsystem.common.vo;

/**
 * 购物车商品编码
 */
public class ItemCodeVo {
	private String sellerId;
	private String placeId;
	private String commodityInfoId;
	private String normName;// 规格
	/**
	 * A primitive, so it reads 0 until set.
	 */
	private int num;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getPlaceId() {
		return placeId;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}

	public String getCommodityInfoId() {
		return commodityInfoId;
	}

	public void setCommodityInfoId(String commodityInfoId) {
		this.commodityInfoId = commodityInfoId;
	}

	public String getNormName() {
		return normName;
	}

	public void setNormName(String normName) {
		this.normName = normName;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
