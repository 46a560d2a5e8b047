/*
 * Holds a seller together with its extension record and, optionally, a system trade record. One
 * constructor leaves the trade record unset and the other fills it, so the same type serves views
 * with or without that record.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;

public class SellerVo {
	private WpSeller seller;
    private WpSellerExt sellerExt;
    private SysTradeEntity sysTrade;
	/**
	 * Leaves sysTrade null, so getSysTrade returns null until the three-argument constructor or
	 * setSysTrade supplies one.
	 */
	public SellerVo(WpSeller seller, WpSellerExt sellerExt) {
		super();
		this.seller = seller;
		this.sellerExt = sellerExt;
	}
	public SellerVo(WpSeller seller, WpSellerExt sellerExt, SysTradeEntity sysTrade) {
		super();
		this.seller = seller;
		this.sellerExt = sellerExt;
		this.sysTrade = sysTrade;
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
	
}
