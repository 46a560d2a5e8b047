/*
 * Service for a seller's sales trends between a start time and an end time, both given as strings,
 * with each query passed unchanged to the DAO. The monthly and daily views each have a full-list
 * form and a paged form that fills the supplied PagedList. The hourly view has only the list form.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.TrendAnalysisDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TrendAnalysisService {
	
	@Autowired
	private TrendAnalysisDao trendAnalysisDao;

	/**
	 * The list overloads return a raw List, so the element type is set by the DAO.
	 */
	public List loadSellInfoDayByMonth(String sellerId,String startTime,String endTime){
		
		return this.trendAnalysisDao.loadSellInfoDayByMonth(sellerId, startTime, endTime);
	}

	public PagedList loadSellInfoDayByMonth(PagedList pagedList,String sellerId,String startTime,String endTime){
		
		return this.trendAnalysisDao.loadSellInfoDayByMonth(pagedList, sellerId, startTime, endTime);
	}
	
	public List loadSellInfoDayByDay(String sellerId,String startTime,String endTime){
		return this.trendAnalysisDao.loadSellInfoDayByDay(sellerId, startTime, endTime);
	}

	public PagedList loadSellInfoDayByDay(PagedList pagedList,String sellerId,String startTime,String endTime){
		
		return this.trendAnalysisDao.loadSellInfoDayByDay(pagedList, sellerId, startTime, endTime);
	}
	
	public List loadSellInfoDayByHour(String sellerId,String startTime,String endTime){
		return this.trendAnalysisDao.loadSellInfoDayByHour(sellerId, startTime, endTime);
	}

}
