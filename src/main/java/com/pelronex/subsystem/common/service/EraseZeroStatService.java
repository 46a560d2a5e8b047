package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.EraseZeroStatDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 抹零统计
 *
 */
@Service
@Transactional
public class EraseZeroStatService {
	
	@Autowired
	private EraseZeroStatDao eraseZeroStatDao;
	
	/**
	 * 抹零统计
	 * @param pagedList
	 * @param sellerId
	 * @param startTime
	 * @param endTime
	 * @param cond
	 */
	public PagedList loadEraseStat(PagedList pagedList, String sellerId, String startTime, String endTime, String cond) {
		
		return eraseZeroStatDao.loadEraseStat(pagedList, sellerId, startTime, endTime, cond);
	}
	
	/**
	 * 抹零统计（不分页）
	 * @param sellerId
	 * @param startTime
	 * @param endTime
	 * @param cond
	 * @return
	 */
	public List loadEraseStat(String sellerId, String startTime, String endTime, String cond) {
		
		return eraseZeroStatDao.loadEraseStat(sellerId, startTime, endTime, cond);
	}
	
	/**
	 * 抹零详情
	 * @param pagedList
	 * @param sellerId 商家Id
	 * @param employeeName 员工
	 * @param reportDate 报表日期
	 */
	public PagedList loadEraseZeroStatDetail(PagedList pagedList, String sellerId, String employeeName, String reportDate) {
		
		return eraseZeroStatDao.loadEraseZeroStatDetail(pagedList, sellerId, employeeName, reportDate);
	}
}
