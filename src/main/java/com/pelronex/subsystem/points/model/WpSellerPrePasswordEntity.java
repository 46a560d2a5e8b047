/*
 * Maps WP_SELLER_PRE_PASSWORD with only a key column and no other data. The id has no generator,
 * so the caller must assign it before saving.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 商家预设密码
 */
@Entity
@Table(name = "WP_SELLER_PRE_PASSWORD")
public class WpSellerPrePasswordEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
