/*
 * Maps WP_SELLER_QRCODE: each row holds, for a seller, a type, a scene id, a seller scene id, a
 * ticket string and a creation time. All values are stored exactly as given, and the class does no
 * generation, parsing or validation of them. Hibernate supplies a 32-character hex key on save.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家二维码
 */
@Entity
@Table(name = "WP_SELLER_QRCODE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerQrcode implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "TYPE")
	private String type;

	/**
	 * sceneId and sellerSceneId are separate columns with no declared uniqueness, so a lookup by
	 * either may return more than one row.
	 */
	@Column(name = "SCENE_ID")
	private String sceneId;

	@Column(name = "SELLER_SCENE_ID")
	private String sellerSceneId;

	/**
	 * Kept as opaque text; nothing here reads or builds it.
	 */
	@Column(name = "TICKET")
	private String ticket;

	/**
	 * Saved with the date and the time of day.
	 */
	@Column(name = "CREATE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSceneId() {
		return sceneId;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public String getSellerSceneId() {
		return sellerSceneId;
	}

	public void setSellerSceneId(String sellerSceneId) {
		this.sellerSceneId = sellerSceneId;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
