/*
 * Reports whole-discount statistics for a seller over a start and end time with an extra cond
 * string, either as a full List or into a PagedList. It also offers a paged drill-down by employee
 * name and report date, and a sale-info lookup by id. Each method returns the WholeDiscountStatDao
 * result unchanged.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WholeDiscountStatDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WholeDiscountStatService {

	@Autowired
	private WholeDiscountStatDao wholeDiscountStatDao;
	
	public List loadWholeDiscount(String sellerId, String startTime, String endTime, String cond){
		return this.wholeDiscountStatDao.loadWholeDiscount(sellerId, startTime, endTime, cond);
	}

	public PagedList loadWholeDiscount(PagedList pagedList, String sellerId, String startTime, String endTime, String cond){
		return this.wholeDiscountStatDao.loadWholeDiscount(pagedList, sellerId, startTime, endTime, cond);
	}
	
	public PagedList loadWholeDiscountStatDetail(PagedList pagedList, String sellerId, String employeeName, String reportDate){
		return this.wholeDiscountStatDao.loadWholeDiscountStatDetail(pagedList, sellerId, employeeName, reportDate);
	}

	public List loadSellInfo(String id) {
		return wholeDiscountStatDao.loadSellInfo(id);
	}
}
