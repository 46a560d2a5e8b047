/*
 * Read-only service for seller remark statistics, delegating to SellerRemarkReportDao.
 * loadSellerRemarkStat comes in two forms: one fills the given PagedList with a single page, the
 * other returns the full List for the same seller and time range.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerRemarkReportDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerRemarkReportService {

	@Autowired
	private SellerRemarkReportDao sellerRemarkReportDao;
	
	public PagedList loadSellerRemarkStat(PagedList pagedList,String sellerId, String startTime,  String endTime) throws Exception {
		return sellerRemarkReportDao.loadSellerRemarkStat(pagedList,sellerId,startTime,endTime);
	}
	
	public List loadSellerRemarkStat(String sellerId, String startTime, String endTime) throws Exception {
		return sellerRemarkReportDao.loadSellerRemarkStat(sellerId,startTime,endTime);
	}

	/**商家的分页
	 * @param paged
	 * @param sellerId
	 * @param id
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public PagedList getStatComid(PagedList paged, String sellerId, String id,String startTime,String endTime) {
		// Passes the extra id together with the seller and time range to the DAO and returns the
		// PagedList it fills.
		return sellerRemarkReportDao.getStatComid(paged,sellerId,id,startTime,endTime);
	}
}
