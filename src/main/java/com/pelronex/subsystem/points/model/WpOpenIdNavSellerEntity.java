/*
 * Links an openId string to a seller row, so that loading a link also yields the seller. The
 * seller is fetched eagerly and arrives with every loaded link. The key is generated on persist.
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
 * 微信openId与商家关联
 */
@Entity
@Table(name = "WP_OPENID_NAV_SELLER")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpOpenIdNavSellerEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "OPEN_ID")
	private String openId;

	/**
	 * SELLER_ID stores the seller's key, but the field holds the WpSeller object itself. To relink
	 * an openId, a caller sets a different WpSeller instance rather than a key string.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID")
	private WpSeller seller;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

}
