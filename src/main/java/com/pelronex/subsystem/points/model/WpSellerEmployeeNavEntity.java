/*
 * Maps WP_SELLER_EMPLOYEE_NAV rows, each granting one navigation entry to one employee of one
 * seller. All three links are plain ID strings with no associations, so a load reads this table
 * alone.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 员工导航权限
 */
@Entity
@Table(name = "WP_SELLER_EMPLOYEE_NAV")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerEmployeeNavEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * The employee is referenced by ID only, and the mapping does not load the employee row.
	 */
	@Column(name = "EMPLOYEE_ID")
	private String employeeId;

	/**
	 * navId is stored as given and not checked against any other table. The mapping declares no
	 * unique constraint, so the same employee and navId pair can be saved twice.
	 */
	@Column(name = "NAV_ID")
	private String navId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getNavId() {
		return navId;
	}

	public void setNavId(String navId) {
		this.navId = navId;
	}
}
