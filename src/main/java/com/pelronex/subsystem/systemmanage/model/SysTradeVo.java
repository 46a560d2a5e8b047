/*
 * Serializable value object carrying a trade's ID, name, parent ID and sort sequence, with no
 * persistence mapping.
 */
package com.pelronex.subsystem.systemmanage.model;

import java.io.Serializable;

/**
 * 行业（带商圈内商家数，按 sequence 排序）
 */
public class SysTradeVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String tradeName;

	private String parentId;

	/**
	 * Primitive long, so an unset sequence reads as 0 rather than null.
	 */
	private long sequence;

	public SysTradeVo() {
	}

	/**
	 * Takes a Long so a nullable value can be passed in; null is stored as 0, so new
	 * SysTradeVo("a", "b", null, null).getSequence() returns 0.
	 */
	public SysTradeVo(String id, String tradeName, String parentId, Long sequence) {
		this.id = id;
		this.tradeName = tradeName;
		this.parentId = parentId;
		this.sequence = sequence == null ? 0L : sequence.longValue();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public long getSequence() {
		return sequence;
	}

	public void setSequence(long sequence) {
		this.sequence = sequence;
	}
}
