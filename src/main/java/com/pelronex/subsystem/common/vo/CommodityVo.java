/*
 * Holds a takeaway dish's spec code and price for mapping and upload.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.meituan.model.WpWaimaiCommodityMapping;
import com.pelronex.subsystem.meituan.model.WpWaimaiCommoditySpecMapping;

/**
 * 外卖菜品规格（映射 / 上传用）
 */
public class CommodityVo {
	private String eDishSkuCode;// 规格编码
	private float price;

	public CommodityVo() {
	}

	/**
	 * 美团菜品映射查询（MeituanCommodityMappingDao.loadMeituanBySellerId 的 select new）：规格编码与价格取自规格映射
	 */
	public CommodityVo(WpWaimaiCommodityMapping mapping, WpWaimaiCommoditySpecMapping spec) {
		this.eDishSkuCode = spec.getEdishSkuCode();
		this.price = spec.getPrice() == null ? 0 : spec.getPrice().floatValue();
	}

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
