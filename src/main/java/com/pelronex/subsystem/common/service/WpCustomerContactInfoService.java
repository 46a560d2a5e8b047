/*
 * Reads, saves, lists by openId and deletes customer contact records by delegating each call to
 * WpCustomerContactInfoDao, inside a transaction opened by the class-level @Transactional.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.WpCustomerContactInfoDao;
import com.pelronex.subsystem.points.model.WpCustomerContactInfoEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpCustomerContactInfoService {
	
	@Autowired
	private WpCustomerContactInfoDao wpCustomerContactInfoDao;
	public WpCustomerContactInfoEntity getCustomerContactInfoById(String id){
		return wpCustomerContactInfoDao.getCustomerContactInfoById(id);
	}
	public void saveCustomerContactInfo(WpCustomerContactInfoEntity wpCustomerContactInfoEntity){
		wpCustomerContactInfoDao.saveEntity(wpCustomerContactInfoEntity);
	}
	/**
	 * Returns a raw List, so callers must cast the elements themselves; the element type is set by
	 * the DAO.
	 */
	public List loadCustomerContactInfoByOpenId(String openId){
		return wpCustomerContactInfoDao.loadCustomerContactInfoByOpenId(openId);
	}
	
	public void deleteCustomerContactInfoById(String id){
	    wpCustomerContactInfoDao.deleteCustomerContactInfoById(id);
	}
	
	
}
