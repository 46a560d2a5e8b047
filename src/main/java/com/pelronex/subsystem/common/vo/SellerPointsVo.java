/*
 * Groups a seller, its extension record, its points record and, optionally, a system trade record
 * into one object. One constructor omits the trade record and the other includes it, so callers
 * pick by whether that record is at hand.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerPoints;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;

public class SellerPointsVo {
	private WpSeller seller;
	private WpSellerExt sellerExt;
	/**
	 * Set only by the four-argument constructor or by setSysTrade; otherwise it stays null, so
	 * readers must allow for a missing trade record.
	 */
	private SysTradeEntity sysTrade;
	private WpSellerPoints sellerPoints;
	/**
	 * Builds the object without a trade record, leaving sysTrade null until setSysTrade is called.
	 */
	public SellerPointsVo(WpSeller seller, WpSellerExt sellerExt,WpSellerPoints sellerPoints){
		super();
		this.seller = seller;
		this.sellerExt = sellerExt;
		this.sellerPoints = sellerPoints;
	}
	public SellerPointsVo(WpSeller seller, WpSellerExt sellerExt, SysTradeEntity sysTrade,WpSellerPoints sellerPoints) {
		super();
		this.seller = seller;
		this.sellerExt = sellerExt;
		this.sysTrade = sysTrade;
		this.sellerPoints = sellerPoints;
	}
	public WpSeller getSeller() {
		return seller;
	}
	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}
	public WpSellerExt getSellerExt() {
		return sellerExt;
	}
	public void setSellerExt(WpSellerExt sellerExt) {
		this.sellerExt = sellerExt;
	}
	public SysTradeEntity getSysTrade() {
		return sysTrade;
	}
	public void setSysTrade(SysTradeEntity sysTrade) {
		this.sysTrade = sysTrade;
	}
	public WpSellerPoints getSellerPoints() {
		return sellerPoints;
	}
	public void setSellerPoints(WpSellerPoints sellerPoints) {
		this.sellerPoints = sellerPoints;
	}
	
}
