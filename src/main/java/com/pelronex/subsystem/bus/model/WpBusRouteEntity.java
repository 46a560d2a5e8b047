/*
 * Maps one WP_BUS_ROUTE row, a bus route with a name and a circle id, as a JPA entity. Its key is
 * a 32-character hexadecimal string generated on save.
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
 * 巴士路线
 */
@Entity
@Table(name = "WP_BUS_ROUTE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpBusRouteEntity implements IEntity {

	/**
	 * The uuid.hex strategy assigns this 32-character string when the entity is saved, so it is
	 * null on a new instance until then.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "NAME")
	private String name;

	/**
	 * Stored as a plain string column, not as a mapped association.
	 */
	@Column(name = "CIRCLE_ID")
	private String circleId;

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
}
