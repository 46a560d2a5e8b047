/*
 * Exposes commodity and commodity-navigation data through Spring by passing every call straight to
 * WpCommodityDao, with its arguments unchanged, and returning the DAO's result as is. The
 * class-level @Transactional runs each public method inside a transaction, so a DAO call that
 * throws a runtime exception rolls back its own work. Nothing is checked or converted here, so
 * null and blank filters reach the DAO untouched.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WpCommodityDao;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityNavigationEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpCommodityService {

	@Autowired
	private WpCommodityDao commodityDao;
	
	/**
	 * The three paged queries hand the caller's PagedList to the DAO and return whatever PagedList
	 * the DAO gives back; paging state lives in that object, not in this service.
	 */
	public PagedList loadCommoditys(PagedList pagedList,String sellerId,String name,String commodityTypeId) throws Exception{
		return commodityDao.loadCommoditys(pagedList, sellerId, name, commodityTypeId);		
	}
	
	public PagedList loadCommoditysBySearch(PagedList pagedList,String circleId,String name, String commodityTypeId) throws Exception{
		return commodityDao.loadCommoditysBySearch(pagedList, circleId, name, commodityTypeId);		
	}
	
	public PagedList loadCommodityNavigations(PagedList pagedList,String circleId,String sellerId,String name,String commodityTypeId,String navigationType) throws Exception{
		return commodityDao.loadCommodityNavigations(pagedList, circleId, sellerId, name, commodityTypeId, navigationType);
	}
	
	
	/**
	 * Returns the DAO's boolean unchanged; what true means and how id takes part are decided by
	 * the DAO.
	 */
	public boolean checkCommodityUnique(String sellerId,String name,String id) throws Exception{
		return commodityDao.checkCommodityUnique(sellerId, name, id);
	}
	
	
	public WpCommodityInfoEntity getCommodityById(String id) {		
		return commodityDao.getCommodityById(id);
	}

	public WpCommodityInfoEntity getCommodityByCode(String code) {		
		return commodityDao.getCommodityByCode(code);
	}	
	
	public void deleteCommodityByIds(List<String> ids) {
		commodityDao.deleteCommodityByIds(ids);
	}
	
	/**
	 * Repeats the class-level default transaction settings, so saving behaves like the other
	 * methods.
	 */
	@Transactional
	public void saveCommodity(WpCommodityInfoEntity optCommodity){		
		commodityDao.saveEntity(optCommodity);
	}
	
	public int countCommodity(String sellerId,String commodityTypeId) {
		return commodityDao.countCommodity(sellerId,commodityTypeId);
	}
	public List<WpCommodityInfoEntity> loadAllCommodityListByType(String sellerId,String commodityTypeId) {
		return commodityDao.loadAllCommodityListByType(sellerId,commodityTypeId);
	}
	
	public List<WpCommodityInfoEntity> loadAllCommodityList(String sellerId) {
		return commodityDao.loadAllCommodityList(sellerId);
	}
	
	public List<WpCommodityNavigationEntity> loadCommodityNavigation(String sellerId,String type) {
		return commodityDao.loadCommodityNavigation(sellerId, type);
	}
	
}
