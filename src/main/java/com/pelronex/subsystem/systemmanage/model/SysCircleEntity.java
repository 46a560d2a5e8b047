/*
 * Maps SYS_CIRCLE rows: a named area in a city with a status, a bfrom code, two scale values, a
 * proxyRatioType and X and Y location numbers. Ids are assigned by callers, and the numeric fields
 * are nullable Doubles returned exactly as stored.
 */
package com.pelronex.subsystem.systemmanage.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 商圈
 */
@Entity
@Table(name = "SYS_CIRCLE")
public class SysCircleEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "CITY_ID")
	private String cityId;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "BFROM")
	private String bfrom;

	/**
	 * Nullable Double with no range checked here; callers must check for null before arithmetic,
	 * and the same holds for customerScale.
	 */
	@Column(name = "COMMISSION_SCALE")
	private Double commissionScale;

	@Column(name = "CUSTOMER_SCALE")
	private Double customerScale;

	/**
	 * Free-form string; this class neither lists nor checks the allowed codes.
	 */
	@Column(name = "PROXY_RATIO_TYPE")
	private String proxyRatioType;

	/**
	 * LOCATION_X and LOCATION_Y are separate nullable Doubles, and nothing here requires both to
	 * be set together.
	 */
	@Column(name = "LOCATION_X")
	private Double locationX;

	@Column(name = "LOCATION_Y")
	private Double locationY;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBfrom() {
		return bfrom;
	}

	public void setBfrom(String bfrom) {
		this.bfrom = bfrom;
	}

	public Double getCommissionScale() {
		return commissionScale;
	}

	public void setCommissionScale(Double commissionScale) {
		this.commissionScale = commissionScale;
	}

	public Double getCustomerScale() {
		return customerScale;
	}

	public void setCustomerScale(Double customerScale) {
		this.customerScale = customerScale;
	}

	public String getProxyRatioType() {
		return proxyRatioType;
	}

	public void setProxyRatioType(String proxyRatioType) {
		this.proxyRatioType = proxyRatioType;
	}

	public Double getLocationX() {
		return locationX;
	}

	public void setLocationX(Double locationX) {
		this.locationX = locationX;
	}

	public Double getLocationY() {
		return locationY;
	}

	public void setLocationY(Double locationY) {
		this.locationY = locationY;
	}
}
