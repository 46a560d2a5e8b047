/*
 * Maps WP_RANDON_NUM rows, each storing one randomNum string with the time it was created, under a
 * uuid.hex id.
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
 * 随机数记录
 */
@Entity
@Table(name = "WP_RANDON_NUM")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpRandonNumEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Kept as a String, so leading zeros and non-digit characters are stored unchanged. The
	 * mapping declares no uniqueness on this column, so the same value can appear in several rows.
	 */
	@Column(name = "RANDOM_NUM")
	private String randomNum;

	/**
	 * Creation time with date and time of day. It is null unless a caller sets it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRandomNum() {
		return randomNum;
	}

	public void setRandomNum(String randomNum) {
		this.randomNum = randomNum;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
