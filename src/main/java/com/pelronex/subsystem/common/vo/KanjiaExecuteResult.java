/*
 * Bundles the outcome of one kanjia action: whether it succeeded, a message, the related seller
 * kanjia entities and the two customers involved.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaDetailEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaInfoEntity;

/**
 * 砍价返回结果
 */
public class KanjiaExecuteResult {
	/**
	 * A primitive that stays false until set, so a new result reads as a failure.
	 */
	private boolean success;
	/**
	 * Message text for the outcome.
	 */
	private String msg;
	/**
	 * The seller-level kanjia record tied to this action.
	 */
	private WpSellerKanjiaEntity sellerKanjia;
	/**
	 * The info record tied to this action.
	 */
	private WpSellerKanjiaInfoEntity sellerKanjiaInfo;
	/**
	 * The detail record written for this action.
	 */
	private WpSellerKanjiaDetailEntity sellerKanjiaDetail;
	private WpCustomerInfoEntity customer;// 帮砍人
	private WpCustomerInfoEntity fromCustomer;// 发起人

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public WpSellerKanjiaEntity getSellerKanjia() {
		return sellerKanjia;
	}

	public void setSellerKanjia(WpSellerKanjiaEntity sellerKanjia) {
		this.sellerKanjia = sellerKanjia;
	}

	public WpSellerKanjiaInfoEntity getSellerKanjiaInfo() {
		return sellerKanjiaInfo;
	}

	public void setSellerKanjiaInfo(WpSellerKanjiaInfoEntity sellerKanjiaInfo) {
		this.sellerKanjiaInfo = sellerKanjiaInfo;
	}

	public WpSellerKanjiaDetailEntity getSellerKanjiaDetail() {
		return sellerKanjiaDetail;
	}

	public void setSellerKanjiaDetail(WpSellerKanjiaDetailEntity sellerKanjiaDetail) {
		this.sellerKanjiaDetail = sellerKanjiaDetail;
	}

	public WpCustomerInfoEntity getCustomer() {
		return customer;
	}

	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}

	public WpCustomerInfoEntity getFromCustomer() {
		return fromCustomer;
	}

	public void setFromCustomer(WpCustomerInfoEntity fromCustomer) {
		this.fromCustomer = fromCustomer;
	}
}
