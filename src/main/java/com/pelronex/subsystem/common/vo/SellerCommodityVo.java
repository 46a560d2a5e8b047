/*
 * Pairs one commodity entity with a seller in a single holder that is built once and then read or
 * replaced field by field.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;

public class SellerCommodityVo {

	private WpSeller seller;
	
	private WpCommodityInfoEntity commodity;
	
	/**
	 * Takes the commodity first and the seller second; the two types differ, so swapped arguments
	 * fail to compile.
	 */
	public SellerCommodityVo(WpCommodityInfoEntity commodity, WpSeller seller) {
		super();
		this.seller = seller;
		this.commodity = commodity;
	}

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public WpCommodityInfoEntity getCommodity() {
		return commodity;
	}

	public void setCommodity(WpCommodityInfoEntity commodity) {
		this.commodity = commodity;
	}

}
