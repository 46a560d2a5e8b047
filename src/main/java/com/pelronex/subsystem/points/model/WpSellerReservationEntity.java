/*
 * Maps each row of WP_SELLER_RESERVATION to a Hibernate entity: who reserved (seller, customer,
 * name, mobile), which employee and item are involved, and the reservation's creation time,
 * status, reason and sequence. Getters and setters pass values through with no checks, so any
 * validation or defaulting belongs to the caller. The EMPLOYEE_ID column is mapped twice: as a
 * writable string and as a read-only eager link to WpSellerEmployeeEntity that Hibernate fills
 * when the row is loaded.
 */
package com.pelronex.subsystem.points.model;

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
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * 商家预约
 */
@Entity
@Table(name = "WP_SELLER_RESERVATION")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerReservationEntity implements IEntity {

	/**
	 * Filled by Hibernate's uuid.hex generator on first save as a 32-character hex string, which
	 * matches the declared column length; new objects normally leave it null.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "MOBILE")
	private String mobile;

	/**
	 * The only writable source of EMPLOYEE_ID: saving a reservation stores this string, whatever
	 * sellerEmployee holds.
	 */
	@Column(name = "EMPLOYEE_ID")
	private String employeeId;

	/**
	 * Read-only view of the same EMPLOYEE_ID column, loaded together with the reservation; it is
	 * neither insertable nor updatable, and with NotFound IGNORE an id that matches no employee
	 * row gives null instead of a load error.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "EMPLOYEE_ID", insertable = false, updatable = false)
	@NotFound(action = NotFoundAction.IGNORE)
	private WpSellerEmployeeEntity sellerEmployee;

	@Column(name = "EMPLOYEE_WORD_CODE")
	private String employeeWordCode;

	@Column(name = "WORK_NAME")
	private String workName;

	@Column(name = "ITEM_ID")
	private String itemId;

	@Column(name = "ITEM_NAME")
	private String itemName;

	/**
	 * TIMESTAMP keeps both date and time of day; no annotation fills it, so a new reservation
	 * holds null unless the caller sets it.
	 */
	@Column(name = "CREATE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createTime;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "REASON")
	private String reason;

	/**
	 * Integer wrapper, so an unset sequence is written as NULL rather than 0.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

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

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public WpSellerEmployeeEntity getSellerEmployee() {
		return sellerEmployee;
	}

	/**
	 * Changes only the in-memory object; to point a reservation at another employee, call
	 * setEmployeeId, because this association is left out of inserts and updates.
	 */
	public void setSellerEmployee(WpSellerEmployeeEntity sellerEmployee) {
		this.sellerEmployee = sellerEmployee;
	}

	public String getEmployeeWordCode() {
		return employeeWordCode;
	}

	public void setEmployeeWordCode(String employeeWordCode) {
		this.employeeWordCode = employeeWordCode;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
