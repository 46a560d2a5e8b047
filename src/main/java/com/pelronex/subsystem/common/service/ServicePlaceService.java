/*
 * Manages a seller's service places: full and paged listings filtered by name and place type,
 * uniqueness and existence checks, status changes, save and delete. Every method delegates to
 * ServicePlaceDao under the class-level transaction. The check methods take an id, which lets the
 * DAO tell a new record from an edit of an existing one.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ServicePlaceDao;
import com.pelronex.subsystem.points.model.WpServicePlaceEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ServicePlaceService {

	@Autowired
	private ServicePlaceDao servicePlaceDao;
	public List<WpServicePlaceEntity> loadAllServicePlace(String sellerId)
	{
		return servicePlaceDao.loadAllServicePlace(sellerId);
	}
	
	/**
	 * Filtering by name and service place type is done in the DAO; the PagedList supplies and
	 * receives the page.
	 */
	public PagedList loadServicePlaces(PagedList pagedList,String sellerId,String name,String servicePlaceTypeId)throws Exception{
		return servicePlaceDao.loadServicePlaces(pagedList,sellerId,name,servicePlaceTypeId);
	}
	public boolean checkServicePlaceUnique(String sellerId,String name,String id) throws Exception{
		return servicePlaceDao.checkServicePlaceUnique(sellerId, name, id);
	}
	public WpServicePlaceEntity getServicePlaceById(String id){
		return servicePlaceDao.getServicePlaceById(id);
	}
	/**
	 * The method-level annotation repeats the class default, so delete and save use the same
	 * propagation as every other method.
	 */
	@Transactional
	public void deleteServicePlaceById(String id){
		 servicePlaceDao.deleteServicePlaceById(id);
	}
	@Transactional
	public void saveServicePlace(WpServicePlaceEntity optServicePlace){
		servicePlaceDao.saveEntity(optServicePlace);
	}
	
	public boolean checkPlaceIsExist(String placeName,String placeType,String sellerId,String id)
	{
		return servicePlaceDao.checkPlaceIsExist(placeName, placeType, sellerId, id);
	}
	
	/**
	 * Passes both the new and the previous status, which lets the DAO limit the change to places
	 * currently in oldStatus. The boolean result comes from the DAO.
	 */
	public boolean updatePlaceStatus(String sellerId,String status,String oldStatus){
		return servicePlaceDao.updatePlaceStatus(sellerId,status,oldStatus);
	}
	
}
