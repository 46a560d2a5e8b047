/*
 * Pairs a seller Kanjia record with its seller and the seller's extension record, giving one
 * object that holds all three. The constructor fills every field, and getters and setters read or
 * replace each part on its own.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;

public class SellerKanjiaVo {
	private WpSellerKanjiaEntity sellerKanjia;
	private WpSeller seller;
	private WpSellerExt sellerExt;

	/**
	 * The arguments are stored as given: none is checked for null, and no link between the Kanjia
	 * record and the seller is enforced.
	 */
	public SellerKanjiaVo(WpSellerKanjiaEntity sellerKanjia, WpSeller seller, WpSellerExt sellerExt) {
		this.sellerKanjia = sellerKanjia;
		this.seller = seller;
		this.sellerExt = sellerExt;
	}

	public WpSellerKanjiaEntity getSellerKanjia() {
		return sellerKanjia;
	}

	public void setSellerKanjia(WpSellerKanjiaEntity sellerKanjia) {
		this.sellerKanjia = sellerKanjia;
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
}
