/*
 * Maps WX_BASE_CONF rows holding an ecode with an appid and a secret string, each stored and
 * returned exactly as set.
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
 * 微信公众号基础配置
 */
@Entity
@Table(name = "WX_BASE_CONF")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WxBaseConfEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as 32 hex characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * An ECODE column also appears in WX_BUY_CAR and WX_MENU_INFO; this class does not enforce a
	 * single configuration row per ecode.
	 */
	@Column(name = "ECODE")
	private String ecode;

	@Column(name = "APPID")
	private String appid;

	@Column(name = "SECRET")
	private String secret;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}
}
