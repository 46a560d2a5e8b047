/*
 * Builds sales breakdowns for one seller over a time range by handing each call to ProportionDao.
 * The breakdowns group by category, commodity type, helper, cashier, pay type or VIP. Most come in
 * two overloads: one returns a plain List of every row, and the other takes and returns a
 * PagedList for page-by-page display. Only loadSellInfoDayByCondition adds logic of its own,
 * chaining two DAO queries for the category case.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ProportionDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProportionService {

	@Autowired
	private ProportionDao proportionDao ;
	
	/**
	 * condition must not be null, because equals is called on it. For "category", the method first
	 * fetches a list of id strings for the seller and time range. It then passes them as an Object
	 * array to loadSellDetail, which receives no times. Any other value goes unchanged to the
	 * DAO's generic condition query. The match is case-sensitive, so "Category" takes the generic
	 * path.
	 */
	public List loadSellInfoDayByCondition(String sellerId, String startTime,String endTime, String condition) {
		if (condition.equals("category")) {
			List<String> listID = proportionDao.loadSellInfoDayByType(sellerId, startTime, endTime);
			return proportionDao.loadSellDetail(sellerId, listID.toArray());
		}
		return proportionDao.loadSellInfoDayByCondition(sellerId, startTime, endTime, condition);
	}

	/**
	 * Returns every row for the range; the PagedList overload below fetches one page instead.
	 */
	public List loadSellInfoDayByCommodityType(String sellerId, String startTime, String endTime) {
		return proportionDao.loadSellInfoDayByCommodityType(sellerId, startTime, endTime);
	}
	
	public PagedList loadSellInfoDayByCommodityType(PagedList pagedList, String sellerId,
			String startTime, String endTime) {
		return proportionDao.loadSellInfoDayByCommodityType(pagedList,sellerId,startTime,endTime);
	}

	public List loadSellInfoDayByHelper(String sellerId, String startTime,String endTime) {		
		return proportionDao.loadSellInfoDayByHelper(sellerId, startTime, endTime);
	}
	
	public PagedList loadSellInfoDayByHelper(PagedList pagedList, String sellerId, String startTime, String endTime) {
		return proportionDao.loadSellInfoDayByHelper(pagedList, sellerId, startTime, endTime);
	}
	
	public List loadSellInfoDayByCashier(String sellerId, String startTime,String endTime) {		
		return proportionDao.loadSellInfoDayByCashier(sellerId, startTime, endTime);
	}
	
	public PagedList loadSellInfoDayByCashier(PagedList pagedList, String sellerId, String startTime, String endTime) {
		return proportionDao.loadSellInfoDayByCashier(pagedList, sellerId, startTime, endTime);
	}

	public List loadSellInfoDayByPayType(String sellerId, String startTime,String endTime) {
		return proportionDao.loadSellInfoDayByPayType(sellerId, startTime, endTime);
	}
	
	public PagedList loadSellInfoDayByPayType(PagedList pagedList, String sellerId, String startTime, String endTime) {
		return proportionDao.loadSellInfoDayByPayType(pagedList, sellerId, startTime, endTime);
	}

	public List loadSellInfoDayByVip(String sellerId, String startTime,String endTime) {
		return proportionDao.loadSellInfoDayByVip(sellerId, startTime, endTime);
	}
	
	public PagedList loadSellInfoDayByVip(PagedList pagedList, String sellerId, String startTime, String endTime) {
		return proportionDao.loadSellInfoDayByVip(pagedList, sellerId, startTime, endTime);
	}



}
