/*
 * Looks up seller pre-amount transaction entities by a map of query parameters, handing the map
 * unchanged to WpSellerPrePreamountTransDao inside a transaction; which keys are understood is
 * decided by the DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.WpSellerPrePreamountTransDao;
import com.pelronex.subsystem.points.model.WpSellerPrePreamountTransEntity;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpSellerPrePreamountTransService {

	@Autowired
	private WpSellerPrePreamountTransDao wpSellerPrePreamountTransDao;
	
	public List<WpSellerPrePreamountTransEntity> findEntityListByParams(Map<String,Object> params){
		return wpSellerPrePreamountTransDao.findEntityListByParams(params);
	}
}
