/*
 * Maps a seller unit to JSON whose keys are upper-case column names.
 */
package com.pelronex.subsystem.common.vo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商品单位（WP_SELLER_UNIT）数据传输对象
 */
public class WpSellerUnitEntityDto {
	/**
	 * The same name is set on each field and its accessors, so fastjson both reads and writes the
	 * key "ID", for example {"ID":"u1","UNIT_NAME":"box"}.
	 */
	@JSONField(name = "ID")
	private String id;

	@JSONField(name = "UNIT_NAME")
	private String unitName;

	@JSONField(name = "ID")
	public String getId() {
		return id;
	}

	@JSONField(name = "ID")
	public void setId(String id) {
		this.id = id;
	}

	@JSONField(name = "UNIT_NAME")
	public String getUnitName() {
		return unitName;
	}

	@JSONField(name = "UNIT_NAME")
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	@Override
	public String toString() {
		return "WpSellerUnitEntityDto [id=" + id + ", unitName=" + unitName + "]";
	}
}
