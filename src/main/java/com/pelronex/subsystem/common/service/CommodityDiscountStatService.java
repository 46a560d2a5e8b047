/*
 * Transactional Spring service that passes discounted-commodity statistics queries straight to
 * CommodityDiscountStatDao. It offers the summary both as a full list and as a paged result, and
 * paged detail rows for a date range.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityDiscountStatDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**统计打折商品与数量
 */
@Service
@Transactional
public class CommodityDiscountStatService {
	@Autowired
	private CommodityDiscountStatDao commodityDiscountStatDao;
	
	/**
	 * Returns every matching row unpaged; the overload below applies the same filters but fills a
	 * PagedList.
	 */
	public List loadDiscountCommStat(String sellerId,String startTime, String endTime, String employeeName,String commodityName){
		return commodityDiscountStatDao.loadDiscountCommStat(sellerId, startTime, endTime, employeeName, commodityName);
	}

	public PagedList loadDiscountCommStat(PagedList pagedList, String sellerId,
			String startTime, String endTime,  String employeeName, String commodityName) {
		return commodityDiscountStatDao.loadDiscountCommStat(pagedList, sellerId, startTime, endTime,  employeeName, commodityName);
	}

	/**
	 * Unlike the summary methods, the dates come last here, after employeeName and commodityName,
	 * so arguments must follow this order.
	 */
	public PagedList loadCommodityDiscountStatDetail(PagedList pagedList,
			String sellerId, String employeeName, String commodityName,String reportDate, String endDate) {
		return commodityDiscountStatDao.loadCommodityDiscountStatDetail(pagedList, sellerId,  employeeName, commodityName, reportDate, endDate);
	}
}
