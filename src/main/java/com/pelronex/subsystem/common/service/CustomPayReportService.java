/*
 * Serves a paged pay report filtered by seller id and sell date. It passes both values and the
 * caller's PagedList straight to CustomPayReportDao inside a class-level Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CustomPayReportDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomPayReportService {
	@Autowired
	private CustomPayReportDao customPayReportDao;
	
	public PagedList loadCustomPayReport(PagedList pagedList, String sellerId, String sellDate){
		return customPayReportDao.loadCustomPayReport(pagedList, sellerId, sellDate);
	}
}
