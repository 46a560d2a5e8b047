/*
 * Thin service over ExchangeConfirmDao for exchange confirmation records. It offers a filtered
 * paged listing by ecode, seller, customer name and mobile, a lookup by id, and bulk deletion by a
 * list of ids. Each call runs in the class-level transaction, so a bulk delete that throws is
 * rolled back as a whole.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ExchangeConfirmDao;
import com.pelronex.subsystem.points.model.WpExchangeConfirm;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ExchangeConfirmService {

	@Autowired
	private ExchangeConfirmDao exchangeConfirmDao;
	
	public PagedList loadExchangeConfirms(PagedList pagedList, String ecode,String sellerId, String customerName, String customerMobile) throws Exception {
		
		return exchangeConfirmDao.loadExchangeConfirms(pagedList,ecode,sellerId, customerName, customerMobile);
	}
	
	public WpExchangeConfirm getExchangeConfirmById(String id) {
		
		return exchangeConfirmDao.getExchangeConfirmById(id);
	}

	@Transactional
	public void deleteExchangeConfirmByIds(List<String> ids) {
		exchangeConfirmDao.deleteExchangeConfirmByIds(ids);	
	}
}
