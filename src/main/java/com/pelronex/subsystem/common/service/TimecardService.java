/*
 * Service that fetches a page of a seller's timecards, filtered by a condition string, by passing
 * the query to the DAO inside the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.TimecardDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TimecardService {

	@Autowired
	private TimecardDao timecardDao;

	public PagedList loadTimecard(PagedList pagedList, String sellerId, String cond){
		
		return timecardDao.loadTimecard(pagedList, sellerId, cond);
	}
}
