/*
 * Maps one row of SYS_QRCODE as a JPA entity holding a name and a creation timestamp, with an ID
 * that Hibernate generates.
 */
package com.pelronex.subsystem.systemmanage.model;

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
 * 二维码
 */
@Entity
@Table(name = "SYS_QRCODE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class SysQrcodeEntity implements IEntity {

	/**
	 * On save, Hibernate's uuid.hex generator assigns a 32-character hexadecimal string, which
	 * fits the column length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "NAME")
	private String name;

	/**
	 * TIMESTAMP keeps both the date and the time of day; nothing here sets it, so callers must
	 * fill it.
	 */
	@Column(name = "CREATE_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
