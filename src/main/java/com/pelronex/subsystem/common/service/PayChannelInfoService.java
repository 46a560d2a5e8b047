/*
 * Maintains payment channel records, each call forwarded to PayChannelInfoDao within a class-level
 * transaction. It offers a paged search by name and commission range, a name uniqueness check,
 * save, delete and lookup by id.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PayChannelInfoDao;
import com.pelronex.subsystem.points.model.WpPayChannelInfoEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PayChannelInfoService {

	private static final Logger log = LoggerFactory.getLogger(SellerService.class);
	@Autowired
	private PayChannelInfoDao payChannelInfoDao;

	/**
	 * Commission bounds are boxed Doubles, so a caller may pass null. How a null bound affects the
	 * range filter is decided by the DAO.
	 */
	public PagedList loadPayChannelInfos(PagedList pagedList,String channelName, Double startCommission,
			Double endCommission) throws Exception {
		return payChannelInfoDao.loadPayChannelInfos(pagedList,channelName, startCommission, endCommission);
	}
	
	/**
	 * The id travels with the channel name so the DAO can scope the check.
	 * savePayChannelInfoEntity does no uniqueness check itself, so this must be called separately
	 * where names must stay distinct.
	 */
	public boolean checkPayChannelInfoUnique(String channelName,String id)throws Exception{
		return payChannelInfoDao.checkPayChannelInfoUnique(channelName, id);
	}
	
	public void savePayChannelInfoEntity(WpPayChannelInfoEntity optPayChannelInfoEntity)  {
		this.payChannelInfoDao.saveEntity(optPayChannelInfoEntity);
	}
	
	public void deleteChannelById(String id){
		this.payChannelInfoDao.deleteChannelById(id);
	}

	public WpPayChannelInfoEntity getChannelById(String id){
		return this.payChannelInfoDao.getChannelById(id);
	}
}
