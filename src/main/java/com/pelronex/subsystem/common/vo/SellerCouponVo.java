/*
 * Bundles one seller coupon record with the seller it belongs to and that seller's extension
 * record, so the three can be passed and rendered as a single object. The constructor takes all
 * three at once, and each setter can replace one part later.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerCouponEntity;
import com.pelronex.subsystem.points.model.WpSellerExt;

public class SellerCouponVo {
	/**
	 * Each part may be null, and nothing here checks that the coupon actually belongs to the
	 * seller held beside it.
	 */
	private WpSellerCouponEntity sellerCoupon;
    private WpSeller seller;
    private WpSellerExt sellerExt;
	public SellerCouponVo(WpSellerCouponEntity sellerCoupon,
			WpSeller seller, WpSellerExt sellerExt) {
		super();
		this.sellerCoupon = sellerCoupon;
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
	public WpSellerCouponEntity getSellerCoupon() {
		return sellerCoupon;
	}
	public void setSellerCoupon(WpSellerCouponEntity sellerCoupon) {
		this.sellerCoupon = sellerCoupon;
	}
}
