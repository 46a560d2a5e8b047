/*
 * Maps WP_SELLER_SXF_MAPPING rows pairing a card serial number with a channel id and a status
 * string. Accessors copy values in and out, and nothing in this class checks that a card appears
 * only once.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家随行付卡映射
 */
@Entity
@Table(name = "WP_SELLER_SXF_MAPPING")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerSxfMappingEntity implements IEntity {

	/**
	 * Hibernate fills it on first save with a 32-character uuid.hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "CARD_SN")
	private String cardSn;

	@Column(name = "CHANNEL_ID")
	private String channelId;

	@Column(name = "STATUS")
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCardSn() {
		return cardSn;
	}

	public void setCardSn(String cardSn) {
		this.cardSn = cardSn;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
