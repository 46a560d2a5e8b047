/*
 * Maps WX_USER rows holding an open id, union id, nickname and avatar image URL per user, behind
 * plain accessors.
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
 * 微信用户
 */
@Entity
@Table(name = "WX_USER")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WxUserEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as 32 hex characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * The mapping declares no unique constraint on this column or on UNION_ID, so a lookup by
	 * either id may match more than one row unless the table itself prevents it.
	 */
	@Column(name = "OPEN_ID")
	private String openId;

	@Column(name = "UNION_ID")
	private String unionId;

	@Column(name = "NICK_NAME")
	private String nickName;

	@Column(name = "HEAD_IMG_URL")
	private String headImgUrl;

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

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}
}
