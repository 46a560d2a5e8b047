/*
 * JPA entity for the WP_MQ_LOG table, pairing a string key with a table name and a last-update
 * timestamp. The id has no generator, so the caller must set it before the entity is saved.
 */
package com.pelronex.subsystem.common.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * MQ post消息记录表
 */
@Entity
@Table(name = "WP_MQ_LOG")
public class WpMQLogTalEntity implements IEntity {

	/**
	 * Prints all three mapped fields for logging; the timestamp appears in Date.toString form.
	 */
	@Override
	public String toString() {
		return "WpMQLogTalEntity [id=" + id + ", table_name=" + table_name + ", lastUpdateTime=" + lastUpdateTime + "]";
	}
	/**
	 * 主键
	 */
	@Id
	@Column(name = "id")
	private String id;
	
	/**
	 * The field keeps the underscore form of the column, so the accessors are getTable_name and
	 * setTable_name and JPQL queries refer to table_name.
	 */
	@Column(name = "table_name")
	private String table_name;
	
	/**
	 * 最后更新时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LASTUPDATETIME")
	private Date lastUpdateTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	
	
}
