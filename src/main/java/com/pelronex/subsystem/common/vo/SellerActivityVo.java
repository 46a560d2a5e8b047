/*
 * Bundles a seller activity entity, a seller and a seller extension record into one holder. All
 * three are supplied at construction, and each can then be read or replaced on its own through its
 * getter and setter.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerActivityEntity;
import com.pelronex.subsystem.points.model.WpSellerExt;

public class SellerActivityVo {

	private WpSellerActivityEntity sellerActivity;
	
	private WpSeller seller;
	
	private WpSellerExt sellerExt;
	
	
	/**
	 * This is the only constructor, so every instance starts here. Arguments are stored without
	 * checks, so any of the three may be null.
	 */
	public SellerActivityVo(WpSellerActivityEntity sellerActivity, WpSeller seller, WpSellerExt sellerExt) {
		super();
		this.sellerActivity = sellerActivity;
		this.seller = seller;
		this.sellerExt = sellerExt;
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

	public WpSellerActivityEntity getSellerActivity() {
		return sellerActivity;
	}

	public void setSellerActivity(WpSellerActivityEntity sellerActivity) {
		this.sellerActivity = sellerActivity;
	}

	
}
