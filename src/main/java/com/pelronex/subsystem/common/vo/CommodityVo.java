package com.pelronex.subsystem.common.vo;

/**
 * 外卖菜品规格（映射 / 上传用）
 */
public class CommodityVo {
	private String eDishSkuCode;// 规格编码
	private float price;

	public String geteDishSkuCode() {
		return eDishSkuCode;
	}

	public void seteDishSkuCode(String eDishSkuCode) {
		this.eDishSkuCode = eDishSkuCode;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
