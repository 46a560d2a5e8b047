/*
 * Serializable holder for one customer's openId, kept as session data, with serialVersionUID fixed
 * at 1.
 */
package com.pelronex.subsystem.navigation.model;

import java.io.Serializable;

/**
 * 顾客会话信息
 */
public class CustomerLogInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String openId;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
