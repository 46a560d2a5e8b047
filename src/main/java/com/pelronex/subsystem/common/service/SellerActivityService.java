/*
 * Manages seller activities by passing queries, status changes and deletes to SellerActivityDao.
 * Deleting also removes the activity's stored image through FileService, and saving fills in a
 * default status and creation time when they are missing.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerActivityDao;
import com.pelronex.subsystem.points.model.WpSellerActivityEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerActivityService {
	
	@Autowired
	private SellerActivityDao sellerActivityDao;
	
	@Autowired
	private FileService fileService;
	
	/**
	 * This overload filters by circle, seller, name, status, trade and time range. The one below
	 * filters by seller, name, type and time range, and both fill the given PagedList.
	 */
	public PagedList loadSellerActivitys(PagedList pagedList,String circleId, String sellerId,String ename,String status,String tradeId,
			String startTime,String endTime) throws Exception {
		return sellerActivityDao.loadSellerActivitys(pagedList,circleId,sellerId,ename,status,tradeId,startTime,endTime);
	}

	public void updatesellerActivityStatusByIds(List<String> ids,String status){
		sellerActivityDao.updatesellerActivityStatusByIds(ids,status);
	}

	public PagedList loadSellerActivitys(PagedList pagedList, String sellerId,String name,
			String type, String startTime, String endTime)
			throws Exception {
		
		return sellerActivityDao.loadSellerActivitys(pagedList,sellerId,name,type,startTime,endTime);
	}

	public WpSellerActivityEntity getSellerActivityById(String id) {
		return sellerActivityDao.getSellerActivityById(id);
	}

	@Transactional
	public void deleteSellerActivityById(String id) {
		// The image file is removed before the row is deleted; an activity with a blank image path
		// skips the file step.
		WpSellerActivityEntity activity=sellerActivityDao.getSellerActivityById(id);
		if(StringUtils.isNotBlank(activity.getImage())){
			fileService.deletePointsFile(activity.getImage());
		}
		sellerActivityDao.deleteSellerActivityById(id);
	}
	
	@Transactional
	public void saveSellerActivity(WpSellerActivityEntity optCommodity) {
		// Status defaults to "0" and the creation time to now only when they are empty. An update
		// that passes existing values keeps them.
		if(StringUtils.isBlank(optCommodity.getStatus())){
			optCommodity.setStatus("0");
		}
		if(optCommodity.getCreateTime()==null){
			optCommodity.setCreateTime(new Date());
		}
		sellerActivityDao.saveEntity(optCommodity);
	}

	public List<WpSellerActivityEntity> loadAllSellerActivity(String sellerId) {
		return sellerActivityDao.loadAllSellerActivity(sellerId);
	}

	public void publicSellerActivity(List<String> ids, String selected) {
		sellerActivityDao.publicSellerActivity(ids, selected);
	}
	
	public int countSellerActivity(String sellerId){
		return sellerActivityDao.countSellerActivity(sellerId);
	}
}
