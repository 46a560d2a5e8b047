/*
 * Serves paged stock-change records by passing the caller's paging object and filters straight to
 * the DAO, inside a Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityStockDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CommodityStockService {
	private final static Logger log = LoggerFactory
			.getLogger(RechargeService.class);
	
	@Autowired
	private CommodityStockDao commodityStockDao;
	
	/**
	 * 分页查询进销存流水
	 * @param pagedList
	 * @param sellerId
	 * @param changeType
	 * @param cond
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public PagedList loadStockChange(PagedList pagedList, String sellerId,String changeType,
			String cond, String startTime,String endTime) {
		// Passes every argument through unchanged, so the DAO alone applies the filters and paging
		// and decides what list comes back.
		return commodityStockDao.loadStockChange(pagedList, sellerId,changeType,
				cond, startTime,endTime);
	}

}
