/*
 * Passes seller payment lookups, path checks and saves straight to SellerAlipayDao without logic
 * of its own. The class-level @Transactional runs each call in a Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerAlipayDao;
import com.pelronex.subsystem.points.model.WpSellerAlipayPayEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerAlipayService {

	
	
	@Autowired
	private SellerAlipayDao sellerAliapayDao;

	
	/**
	 * Hands the paging object and status filter to the DAO and returns what the DAO gives back.
	 */
	public PagedList loadSellerCard(PagedList pagedList,String status) throws Exception {
		return sellerAliapayDao.loadSellerCard(pagedList,status);
	}
	
	public WpSellerAlipayPayEntity getSellerAliPayBySellerId(String sellerId) {
		return sellerAliapayDao.getSellerAliPayBySellerId(sellerId);
	}
	
	public boolean checkPath(String path) {
		return sellerAliapayDao.checkPath(path);
	}

	public WpSellerAlipayPayEntity getAlipayCode() {
		return sellerAliapayDao.getAlipayCode();
	}

	/**
	 * Stores the given entity through the DAO's generic saveEntity.
	 */
	public void saveSellerPay(WpSellerAlipayPayEntity sellerSxfMapping) {
		sellerAliapayDao.saveEntity(sellerSxfMapping);
	}

}
