/*
 * Pairs one sales-detail row with its order row and, optionally, a commodity entity, so callers
 * get all three from one object. Nothing links or checks the three; each is stored as passed.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;

/**
 * 订单详情vo
 * 
 */
public class SellDetailVo {
	/**
	 * No no-argument constructor exists, so instances come only from the two constructors below.
	 */
	private SellDetailMonthVo sellDetailMonthVo;
	private SellInfoMonthVo sellInfoMonthVo;
	private WpCommodityInfoEntity wpCommodityInfoEntity;
	
	public SellDetailVo(SellDetailMonthVo sellDetailMonthVo, SellInfoMonthVo sellInfoMonthVo, WpCommodityInfoEntity wpCommodityInfoEntity) {
		this.sellDetailMonthVo = sellDetailMonthVo;
		this.sellInfoMonthVo = sellInfoMonthVo;
		this.wpCommodityInfoEntity = wpCommodityInfoEntity;
	}
	/**
	 * Leaves wpCommodityInfoEntity null; a caller can add it later through the setter, or must
	 * null-check it before use.
	 */
	public SellDetailVo(SellDetailMonthVo sellDetailMonthVo, SellInfoMonthVo sellInfoMonthVo) {
		this.sellDetailMonthVo = sellDetailMonthVo;
		this.sellInfoMonthVo = sellInfoMonthVo;
	}

	public SellDetailMonthVo getSellDetailMonthVo() {
		return sellDetailMonthVo;
	}

	public void setSellDetailMonthVo(SellDetailMonthVo sellDetailMonthVo) {
		this.sellDetailMonthVo = sellDetailMonthVo;
	}

	public SellInfoMonthVo getSellInfoMonthVo() {
		return sellInfoMonthVo;
	}

	public void setSellInfoMonthVo(SellInfoMonthVo sellInfoMonthVo) {
		this.sellInfoMonthVo = sellInfoMonthVo;
	}

	public WpCommodityInfoEntity getWpCommodityInfoEntity() {
		return wpCommodityInfoEntity;
	}

	public void setWpCommodityInfoEntity(WpCommodityInfoEntity wpCommodityInfoEntity) {
		this.wpCommodityInfoEntity = wpCommodityInfoEntity;
	}

}
