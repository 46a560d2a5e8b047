/*
 * Service for seller return-visit records: it fetches the record for a seller, saves one as given,
 * and pages activation information for a seller, all through SellerReturnVisitDao inside the
 * class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerReturnVisitDao;
import com.pelronex.subsystem.points.model.WpSellerReturnVisitEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerReturnVisitService {

	@Autowired
	private SellerReturnVisitDao sellerReturnVisitDao;
	
	public WpSellerReturnVisitEntity getVisitInfoBySeller(String sellerId) {
		return sellerReturnVisitDao.getVisitInfoBySeller(sellerId);
	}

	/**
	 * Despite its name, saveSeller stores a return-visit entity, not a seller, and fills in no id
	 * or defaults.
	 */
	public void saveSeller(WpSellerReturnVisitEntity optSeller) {
		sellerReturnVisitDao.saveEntity(optSeller);
	}
	
	public PagedList loadActivationInfos(PagedList pagedList,String sellerId) throws Exception {
		
		return sellerReturnVisitDao.loadActivationInfos(pagedList,sellerId);
	}
}
