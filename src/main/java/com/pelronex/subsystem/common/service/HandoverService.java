package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.HandoverDao;
import com.pelronex.subsystem.points.model.WpHandoverEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 交班管理
 *
 */
@Service
@Transactional
public class HandoverService {
	
	@Autowired
	private HandoverDao handoverDao;
	
	/**
	 * 保存交班信息
	 * @param wpHandover
	 */
	@Transactional
	public void synHandover(WpHandoverEntity wpHandover) {
		
		handoverDao.saveEntity(wpHandover);
	}
	
	/**
	 * 查询交班信息（详情）
	 * @param id 交班Id
	 * @return
	 */
	public WpHandoverEntity getHandoverById(String id) {
		
		return handoverDao.getHandoverById(id);
	}
	
	/**
	 * 生成交班单号
	 * @return
	 */
	public String createSellNo() {
		
		return handoverDao.createHandoverId();
	}
	
	/**
	 * 查询交班列表
	 * @param pagedList
	 * @param sellerId
	 * @param employeeId
	 * @param startTime
	 * @param endTime
	 * @param status
	 * @return
	 * @throws Exception
	 */
	public PagedList loadHandovers(PagedList pagedList, String sellerId, String employeeId, String startTime, String endTime, String status) throws Exception {
		
		return handoverDao.loadHandovers(pagedList, sellerId, employeeId, startTime, endTime, status);
	}
	
	/**
	 * 查询交班
	 * @param pagedList
	 * @param sellerId
	 * @param employeeId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public PagedList getHandoverBySellerId(PagedList pagedList, String sellerId, String employeeId, String startTime, String endTime) {
		
		return handoverDao.getHandoverBySellerId(pagedList,sellerId,employeeId,startTime,endTime);
	}
	
	public List<WpHandoverEntity> getHandoverBySellerId(String sellerId, String employeeId, String startTime, String endTime) {
		
		return handoverDao.getHandoverBySellerId(sellerId, employeeId, startTime, endTime);
	}
}
