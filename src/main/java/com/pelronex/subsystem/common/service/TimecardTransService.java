/*
 * Service that loads a page of usage records for one seller and one timecard, passing the query
 * straight to the DAO within the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.TimecardTransDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TimecardTransService {

	@Autowired
	private TimecardTransDao timecardTransDao;

	public PagedList loadTimecardTrans(PagedList pagedList, String sellerId, String timecardId){
		
		return timecardTransDao.loadTimecardTrans(pagedList, sellerId, timecardId);
	}
}
