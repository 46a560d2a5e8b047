/*
 * Transactional pass-through to SellerMeituanOrderExtraDetailDao for an order's extra rows. It
 * offers a paged listing for one order id and a listing driven by an ids string.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerMeituanOrderExtraDetailDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerMeituanOrderExtraDetailService {
	@Autowired
	private SellerMeituanOrderExtraDetailDao sellerMeituanOrderExtraDetailDao;

	public PagedList loadAllSellerMeituanOrderExtraDetail(PagedList pagedList,String orderId){
		return sellerMeituanOrderExtraDetailDao.loadAllSellerMeituanOrderExtraDetail(pagedList, orderId);
	}

	/**
	 * ids is one String rather than a list; the DAO decides how it is split and matched.
	 */
	public List loadSellerMeituanOrderExtraDetailNoPush(String ids){
		return sellerMeituanOrderExtraDetailDao.loadSellerMeituanOrderExtraDetailNoPush(ids);
	}
}
