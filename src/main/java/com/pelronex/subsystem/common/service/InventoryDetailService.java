/*
 * Service that pages through the detail rows of one inventory, named by inventoryId, by handing
 * the call to InventoryDetailDao inside the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.InventoryDetailDao;
import com.pelronex.subsystem.common.dao.InventoryInfoDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class InventoryDetailService {

	private static final Logger log = LoggerFactory.getLogger(RechargeService.class);
	
	@Autowired
	private InventoryInfoDao inventoryInfoDao;
	@Autowired
	private InventoryDetailDao inventoryDetailDao;
	
	/**
	 * Returns whatever paged result the DAO builds from the given page settings and inventory id.
	 */
	public PagedList loadAllInventoryDetail(PagedList pagedList,String inventoryId ) {
		return inventoryDetailDao.loadAllInventoryDetail(pagedList,inventoryId);
	}
	
}
