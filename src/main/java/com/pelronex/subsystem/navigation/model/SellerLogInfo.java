/*
 * Serializable holder for a logged-in seller's session data: seller id, parent seller id, employee
 * id, and work id and name, each a plain string that may be null.
 */
package com.pelronex.subsystem.navigation.model;

import java.io.Serializable;

/**
 * 商家登录会话信息
 */
public class SellerLogInfo implements Serializable {

	/**
	 * Fixed at 1 so serialized sessions still load after compatible field changes. A change that
	 * Java treats as incompatible will still fail to load old data.
	 */
	private static final long serialVersionUID = 1L;

	private String sellerId;

	private String parentSellerId;

	private String employeeId;

	private String workId;

	private String workName;

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}
}
