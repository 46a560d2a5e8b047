/*
 * Provides lookups of users, customers, enterprise codes, channel names, base configuration,
 * cities and trades by forwarding each call unchanged to the injected CommonDao. No method adds
 * logic of its own, so filtering, paging and null results come entirely from the DAO. The
 * class-level transactional annotation wraps every public call in a Spring transaction, and a call
 * made inside an open transaction joins it.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.model.UserEntity;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WxBaseConfEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CommonService {
	@Autowired
	private CommonDao commonDao;
	
	/**
	 * The paged loaders hand the caller's PagedList to the DAO and return whatever PagedList it
	 * gives back. The three-argument overload differs from the four-argument one only in not
	 * passing loginName.
	 */
	public PagedList loadUsers(PagedList pagedList, String ecode, String name) throws Exception{
		return commonDao.loadUsers(pagedList, ecode, name);
	}
	
	public PagedList loadUsers(PagedList pagedList, String ecode, String name, String loginName) throws Exception{
		return commonDao.loadUsers(pagedList, ecode, name, loginName);
	}
	
	/**
	 * Takes the same parameters as the four-argument loadUsers but calls a separate DAO query,
	 * loadFinishUsers.
	 */
	public PagedList loadFinishUsers(PagedList pagedList, String ecode, String name, String loginName) throws Exception{
		return commonDao.loadFinishUsers(pagedList, ecode, name, loginName);
	}
	
	public UserEntity getUserById(String id){
		return commonDao.getUserById(id);
	}
	
	public PagedList loadCustomers(PagedList pagedList, String ecode, String name) throws Exception{
		return commonDao.loadCustomers(pagedList, ecode, name);
	}
	
	/**
	 * This is the broadest customer search, and every filter string is passed through in the order
	 * given. Callers must keep loginName before name, and mobile, identity and driveId after them,
	 * matching the DAO signature.
	 */
	public PagedList loadCustomers(PagedList pagedList, String ecode, String loginName, String name, String mobile, String identity, String driveId) throws Exception{
		return commonDao.loadCustomers(pagedList, ecode, loginName, name, mobile, identity, driveId);
	}
	
	/**
	 * Three seller-scoped customer searches share one signature (paged list, seller id, name) and
	 * differ only in which DAO query they call.
	 */
	public PagedList loadCustomerBySellerId(PagedList pagedList, String sellerId, String name) throws Exception{
		return commonDao.loadCustomerBySellerId(pagedList, sellerId, name);
	}
	
	public PagedList loadCustomerByAttention(PagedList pagedList, String sellerId, String name) throws Exception{
		return commonDao.loadCustomerByAttention(pagedList, sellerId, name);
	}
	
	public PagedList loadCustomerByWxAttention(PagedList pagedList, String sellerId, String name) throws Exception{
		return commonDao.loadCustomerByWxAttention(pagedList, sellerId, name);
	}
	
	public WpCustomerInfoEntity getCustomerById(String id){
		return commonDao.getCustomerById(id);
	}
	
	public WpCustomerInfoEntity getCustomerByName(String ecode, String loginName, String name){
		return commonDao.getCustomerByName(ecode, loginName, name);
	}
	
	public UserEntity getUserByName(String ecode, String name){
		return commonDao.getUserByName(ecode, name);
	}
	
	/**
	 * The existence checks declare Exception, so callers must handle DAO failures; the boolean
	 * comes straight from the DAO.
	 */
	public boolean isECodeExist(String ecode) throws Exception{
		return commonDao.isECodeExist(ecode);
	}
	
	public boolean isLoginNameExist(String ecode, String loginName) throws Exception{
		return commonDao.isLoginNameExist(ecode, loginName);
	}
	
	public String getChannelName(String ecode) {
		return commonDao.getChannelName(ecode);
	}
	
	public WxBaseConfEntity getBaseConf(String ecode){
		return commonDao.getBaseConf(ecode);
	}
	
	/**
	 * Returns a plain list rather than a PagedList, so no paging happens at this layer.
	 */
	public List<UserEntity> loadUserByDeptCode(String deptCode) throws Exception {
		return commonDao.loadUserByDeptCode(deptCode);
	}
	
	public SysCityEntity getCityById(String id){
		return commonDao.getCityById(id);
	}
	
	/**
	 * Returns a raw List whose elements are whatever the DAO puts in it.
	 */
	public List loadTradeByParentId(String parentId){
		return commonDao.loadTradeByParentId(parentId);
	}
	
	public SysTradeEntity getTradeById(String id){
		return commonDao.getTradeById(id);
	}
}
