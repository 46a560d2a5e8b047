/*
 * Service over CustomerWxAttentionDao for the links between sellers and customers. It offers
 * lookups by seller, customer or id, deletion, and saving. Most methods pass straight through to
 * the DAO. addAttention is the one with logic: it makes a seller–customer link active by reusing
 * an existing record or creating a new one.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.CustomerWxAttentionDao;
import com.pelronex.subsystem.common.vo.SellerVo;
import com.pelronex.subsystem.points.model.WpCustomerWxAttentionEntity;
import com.pelronex.subsystem.points.model.WpSellerAttentionEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerWxAttentionService {

	@Autowired
	private CustomerWxAttentionDao customerAttentionDao;
	
	public WpSellerAttentionEntity getSellerAttentionById(String id) {
		return customerAttentionDao.getSellerAttentionById(id);
	}
	
	public List<WpSellerCustomerInfoEntity> loadSellerAttention(String sellerId
		,String customerId) {
		return customerAttentionDao.loadSellerAttention(sellerId, customerId);
	}
	
	public List<SellerVo> loadCustomerWxAttentionByCustomer(String customerId) {
		return customerAttentionDao.loadCustomerWxAttentionByCustomer(customerId);
	}
	
	public List<WpSellerAttentionEntity> loadSellerAttentionBySeller(String sellerId) {
		return customerAttentionDao.loadSellerAttentionBySeller(sellerId);
	}
	
	/**
	 * Calling this again for the same pair does not add a record. If any records already link this
	 * seller and customer, the first is reused and set to status "1". Otherwise a new one is
	 * created with the current date. In both cases the entity is saved and returned, and duplicate
	 * rows beyond the first are left as they are.
	 */
	public WpCustomerWxAttentionEntity addAttention(String sellerId, String customerId) {
		List<WpCustomerWxAttentionEntity> list = customerAttentionDao.loadCustomerWxAttention(sellerId, customerId);
		WpCustomerWxAttentionEntity attention = null;
		// An empty list means no link exists yet. The DAO must return a list rather than null,
		// since size() is called on it.
		if(list.size() < 1) {
			attention = new WpCustomerWxAttentionEntity();
			attention.setCustomerId(customerId);
			attention.setSellerId(sellerId);
			attention.setCreateDate(new Date());
			attention.setAttentionStatus("1");
		}else {
			// Reactivating keeps the record's original createDate.
			attention = list.get(0);
			attention.setAttentionStatus("1");
		}
		
		customerAttentionDao.saveEntity(attention);
		return attention;
	}
	
	public void deleteAttentionById(String id) {
		customerAttentionDao.deleteSellerAttentionById(id);
	}
	
	public void deleteAttention(String sellerId, String customerId) {
		customerAttentionDao.deleteSellerAttention(sellerId, customerId);
	}

	public WpCustomerWxAttentionEntity getCustomerWxAttentionByCustomerId(String sellerId,String customerId){
		return customerAttentionDao.getCustomerWxAttentionByCustomerId(sellerId,customerId);
	}

	/**
	 * Returns whatever the DAO's saveEntity returns for the entity.
	 */
	public Object saveCustomerWxAttention(WpCustomerWxAttentionEntity wpCustomerWxAttentionEntity) {
		return customerAttentionDao.saveEntity(wpCustomerWxAttentionEntity);
	}
	
}
