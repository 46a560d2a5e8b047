/*
 * Hibernate entity for WP_WAIMAI_BOX_PRICE that holds a box price for a seller id, with a uuid.hex
 * id assigned on first save.
 */
package com.pelronex.subsystem.meituan.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 美团外卖餐盒费
 */
@Entity
@Table(name = "WP_WAIMAI_BOX_PRICE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpWaimaiBoxPrice implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * There is no unique constraint on this column, so one seller may have several rows.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * BigDecimal keeps the decimal amount exact. No precision or scale is declared, so the
	 * database column definition decides how many digits are stored.
	 */
	@Column(name = "BOX_PRICE")
	private BigDecimal boxPrice;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public BigDecimal getBoxPrice() {
		return boxPrice;
	}

	public void setBoxPrice(BigDecimal boxPrice) {
		this.boxPrice = boxPrice;
	}
}
