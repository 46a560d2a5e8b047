/*
 * Maps WP_SELLER_EMPLOYEE_ITEM rows, each joining one employee to one seller item. The employee is
 * a plain ID string, while the item is an eager many-to-one association. Loading the rows for an
 * employee therefore also loads each WpSellerItemEntity.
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
 * 员工服务项目
 */
@Entity
@Table(name = "WP_SELLER_EMPLOYEE_ITEM")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerEmployeeItemEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * This is a plain ID, not an association, so the mapping neither loads nor checks the employee
	 * row.
	 */
	@Column(name = "EMPLOYEE_ID")
	private String employeeId;

	/**
	 * This is the writable side of ITEM_ID. The stored item ID is taken from sellerItem when the
	 * row is saved, so it must be set for the link to be kept.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ITEM_ID")
	private WpSellerItemEntity sellerItem;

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

	public WpSellerItemEntity getSellerItem() {
		return sellerItem;
	}

	public void setSellerItem(WpSellerItemEntity sellerItem) {
		this.sellerItem = sellerItem;
	}
}
