/*
 * Reads, saves, lists and updates seller WxPay configuration records through WxPayConfigDao,
 * passing every argument through unchanged inside a transaction from the class-level
 * @Transactional.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WxPayConfigDao;
import com.pelronex.subsystem.points.model.WpSellerWxConfigEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WxPayConfigService {
	
	@Autowired
	private WxPayConfigDao wxPayConfigDao;
	public WpSellerWxConfigEntity getSellerWxConfigById(String id){
		return wxPayConfigDao.getSellerWxConfigById(id);
	}
	
	public WpSellerWxConfigEntity getWxpayConfigBySellerId(String sellerId){
		return wxPayConfigDao.getWxpayConfigBySellerId(sellerId);
	}
	
	@Transactional
	public void saveWxPayConfig(WpSellerWxConfigEntity wxpayConfig){
		wxPayConfigDao.saveEntity(wxpayConfig);
	}
	
	/**
	 * The unpaged list and the paged query share the same filters, but only the paged one also
	 * narrows by sellerId.
	 */
	public List loadWxConfigList(String ename,String userName,String mobile, String startTime, String endTime, String status){
		return wxPayConfigDao.loadWxConfigList(ename, userName,mobile,startTime,endTime,status);
	}
	
	public PagedList loadWxConfig(PagedList pagedList,String ename,String userName, String mobile,String startTime,String endTime,String status,String sellerId) throws Exception{
		return wxPayConfigDao.loadWxConfig(pagedList, ename, userName, mobile, startTime, endTime, status, sellerId);
	}
	
	/**
	 * Sets status, store id and two approval remarks for one id in a single DAO call; nothing is
	 * returned.
	 */
	public void updateWxConfig(String id,String status,String storeId,String approvalRemark,String alipayApprovalRemark) {
		 wxPayConfigDao.updateWxConfig(id,status,storeId,approvalRemark,alipayApprovalRemark);
	}
	
	/**
	 * ids is a single String, not a list; how it is split, if at all, is up to the DAO.
	 */
	public List loadWxConfigById(String ids){
		return wxPayConfigDao.loadWxConfigById(ids);
	}
}
