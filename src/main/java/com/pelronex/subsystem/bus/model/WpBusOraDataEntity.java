/*
 * Maps one row of WP_BUS_ORA_DATA as a JPA entity. The row is a bus coordinate record with a bus
 * id, a NUM value and an X/Y location. Its key is a generated 32-character hexadecimal string.
 */
package com.pelronex.subsystem.bus.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 巴士原始坐标数据
 */
@Entity
@Table(name = "WP_BUS_ORA_DATA")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpBusOraDataEntity implements IEntity {

	/**
	 * Hibernate's uuid.hex strategy fills the id when the entity is saved, producing a
	 * 32-character string that fits the column length. The id stays null before the save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "BUS_ID")
	private String busId;

	/**
	 * Wrapper types let NUM and both coordinates hold null when their columns are empty.
	 */
	@Column(name = "NUM")
	private Integer num;

	@Column(name = "LOCATION_X")
	private Double locationX;

	@Column(name = "LOCATION_Y")
	private Double locationY;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public Double getLocationX() {
		return locationX;
	}

	public void setLocationX(Double locationX) {
		this.locationX = locationX;
	}

	public Double getLocationY() {
		return locationY;
	}

	public void setLocationY(Double locationY) {
		this.locationY = locationY;
	}
}
