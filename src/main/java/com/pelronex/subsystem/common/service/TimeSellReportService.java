/*
 * Serves two seller reports, time statistics and open statistics, for a start and end time. Each
 * report comes in two forms: a paged form that takes and returns a PagedList, and a List form
 * covering the whole range. All four methods pass straight to TimeSellReportDao and declare throws
 * Exception. Under the class-level transaction, Spring by default rolls back only for unchecked
 * exceptions.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.TimeSellReportDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TimeSellReportService {
	
	@Autowired
	private TimeSellReportDao timeSellReportDao;
	
	/**
	 * Returns the DAO's PagedList, so callers should use the returned object rather than rely on
	 * the argument.
	 */
	public PagedList loadTimeStat(PagedList pagedList, String sellerId, String startTime, String endTime) throws Exception {
		return this.timeSellReportDao.loadTimeStat(pagedList, sellerId, startTime, endTime);
	}
	
	public List loadTimeStat(String sellerId, String startTime, String endTime) throws Exception {
		return this.timeSellReportDao.loadTimeStat(sellerId, startTime, endTime);
	}
	
	public PagedList loadOpenStat(PagedList pagedList, String sellerId, String startTime, String endTime) throws Exception {
		return this.timeSellReportDao.loadOpenStat(pagedList, sellerId, startTime, endTime);
	}
	
	public List loadOpenStat(String sellerId, String startTime, String endTime) throws Exception {
		return this.timeSellReportDao.loadOpenStat(sellerId, startTime, endTime);
	}

}
