/*
 * Gathers a customer's timecard usage at one seller as a list of timecard transaction entries,
 * together with the customer and seller ids.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.common.util.AutoArrayList;
import com.pelronex.subsystem.points.model.WpTimecardTransEntity;

import java.util.List;

public class UseTimecardVo {
	private String sellerCustomerId;
	private String sellerId;
	/**
	 * Starts as an AutoArrayList built with the entry class, rather than null, so getDetailList
	 * returns a list before any setter runs.
	 */
	private List<WpTimecardTransEntity> detailList = new AutoArrayList<WpTimecardTransEntity>(WpTimecardTransEntity.class);
	public String getSellerCustomerId() {
		return sellerCustomerId;
	}
	public void setSellerCustomerId(String sellerCustomerId) {
		this.sellerCustomerId = sellerCustomerId;
	}
	public List<WpTimecardTransEntity> getDetailList() {
		return detailList;
	}
	public void setDetailList(List<WpTimecardTransEntity> detailList) {
		// Replaces the whole list, including the AutoArrayList set at construction.
		this.detailList = detailList;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
}
