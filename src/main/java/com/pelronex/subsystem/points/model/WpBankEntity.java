/*
 * Maps WP_BANK rows as a two-level tree held in one table: each row has a name, province and city,
 * and parentId refers to another row's id. The id has no generator, so callers must assign it
 * before saving.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 银行（parentId 为 0 的是银行，其余是其下的支行）
 */
@Entity
@Table(name = "WP_BANK")
public class WpBankEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false)
	private Integer id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "PROVINCE")
	private String province;

	@Column(name = "CITY")
	private String city;

	/**
	 * As an Integer, this loads as null when the column is NULL, which is distinct from the 0 the
	 * class comment uses for top-level rows.
	 */
	@Column(name = "PARENT_ID")
	private Integer parentId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
}
