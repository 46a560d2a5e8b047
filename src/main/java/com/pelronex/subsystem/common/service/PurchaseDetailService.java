/*
 * Saves purchase-detail entities and pages through a seller's purchase details, handing each call
 * to PurchaseDetailDao inside a Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PurchaseDetailDao;
import com.pelronex.subsystem.points.model.WpPurchaseDetailEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PurchaseDetailService {
	@Autowired
	private PurchaseDetailDao purchaseDetailDao;
	@Transactional
	public void savePurchase(WpPurchaseDetailEntity wpPurchaseDetailEntity){
		purchaseDetailDao.saveEntity(wpPurchaseDetailEntity);
	}
	
	public PagedList loadAllPurchaseDetailInfo(PagedList pagedList, String sellerId){
		return purchaseDetailDao.loadAllPurchaseDetailInfo(pagedList,sellerId);
	}
	/**
	 * Paged and scoped to a seller like loadAllPurchaseDetailInfo; the DAO query decides which
	 * rows are excluded.
	 */
	public PagedList loadExcludePurchaseDetailInfo(PagedList pagedList, String sellerId){
		return purchaseDetailDao.loadExcludePurchaseDetailInfo(pagedList,sellerId);
	}
	
}
