/*
 * Manages a seller's service place types with listing in full or by page, a name-uniqueness check,
 * batch delete, save, and lookups by id or by a place's id. counPlace reports how many places use
 * a type, so callers can check this before deleting it. Every call goes to ServicePlaceTypeDao
 * within the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ServicePlaceTypeDao;
import com.pelronex.subsystem.points.model.WpServicePlaceTypeEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ServicePlaceTypeService {
	
	@Autowired
	private ServicePlaceTypeDao servicePlaceTypeDao;
	
	/**
	 * Overloaded: this form returns every type for the seller, and the PagedList form below
	 * returns one page.
	 */
	public List loadAllServicePlaceType(String sellerId) {
		return servicePlaceTypeDao.loadAllServicePlaceType(sellerId);
	}
	
	public PagedList loadAllServicePlaceType(PagedList pagedList,String sellerId) {
		return servicePlaceTypeDao.loadAllServicePlaceType(pagedList,sellerId);
	}
	
	public boolean checkServicePlaceTypeUnique(String sellerId,String  name,String id) throws Exception
	{
		return servicePlaceTypeDao.checkServicePlaceTypeUnique(sellerId,name,id);
	}
	public WpServicePlaceTypeEntity getServicePlaceTypeById(String id){
		return servicePlaceTypeDao.getServicePlaceTypeById(id);
	}	
	
	/**
	 * Deletes every id in the list in one call and one transaction; whether places still use those
	 * types is left to the caller.
	 */
	public void deleteServicePlaceTypeByIds(List<String> ids){
		servicePlaceTypeDao.deleteServicePlaceTypeByIds(ids);
	}

	public void saveServicePlaceType(WpServicePlaceTypeEntity optServicePlaceType){
		servicePlaceTypeDao.saveEntity(optServicePlaceType);
	}
	/**
	 * Returns the count of places for the seller that belong to the given type id.
	 */
	public int counPlace(String sellerId,String placeTypeId) {
		 return servicePlaceTypeDao.counPlace(sellerId,placeTypeId);
	}
	
	/**
	 * 根据场景id获得场景类型
	 */
	public WpServicePlaceTypeEntity getServicePlaceTypeByPlaceId(String placeId) {
		return servicePlaceTypeDao.getServicePlaceTypeByPlaceId(placeId);
	}

}
