/*
 * Serializable holder for the parent seller id of a logged-in headquarters seller, with a fixed
 * serialVersionUID so stored forms stay readable.
 */
package com.pelronex.subsystem.navigation.model;

import java.io.Serializable;

/**
 * 总部商家登录会话信息
 */
public class ParentSellerLogInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String parentSellerId;

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}
}
