/*
 * Maps one row of table sys_wxorder_token to an access token string, an int key column expireIn
 * and a creation time, with a no-argument constructor and a getter and setter per field. Because
 * expireIn is the primary key, two instances holding the same expireIn value stand for the same
 * row.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "sys_wxorder_token")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class SysWxOrderTokenEntity implements IEntity {
	
	@Column(name = "access_token")
	private String accessToken;
	
	/**
	 * A new instance starts with expireIn at 0, so set it before saving or the row is keyed by 0.
	 */
	@Column(name = "expire_in",unique=true, nullable=false, length=32)
	@Id
	private int expireIn;
	
	@Column(name = "create_time")
	private Date createTime;
	
	public SysWxOrderTokenEntity() {
	}
	
	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}


	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public int getExpireIn() {
		return expireIn;
	}

	public void setExpireIn(int expireIn) {
		this.expireIn = expireIn;
	}

}
