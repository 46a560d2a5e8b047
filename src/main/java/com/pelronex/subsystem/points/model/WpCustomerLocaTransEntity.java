/*
 * Maps one row of WP_CUSTOMER_LOCA_TRANS: a customer id, a timestamp, X and Y coordinates and a
 * precision value, all stored as plain JPA fields behind getters and setters. Hibernate assigns
 * the id itself on save from its uuid.hex generator. No other column is marked non-nullable, so
 * each of them may be absent. Mapping is by field access because @Id sits on a field.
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

@Entity
@Table(name = "WP_CUSTOMER_LOCA_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpCustomerLocaTransEntity implements IEntity {

    /**
     * The uuid.hex strategy produces a 32-character hexadecimal string, so the ID column must hold
     * at least 32 characters.
     */
    @Id
    @GeneratedValue(generator = "hibernate-uuid")
    @Column(name = "ID", unique = true, nullable = false)
    private String id;

    /**
     * TIMESTAMP keeps both date and time of day, so two fixes on the same day stay ordered when
     * sorted by this column.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LOCATION_TIME")
    private Date locationTime;

    @Column(name = "CUSTOMER_ID")
    private String customerId;

    @Column(name = "LOCATION_X")
    private Double locationX;

    /**
     * The field is named precision but the column is precision_xy, so HQL must use precision and
     * native SQL must use precision_xy.
     */
    @Column(name = "precision_xy")
    private Double precision;

    @Column(name = "LOCATION_Y")
    private Double locationY;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(Date locationTime) {
        this.locationTime = locationTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Double getLocationX() {
        return locationX;
    }

    public void setLocationX(Double locationX) {
        this.locationX = locationX;
    }

    public Double getPrecision() {
        return precision;
    }

    public void setPrecision(Double precision) {
        this.precision = precision;
    }

    public Double getLocationY() {
        return locationY;
    }

    public void setLocationY(Double locationY) {
        this.locationY = locationY;
    }
}
