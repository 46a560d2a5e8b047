/*
 * Joins a seller reservation record with the seller it belongs to, so both can be handed on as one
 * object. Unlike the other seller bundles, it carries no extension record.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerReservationEntity;

public class SellerReservationVo {
	private WpSellerReservationEntity sellerReservation;
	private WpSeller seller;
	
	/**
	 * Both values are stored as passed, including null.
	 */
	public SellerReservationVo(WpSellerReservationEntity sellerReservation, WpSeller seller) {
		super();
		this.sellerReservation = sellerReservation;
		this.seller = seller;
	}

	public WpSeller getSeller() {
		return seller;
	}
	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}
	public WpSellerReservationEntity getSellerReservation() {
		return sellerReservation;
	}
	public void setSellerReservation(WpSellerReservationEntity sellerReservation) {
		this.sellerReservation = sellerReservation;
	}
}
