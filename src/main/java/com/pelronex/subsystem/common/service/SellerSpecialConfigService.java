/*
 * A transactional service that passes every call for seller special configurations straight to
 * SellerSpecialConfigDao: saving, fetching by id, listing for a seller (all, paged with filters,
 * or only valid ones), deleting, and checking that a name is unique.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerSpecialConfigDao;
import com.pelronex.subsystem.points.model.WpSellerSpecialConfigEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerSpecialConfigService {

	private static final Logger log = LoggerFactory.getLogger(SellerSpecialConfigService.class);
	
	@Autowired
	private SellerSpecialConfigDao sellerSpecialConfigDao;

	public void saveSellerSpecialConfig(WpSellerSpecialConfigEntity specialConfigEntity){
		sellerSpecialConfigDao.saveEntity(specialConfigEntity);
	}
	
	public WpSellerSpecialConfigEntity getSellerSpecialConfigById(String id) {
		return sellerSpecialConfigDao.getSellerSpecialConfigById(id);
	}
	
	public List loadSellerSpecialConfigs(String sellerId) {
		return sellerSpecialConfigDao.loadSellerSpecialConfigs(sellerId);
	}

	/**
	 * The optional status and specialName filters go to the DAO, which fills and returns the given
	 * page.
	 */
	public PagedList loadSellerSpecialConfigs(PagedList pagedList, String sellerId, String status, String specialName){
		return sellerSpecialConfigDao.loadSellerSpecialConfigs(pagedList, sellerId,status,specialName);
	}
	
	public boolean deleteSpecialConfig(String id){
		return sellerSpecialConfigDao.deleteSpecialConfig(id);
	}
	
	/**
	 * The record's own id is passed along with the seller id and name. The uniqueness rule itself
	 * is applied entirely in the DAO.
	 */
	public boolean checkSpecialNameUnique(String sellerId, String id, String specialName){
		return sellerSpecialConfigDao.checkSpecialNameUnique(sellerId, id,specialName);
	}
	

	public List loadValidSellerSpecialConfigs(String sellerId) {
		return sellerSpecialConfigDao.loadValidSellerSpecialConfigs(sellerId);
	}
	
	/**
	 * The same as the single-argument overload, with commodityId added to the query.
	 */
	public List loadValidSellerSpecialConfigs(String sellerId, String commodityId) {
		return sellerSpecialConfigDao.loadValidSellerSpecialConfigs(sellerId, commodityId);
	}
}
