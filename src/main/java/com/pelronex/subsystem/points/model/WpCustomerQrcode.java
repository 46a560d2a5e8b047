/*
 * Maps WP_CUSTOMER_QRCODE rows, each tying a customer id to a scene id, a ticket string, an invite
 * code and a creation time. It is a plain holder whose setters store values unchanged.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 客户二维码
 */
@Entity
@Table(name = "WP_CUSTOMER_QRCODE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerQrcode implements IEntity {

	/**
	 * Generated on save by Hibernate's uuid.hex strategy as a 32-character hex string. The mapping
	 * declares no uniqueness for customerId, sceneId, ticket or inviteCode.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "SCENE_ID")
	private String sceneId;

	@Column(name = "TICKET")
	private String ticket;

	@Column(name = "INVITE_CODE")
	private String inviteCode;

	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getSceneId() {
		return sceneId;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
