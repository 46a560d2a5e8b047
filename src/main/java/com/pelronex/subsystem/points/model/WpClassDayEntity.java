/*
 * Maps one row of the WP_CLASS_DAY table to a Hibernate entity describing a class day entry: its
 * date and time slot, place, work item, commodity, seller, employee, customers and creation date.
 * Hibernate reads and writes the persistent fields through their column annotations. Five
 * @Transient fields carry extra values only in memory and are null whenever an instance is loaded.
 * Every accessor is a direct field read or write with no validation, so keeping the id fields
 * consistent with their matching name fields is up to the callers that fill them.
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
import org.hibernate.annotations.Parameter;

@Entity
@Table(name="WP_CLASS_DAY")
@GenericGenerator(name="hibernate-uuid",strategy="uuid.hex")
public class WpClassDayEntity implements IEntity{

    /**
     * The key is produced on insert by the custom IncrementGenerator strategy with its prefix
     * parameter set to "Cd". The column is non-null and at most 32 characters, so whatever that
     * generator returns must fit that width.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32) 
    @GeneratedValue(generator="paymentableGenerator")
    @GenericGenerator(name="paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
        parameters = @Parameter(name ="prefix", value = "Cd"))
    private String id;
    @Column(name = "CLASS_DATE")
    private Date classDate;
    
    /**
     * The time slot is kept as free text beside classDate, so nothing here checks its format or
     * orders two entries by it.
     */
    @Column(name = "CLASS_TIME")
    private String classTime;
    
    @Column(name = "PLACE_NAME")
    private String placeName;
    
    @Column(name = "WORK_NAME")
    private String workName;
    
    @Column(name = "WORK_ID")
    private String workId;
    
    /**
     * customerIds and customerNames are each a single text column, so all of an entry's customers
     * share one value that callers must build and split themselves. customerNum is stored
     * separately, and nothing here keeps it equal to that count.
     */
    @Column(name = "CUSTOMER_IDS")
    private String customerIds;
    
	@Column(name = "COMMODITY_NAME")
    private String commodityName;
    
    @Column(name = "SELLER_ID")
    private String sellerId;
	
	@Column(name = "PARENT_SELLER_ID")
    private String parentSellerId;
	
	@Column(name = "PLACE_ID")
    private String placeId;
	
	@Column(name = "COMMODITY_ID")
    private String commodityId;
    
    @Column(name = "CUSTOMER_NAMES")
    private String customerNames;
	
	@Column(name = "EMPLOYEE_ID")
    private String employeeId;
	
    @Column(name = "EMPLOYEE_NAME")
    private String employeeName;
    
    /**
     * This is a nullable Integer rather than an int, so an unset count reads back as null, and
     * unboxing it without a check throws NullPointerException.
     */
    @Column(name = "CUSTOMER_NUM")
    private Integer customerNum;
    
    @Column(name = "CLASS_UNIT")
    private Integer classUnit;
    
    @Column(name = "CREATE_DATE")
	private Date createDate;
    
  	@Transient
  	private String startTime;
  	
  	@Transient
  	private String endTime;
  	
  	@Transient
  	private String dataSource;
  	
  	@Transient
  	private String weekday;
  	
  	@Transient
  	private String theDay;
  	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getClassTime() {
		return classTime;
	}
	public void setClassTime(String classTime) {
		this.classTime = classTime;
	}
	public String getPlaceName() {
		return placeName;
	}
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
	public String getWorkName() {
		return workName;
	}
	public void setWorkName(String workName) {
		this.workName = workName;
	}
	public String getWorkId() {
		return workId;
	}
	public void setWorkId(String workId) {
		this.workId = workId;
	}
	public String getCustomerIds() {
		return customerIds;
	}
	public void setCustomerIds(String customerIds) {
		this.customerIds = customerIds;
	}
	public String getCommodityName() {
		return commodityName;
	}
	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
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
	public String getPlaceId() {
		return placeId;
	}
	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}
	public String getCommodityId() {
		return commodityId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public Integer getCustomerNum() {
		return customerNum;
	}
	public void setCustomerNum(Integer customerNum) {
		this.customerNum = customerNum;
	}
	public Integer getClassUnit() {
		return classUnit;
	}
	public void setClassUnit(Integer classUnit) {
		this.classUnit = classUnit;
	}
	public String getCustomerNames() {
		return customerNames;
	}
	public void setCustomerNames(String customerNames) {
		this.customerNames = customerNames;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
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
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	/**
	 * Returns the stored Date object itself rather than a copy, so mutating the result changes
	 * this entity's classDate. setClassDate and the createDate accessors keep the caller's
	 * reference in the same way.
	 */
	public Date getClassDate() {
		return classDate;
	}
	public void setClassDate(Date classDate) {
		this.classDate = classDate;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
	public String getWeekday() {
		return weekday;
	}
	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}
	public String getTheDay() {
		return theDay;
	}
	public void setTheDay(String theDay) {
		this.theDay = theDay;
	}
}
