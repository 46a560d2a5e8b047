/*
 * Transactional service that passes seller-scoped data reads and generic saves and deletes to
 * SynForMposDao, and pre-password lookups by id to WpSellerPrePasswordDao. Every public method
 * runs inside the class-level Spring transaction. A call therefore gets its own transaction unless
 * the caller already has one.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SynForMposDao;
import com.pelronex.subsystem.common.dao.WpSellerPrePasswordDao;
import com.pelronex.subsystem.points.model.WpSellerPrePasswordEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SynForMposService {

	@Autowired
	private SynForMposDao synForMposDao;

	@Autowired
	private WpSellerPrePasswordDao wpSellerPrePasswordDao;
	
	/**
	 * Takes an untyped Object, so the compiler cannot check that the argument is something the DAO
	 * can persist; the same holds for deteleEntity.
	 */
	public void saveEntity(Object entity) {
		this.synForMposDao.saveEntity(entity);
	}
	
	public void deteleEntity(Object entity) {
		this.synForMposDao.delete(entity);
	}
	
	public List getWpInventoryInfoForSynBySellerId(String sellerId) {
		return this.synForMposDao.getWpInventoryInfoForSynBySellerId(sellerId);
	}
	
	public List getWpInventoryDetailInfoForSynBySellerId(String sellerId) {
		return this.synForMposDao.getWpInventoryDetailInfoForSynBySellerId(sellerId);
	}

	public List getWpLossInfoForSynBySellerId(String sellerId) {
		return this.synForMposDao.getWpLossInfoForSynBySellerId(sellerId);
	}
	
	/**
	 * entityName picks which entity the DAO reads; the raw List has no element type, so callers
	 * must cast to whatever that name yields.
	 */
	public List getCommonEntityForSynBySellerId(String entityName, String sellerId) {
		return this.synForMposDao.getCommonEntityForSynBySellerId(entityName, sellerId);
	}
	
	public WpSellerPrePasswordEntity getWpSellerPrePasswordEntity(String id) {
		return this.wpSellerPrePasswordDao.getWpSellerPrePasswordById(id);
	}
	
	public List getComboMealsListBySellerId(String sellerId) {
		return this.synForMposDao.getComboMealsListBySellerId(sellerId);
	}
	
	public List getSellerPrintTemplateListBySellerId(String sellerId) {
		return this.synForMposDao.getSellerPrintTemplateListBySellerId(sellerId);
	}
	
}
