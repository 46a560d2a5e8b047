/*
 * Maps WP_ACTIVITY rows that hold a name, an ename, a user name and a start time. Each is a plain
 * column with no relations, so saving or loading one activity touches only this table.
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
 * 活动信息
 */
@Entity
@Table(name = "WP_ACTIVITY")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpActivityEntity implements IEntity {

	/**
	 * Generated as a 32-character hex UUID when the row is first saved.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "ENAME")
	private String ename;

	/**
	 * Stores the user name text itself, not a key. Changing a user's name elsewhere therefore
	 * leaves existing rows with the old text.
	 */
	@Column(name = "USERNAME")
	private String userName;

	/**
	 * The Date is kept by reference, so later changes to the passed object also change this field.
	 */
	@Column(name = "START_TIME")
	private Date startTime;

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

	public String getEname() {
		return ename;
	}

	public void setEname(String ename) {
		this.ename = ename;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
