/*
 * Thin service over SellerItemDao for seller item records: uniqueness and deletability checks,
 * lookups by id or seller, bulk name and row queries, save, and single or batch delete. Each
 * method forwards its arguments to the DAO unchanged. The class-level @Transactional runs each
 * public call in a Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerItemDao;
import com.pelronex.subsystem.points.model.WpSellerItemEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerItemService {
	@Autowired
	private SellerItemDao sellerItemDao;

	/**
	 * The boolean comes straight from the DAO, and the declared Exception must be handled by
	 * callers.
	 */
	public boolean checkSellerItemUnique(String sellerId,String name,String id) throws Exception{
		return sellerItemDao.checkSellerItemUnique(sellerId,name,id);
	}

	public WpSellerItemEntity getSellerItemById(String id){
		return sellerItemDao.getSellerItemById(id);
	}

	/**
	 * This only reports the DAO's answer. deleteSellerItemById and deleteSellerItemByIds do not
	 * consult it, so a caller that needs the guard must call this first.
	 */
	public boolean canDeleteSellerItem(String id){
		return sellerItemDao.canDeleteSellerItem(id);
	}
	
	public void deleteSellerItemById(String id){
		sellerItemDao.deleteSellerItemById(id);
	}

	public void deleteSellerItemByIds(List<String> ids){
		sellerItemDao.deleteSellerItemByIds(ids);
	}

	public String querySellerItemNames(String sellerId,List<String> ids){
		return sellerItemDao.querySellerItemNames(sellerId, ids);
	}

	public List querySellerItems(String sellerId,List<String> ids){
		return sellerItemDao.querySellerItems(sellerId, ids);
	}

	public List<WpSellerItemEntity> loadAllSellerItem(String sellerId){
		return sellerItemDao.loadAllSellerItem(sellerId);
	}

	public void saveSellerItem(WpSellerItemEntity sellerItem){
		sellerItemDao.saveEntity(sellerItem);
	}
}
