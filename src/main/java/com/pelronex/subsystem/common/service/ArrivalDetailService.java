/*
 * Transactional service for arrival detail rows that passes a single-row save and a paged lookup
 * by arrival id straight to ArrivalDetailDao.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ArrivalDetailDao;
import com.pelronex.subsystem.points.model.WpArrivalDetailEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ArrivalDetailService{
	@Autowired
	private ArrivalDetailDao wpArrivalDetailDao;
	
	/**
	 * Repeats the class-level default, so this save runs with the same transaction settings as the
	 * other methods.
	 */
	@Transactional
	public void savePurchase(WpArrivalDetailEntity wpWpArrivalDetailEntity) {
		wpArrivalDetailDao.saveEntity(wpWpArrivalDetailEntity);
	}
	
	/**
	 * 进货单明细查询
	 * @param pagedList
	 * @param arrivalId
	 * @return
	 */
	public PagedList loadAllWpArrivalDetailInfo(PagedList pagedList, String arrivalId) {
		return wpArrivalDetailDao.loadAllWpArrivalDetailInfo(pagedList, arrivalId);
		
	}

}
