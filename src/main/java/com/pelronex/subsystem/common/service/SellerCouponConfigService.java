/*
 * Service layer for seller coupon configurations that passes every call unchanged to
 * SellerCouponConfigDao, so all querying, paging and persistence rules live in that DAO. The
 * class-level @Transactional wraps each public method in a Spring transaction, so a DAO call that
 * throws an unchecked exception rolls back.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerCouponConfigDao;
import com.pelronex.subsystem.points.model.WpSellerCouponConfigEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerCouponConfigService {

	private static final Logger log = LoggerFactory.getLogger(SellerCouponConfigService.class);

	@Autowired
	private SellerCouponConfigDao sellerCouponConfigDao;

	public void saveSellerCouponConfig(WpSellerCouponConfigEntity couponConfigEntity) {
		sellerCouponConfigDao.saveEntity(couponConfigEntity);
	}

	public WpSellerCouponConfigEntity getSellerCouponConfigById(String id) {
		return sellerCouponConfigDao.getSellerCouponConfigById(id);
	}
	
	/**
	 * Unpaged load of a seller's configurations; the element type of the raw List is decided by
	 * the DAO.
	 */
	public List loadSellerCouponConfigs(String sellerId){
		return sellerCouponConfigDao.loadSellerCouponConfigs(sellerId);
	}
	
	/**
	 * Paged overload that also filters by status and coupon name; paging state goes in and comes
	 * back through the PagedList.
	 */
	public PagedList loadSellerCouponConfigs(PagedList pagedList,String sellerId,String status,String couponName){
		return sellerCouponConfigDao.loadSellerCouponConfigs(pagedList,sellerId,status,couponName);
	}
	
	public boolean deleteCouponConfig(String id){
		return sellerCouponConfigDao.deleteCouponConfig(id);
	}
	
	/**
	 * Forwards seller id, record id and costMoney to the DAO check; what true or false means is
	 * defined there.
	 */
	public boolean checkCouponNameUnique(String sellerId,String id,Double costMoney){
        return sellerCouponConfigDao.checkCouponNameUnique(sellerId,id,costMoney);
    }

	public void updateStatus(String id,String status) {
		sellerCouponConfigDao.updateStatus(id,status);
	}
	
	public List loadSellerCouponConfigsByWeinxin(String sellerId){
		return sellerCouponConfigDao.loadSellerCouponConfigsByWeinxin(sellerId);
	}
}
