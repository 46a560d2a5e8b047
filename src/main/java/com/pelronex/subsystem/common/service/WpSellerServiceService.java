/*
 * Reads, saves, pages and updates seller servicer records by delegating to WpSellerServiceDao,
 * with one transaction per call from the class-level @Transactional.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WpSellerServiceDao;
import com.pelronex.subsystem.points.model.WpSellerServicerEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpSellerServiceService {
	
	@Autowired
	private WpSellerServiceDao wpSellerServiceDao;	
	
	
	/**
	 * Returns a WpSellerServicerEntity, not a menu entry, found by id together with lx, which is
	 * passed through as is.
	 */
	public WpSellerServicerEntity getMenuInfoById(String id, String lx) {		
		return wpSellerServiceDao.getMenuInfoById(id,lx);
	}
	
	/**
	 * Unlike the other services, saving here calls the DAO's save rather than saveEntity.
	 */
	public void save(WpSellerServicerEntity entity) {
		wpSellerServiceDao.save(entity);
	}
	
	public WpSellerServicerEntity getSellerServicerById(String id){
		return wpSellerServiceDao.getSellerServicerById(id);
	}

	public PagedList loadSellerServicer(PagedList pagedList,WpSellerServicerEntity sellerservicer) throws Exception {
		return wpSellerServiceDao.loadSellerServicer(pagedList, sellerservicer);
	}
	public boolean checkUniqueId(String id){
		return wpSellerServiceDao.checkUniqueId(id);
	}
	
	/**
	 * The int from the DAO is returned to the caller unchanged.
	 */
	public int updateStatus(String id, String status) {
		return wpSellerServiceDao.updateStatus(id, status);
	}
}
