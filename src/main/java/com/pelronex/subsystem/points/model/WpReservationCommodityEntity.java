/*
 * Maps WP_RESERVATION_COMMODITY rows: join records that each pair one WpReservationEntity with one
 * WpCommodityInfoEntity. Because both sides are many-to-one, a reservation can hold several
 * commodities through several rows, and a commodity can appear in several reservations.
 */
package com.pelronex.subsystem.points.model;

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
 * 预约商品
 */
@Entity
@Table(name = "WP_RESERVATION_COMMODITY")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpReservationCommodityEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Eager many-to-one that owns RESERVATION_ID, so loading a row also loads its reservation. No
	 * cascade is declared, so the reservation must already be saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "RESERVATION_ID")
	private WpReservationEntity reservation;

	/**
	 * Owns COMMODITY_ID on the same terms: it is eagerly loaded, written on save, and the
	 * commodity must already exist.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COMMODITY_ID")
	private WpCommodityInfoEntity commodity;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WpReservationEntity getReservation() {
		return reservation;
	}

	public void setReservation(WpReservationEntity reservation) {
		this.reservation = reservation;
	}

	public WpCommodityInfoEntity getCommodity() {
		return commodity;
	}

	public void setCommodity(WpCommodityInfoEntity commodity) {
		this.commodity = commodity;
	}

}
