/*
 * Maps WP_REPORT_STATUS rows, which record a report by reportName and reportDate, with a status
 * and three timestamps: reportCreateDate, startTime and endTime. reportDate is a String column
 * while the other three are TIMESTAMP dates, so the caller sets reportDate's format and queries
 * compare it as text.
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

/**
 * 报表生成状态
 */
@Entity
@Table(name = "WP_REPORT_STATUS")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpReportStatusEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Plain text, not a Date. Sorting and range queries on it follow character order, so values
	 * sort by date only if they all share one fixed-width format.
	 */
	@Column(name = "REPORT_DATE")
	private String reportDate;

	@Column(name = "REPORT_NAME")
	private String reportName;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REPORT_CREATE_DATE")
	private Date reportCreateDate;

	/**
	 * Free-text status. Nothing in the entity changes it when startTime or endTime is set.
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * startTime and endTime are independent columns. The class does not check that endTime follows
	 * startTime, or that either is set.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_TIME")
	private Date startTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "END_TIME")
	private Date endTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getReportDate() {
		return reportDate;
	}

	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public Date getReportCreateDate() {
		return reportCreateDate;
	}

	public void setReportCreateDate(Date reportCreateDate) {
		this.reportCreateDate = reportCreateDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

}
