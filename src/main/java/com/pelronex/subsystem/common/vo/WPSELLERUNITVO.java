/*
 * Wraps a list of seller unit DTOs under the JSON key WP_SELLER_UNIT for fastjson.
 */
package com.pelronex.subsystem.common.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WPSELLERUNITVO {
	/**
	 * The same name is set on the field, getter and setter, so fastjson reads and writes this key
	 * whichever member it resolves.
	 */
	@JSONField(name = "WP_SELLER_UNIT")
	private List<WpSellerUnitEntityDto> WP_SELLER_UNIT;

	@JSONField(name = "WP_SELLER_UNIT")
	public List<WpSellerUnitEntityDto> getWP_SELLER_UNIT() {
		return WP_SELLER_UNIT;
	}

	@JSONField(name = "WP_SELLER_UNIT")
	public void setWP_SELLER_UNIT(List<WpSellerUnitEntityDto> wP_SELLER_UNIT) {
		WP_SELLER_UNIT = wP_SELLER_UNIT;
	}

	@Override
	public String toString() {
		// Uses the list's own toString; a null list prints as null.
		return "WPSELLERUNITVO [WP_SELLER_UNIT=" + WP_SELLER_UNIT + "]";
	}
	
}
