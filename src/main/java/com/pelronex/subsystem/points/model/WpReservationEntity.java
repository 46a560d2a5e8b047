/*
 * Maps WP_RESERVATION rows: an ecode, an ename, a userName and a startTime under a uuid.hex id.
 * The entity holds no link to its commodities. WpReservationCommodityEntity rows point back to it
 * through RESERVATION_ID, so finding a reservation's commodities means querying that table.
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
 * 预约
 */
@Entity
@Table(name = "WP_RESERVATION")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpReservationEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ECODE")
	private String ecode;

	@Column(name = "ENAME")
	private String ename;

	@Column(name = "USERNAME")
	private String userName;

	/**
	 * TIMESTAMP keeps date and time of day. The value is null until a caller sets it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_TIME")
	private Date startTime;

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
