/*
 * Maps one row of WP_BUS_INFO to a Hibernate entity: a generated id, a name, type and circle id,
 * outbound and return first-departure times held as plain strings, and a many-to-one link to a bus
 * route through BUS_ROUTE_ID. The class has only getters and setters over the mapped fields, so
 * Hibernate reads and writes all state through them.
 */
package com.pelronex.subsystem.bus.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 *巴士信息
 */
@Entity
@Table(name="WP_BUS_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpBusInfoEntity  implements IEntity {
	/**
	 * The uuid.hex generator yields a 32-character hex string that fits this 32-length, non-null
	 * column, so the id is normally filled by Hibernate at insert rather than by the caller.
	 */
	@Id
	@Column(name="ID",unique = true , nullable = false , length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;
	@Column(name="NAME")
	private String name;//班次
	/**
	 * Times are free-form strings, so nothing here checks their format or lets them be compared as
	 * times.
	 */
	@Column(name="START_TIME")
	private String srartTime;//首班车时间
	@Column(name="TYPE")
	private String type;//类型
	@Column(name="CIRCLE_ID")
	private String circleId;//环线ID
	@Column(name="BACK_START_TIME")
	private String backSrartTime;//回程首班车时间
	
	/**
	 * 巴士路线实体类
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name="BUS_ROUTE_ID")
	private WpBusRouteEntity busRoute;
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
	public String getCircleId() {
		return circleId;
	}
	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}
	public String getSrartTime() {
		return srartTime;
	}
	public void setSrartTime(String srartTime) {
		this.srartTime = srartTime;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public WpBusRouteEntity getBusRoute() {
		return busRoute;
	}
	public void setBusRoute(WpBusRouteEntity busRoute) {
		this.busRoute = busRoute;
	}
	public String getBackSrartTime() {
		return backSrartTime;
	}
	public void setBackSrartTime(String backSrartTime) {
		this.backSrartTime = backSrartTime;
	}
	
	
}
