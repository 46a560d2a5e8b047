/*
 * Carries an order outcome: a success flag, a message, the seller and customer ids, and the
 * resulting order entity.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpOrderEntity;

/**
 * 下单返回结果
 */
public class OrderExecuteResult {
	/**
	 * False until set, so a new result reads as a failure.
	 */
	private boolean success;
	private String msg;
	private String sellerId;
	private String customerId;
	/**
	 * The order entity tied to this outcome; nothing here sets it.
	 */
	private WpOrderEntity order;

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

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public WpOrderEntity getOrder() {
		return order;
	}

	public void setOrder(WpOrderEntity order) {
		this.order = order;
	}
}
