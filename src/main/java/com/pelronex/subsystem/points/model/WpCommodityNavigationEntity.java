/*
 * Maps WP_COMMODITY_NAVIGATION, where each row is one navigation entry for a seller with a name, a
 * type, a position and one linked commodity. The commodity is an eager many-to-one, so loading an
 * entry also loads its commodity row. The seller stays a plain string id.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商品导航
 */
@Entity
@Table(name = "WP_COMMODITY_NAVIGATION")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCommodityNavigationEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "TYPE")
	private String type;

	/**
	 * As a primitive int, an unset position is 0, and a NULL column value cannot be loaded into
	 * it. Any ordering by this value is left to queries.
	 */
	@Column(name = "SEQUENCE")
	private int sequence;

	/**
	 * Held in the COMMODITY_ID foreign key. Many entries may point to one commodity, and setting
	 * null writes NULL to the column.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COMMODITY_ID")
	private WpCommodityInfoEntity commodityInfo;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public WpCommodityInfoEntity getCommodityInfo() {
		return commodityInfo;
	}

	public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
		this.commodityInfo = commodityInfo;
	}
}
