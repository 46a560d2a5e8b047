/*
 * Maps one row of the WP_BUS_RUN_STATUS table as a Hibernate entity. Each row holds a generated
 * id, an eagerly loaded link to the bus record, a route id, a status string and a creation
 * timestamp, all set and read through plain getters and setters.
 */
package com.pelronex.subsystem.bus.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 巴士运行状态
 */
@Entity
@Table(name = "WP_BUS_RUN_STATUS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpBusRunStatusEntity implements IEntity {

	/**
	 * Primary key produced by the uuid.hex generator declared on the class, a 32-character hex
	 * string assigned when the row is saved.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Eager fetch loads the bus row whenever this record is loaded, so getBusInfo can be used
	 * after the session closes. BUS_ID holds the foreign key.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "BUS_ID")
	private WpBusInfoEntity busInfo;

	/**
	 * The route is kept as a bare id string rather than a mapped association, so no route row is
	 * loaded with it.
	 */
	@Column(name = "BUS_ROUTE_ID")
	private String busRouteId;

	@Column(name = "STATUS")
	private String status;

	/**
	 * TIMESTAMP keeps both the date and the time of day.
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

	public WpBusInfoEntity getBusInfo() {
		return busInfo;
	}

	public void setBusInfo(WpBusInfoEntity busInfo) {
		this.busInfo = busInfo;
	}

	public String getBusRouteId() {
		return busRouteId;
	}

	public void setBusRouteId(String busRouteId) {
		this.busRouteId = busRouteId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
