/*
 * Queries seller pre-amount transactions through WpSellerPreamountTransDao: entity lists and a
 * summary map built from parameter maps, a paged search by seller, condition, time range and type,
 * and a check on one seller-customer pair. Every method passes its arguments through unchanged and
 * runs in a transaction from the class-level @Transactional.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WpSellerPreamountTransDao;
import com.pelronex.subsystem.points.model.WpSellerPreamountTransEntity;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpSellerPreamountTransService {
	
	@Autowired
	private WpSellerPreamountTransDao wpSellerPreamountTransDao;
	
	public List<WpSellerPreamountTransEntity> findEntityListByParams(Map<String,Object> params){
		return wpSellerPreamountTransDao.findEntityListByParams(params);
	}
	
	public Map<String, Object> findCzPreamountTransInfoByParams(Map<String,Object> params) throws Exception{
		return wpSellerPreamountTransDao.findCzPreamountTransInfoByParams(params);
	}
	
	/**
	 * startTime and endTime stay Strings here; any parsing happens in the DAO.
	 */
	public PagedList loadWpSellerPreamountTransByCond(PagedList pagedList,
			    String sellerId, String cond,  String startTime, String endTime,String type){
		return wpSellerPreamountTransDao.loadWpSellerPreamountTransByCond(pagedList, sellerId, cond, startTime, endTime, type);
	}
	
	public boolean checkSellerCustomerPreamount(String sellerId,String sellerCustomerId){
		return wpSellerPreamountTransDao.checkSellerCustomerPreamount(sellerId, sellerCustomerId);
	}


}
