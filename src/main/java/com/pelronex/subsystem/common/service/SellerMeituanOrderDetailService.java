/*
 * Transactional pass-through to SellerMeituanOrderDetailDao for order detail rows. It offers a
 * paged listing for one order id and a listing driven by an ids string.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerMeituanOrderDetailDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerMeituanOrderDetailService {
	@Autowired
	private SellerMeituanOrderDetailDao sellerMeituanOrderDetailDao;

	public PagedList loadAllSellerMeituanOrderDetail(PagedList pagedList,String orderId){
		return sellerMeituanOrderDetailDao.loadAllSellerMeituanOrderDetail(pagedList, orderId);
	}

	/**
	 * ids is a single String, not a list, so its format is whatever the DAO parses.
	 */
	public List loadSellerMeituanOrderDetailNoPush(String ids){
		return sellerMeituanOrderDetailDao.loadSellerMeituanOrderDetailNoPush(ids);
	}
}
