/*
 * Maps WP_CLASS_TRANS, one row per recorded class for a seller: its date, the commodity, the class
 * units, the attending customers and their count, work and employee id and name pairs, a status
 * with a reason, and a creation date. People and goods are referenced by string ids with copied
 * names, so none of them are loaded with the row. Three @Transient fields carry extra values in
 * memory only.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 上课流水
 */
@Entity
@Table(name = "WP_CLASS_TRANS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpClassTransEntity implements IEntity {

	/**
	 * Generated as a 32-character hex UUID on first save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;

	@Column(name = "CLASS_DATE")
	private Date classDate;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	/**
	 * A boxed Integer that is null until set; nothing here checks that it is positive.
	 */
	@Column(name = "CLASS_UNIT")
	private Integer classUnit;

	/**
	 * One string holds all customers, and its list format is left to callers. customerNum is a
	 * separate column that this class does not recompute, so three ids stored with customerNum 2
	 * are saved exactly as given.
	 */
	@Column(name = "CUSTOMER_IDS")
	private String customerIds;

	@Column(name = "CUSTOMER_NUM")
	private Integer customerNum;

	@Column(name = "WORK_ID")
	private String workId;

	@Column(name = "WORK_NAME")
	private String workName;

	@Column(name = "EMPLOYEE_ID")
	private String employeeId;

	@Column(name = "EMPLOYEE_NAME")
	private String employeeName;

	/**
	 * Free-form status text. The reason stored next to it is not cleared or checked when status
	 * changes.
	 */
	@Column(name = "STATUS")
	private String status;

	@Column(name = "REASON")
	private String reason;

	/**
	 * No timestamp annotation fills this, so it stays null unless a caller assigns it before
	 * saving.
	 */
	@Column(name = "CREATE_DATE")
	private Date createDate;

	@Transient
	private String theDay;

	@Transient
	private String reasonOther;

	@Transient
	private String dataSource;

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

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public Date getClassDate() {
		return classDate;
	}

	public void setClassDate(Date classDate) {
		this.classDate = classDate;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public Integer getClassUnit() {
		return classUnit;
	}

	public void setClassUnit(Integer classUnit) {
		this.classUnit = classUnit;
	}

	public String getCustomerIds() {
		return customerIds;
	}

	public void setCustomerIds(String customerIds) {
		this.customerIds = customerIds;
	}

	public Integer getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(Integer customerNum) {
		this.customerNum = customerNum;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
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

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getTheDay() {
		return theDay;
	}

	public void setTheDay(String theDay) {
		this.theDay = theDay;
	}

	public String getReasonOther() {
		return reasonOther;
	}

	public void setReasonOther(String reasonOther) {
		this.reasonOther = reasonOther;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
}
