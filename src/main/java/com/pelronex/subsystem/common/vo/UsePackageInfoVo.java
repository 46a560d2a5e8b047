/*
 * Gathers a customer's package usage at one seller as a list of package transaction entries,
 * together with the customer and seller ids.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.common.util.AutoArrayList;
import com.pelronex.subsystem.points.model.WpPackageTransEntity;

import java.util.List;

public class UsePackageInfoVo {
	private String sellerCustomerId;
	private String sellerId;
	/**
	 * Starts as an AutoArrayList built with the entry class, rather than null, so getDetailList
	 * returns a list even when no setter has run.
	 */
	private List<WpPackageTransEntity> detailList = new AutoArrayList<WpPackageTransEntity>(WpPackageTransEntity.class);
	
	public String getSellerCustomerId() {
		return sellerCustomerId;
	}
	public void setSellerCustomerId(String sellerCustomerId) {
		this.sellerCustomerId = sellerCustomerId;
	}
	public List<WpPackageTransEntity> getDetailList() {
		return detailList;
	}
	/**
	 * Replaces the whole list, so a plain list or null passed here takes the place of the
	 * AutoArrayList set at construction.
	 */
	public void setDetailList(List<WpPackageTransEntity> detailList) {
		this.detailList = detailList;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
}
