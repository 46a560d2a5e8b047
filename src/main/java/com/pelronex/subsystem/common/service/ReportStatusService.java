/*
 * Records report run statuses and pages through them via ReportStatusDao.
 * saveReportStatusOnSchedule builds a status entity from scheduler arguments and saves it, while
 * saveReportStatus stores an entity the caller has already filled.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ReportStatusDao;
import com.pelronex.subsystem.points.model.WpReportStatusEntity;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReportStatusService {

	@Autowired
	private ReportStatusDao reporStatusDao;
	
	public PagedList getReportStatus(PagedList pagedList,String reportDateStart,String reportDateEnd,String reportName,String status){
		return reporStatusDao.getReportStatus(pagedList,reportDateStart,reportDateEnd,reportName,status);
	}
	
	public void saveReportStatus(WpReportStatusEntity status){
		reporStatusDao.saveEntity(status);
	}
		
	public void saveReportStatusOnSchedule(String reportDate,String reportName, String status,Date startTime,Date endTime){
		WpReportStatusEntity reportstatus =new WpReportStatusEntity();
		// The creation date is stamped with the current time of the call. The report date is kept
		// as the caller's string, and the start and end times are stored as given.
		reportstatus.setReportCreateDate(new Date());
		reportstatus.setStatus(status);
		reportstatus.setReportDate(reportDate);
		reportstatus.setReportName(reportName);
		reportstatus.setStartTime(startTime);
		reportstatus.setEndTime(endTime);
		reporStatusDao.saveEntity(reportstatus);
	}
}
