/*
 * Holds one shopping cart line for a WeChat user at a seller. It stores the commodity and its id,
 * the quantity, a subtotal, and the spec, special and taste prices with taste and remark text.
 * Values are filled only through the setters, and toString prints every field, including the
 * nested commodity and user.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WxUserEntity;

public class WpBuyCarVo {
	private String id;
	private String sellerId;
	/**
	 * The quantity, subtotal and tastePrice are primitives, so unset values read as 0 and cannot
	 * be null.
	 */
	private long num;
	/**
	 * Stored as given; nothing here computes it from num and the prices.
	 */
	private double subtotal;
	private WpCommodityInfoEntity commodityInfo;
	private String temp;
	private WxUserEntity wxUser;
	private String normName;
	/**
	 * Unlike tastePrice, the spec price is a boxed Double, so null can mark a line that has no
	 * spec price, and unboxing it without a check throws.
	 */
	private Double normPrice;

	/**
	 * Also a boxed Double, so null is possible where no special price applies.
	 */
	private Double specialPrice;
	private double tastePrice;
	/**
	 * Kept apart from commodityInfo, so the id stays available when the entity is not loaded;
	 * nothing keeps the two in step.
	 */
	private String commodityId;
	private String taste;
	private String remarks;

	public double getTastePrice() {
		return tastePrice;
	}

	public void setTastePrice(double tastePrice) {
		this.tastePrice = tastePrice;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getTaste() {
		return taste;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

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

	public long getNum() {
		return num;
	}

	public Double getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(Double specialPrice) {
		this.specialPrice = specialPrice;
	}

	public void setNum(long num) {
		this.num = num;
	}

	public double getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(double subtotal) {
		this.subtotal = subtotal;
	}

	public WpCommodityInfoEntity getCommodityInfo() {
		return commodityInfo;
	}

	public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
		this.commodityInfo = commodityInfo;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public WxUserEntity getWxUser() {
		return wxUser;
	}

	public void setWxUser(WxUserEntity wxUser) {
		this.wxUser = wxUser;
	}

	public String getNormName() {
		return normName;
	}

	public void setNormName(String normName) {
		this.normName = normName;
	}

	public Double getNormPrice() {
		return normPrice;
	}

	public void setNormPrice(Double normPrice) {
		this.normPrice = normPrice;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	@Override
	public String toString() {
		// Concatenates every field, calling toString on commodityInfo and wxUser, so the output
		// depends on those entities; null fields print as null.
		return "WpBuyCarVo [id=" + id + ", sellerId=" + sellerId + ", num=" + num + ", subtotal=" + subtotal
				+ ", commodityInfo=" + commodityInfo + ", temp=" + temp + ", wxUser=" + wxUser + ", normName="
				+ normName + ", normPrice=" + normPrice + ", specialPrice=" + specialPrice + ", tastePrice="
				+ tastePrice + ", commodityId=" + commodityId + ", taste=" + taste + ", remarks=" + remarks + "]";
	}
	

}
