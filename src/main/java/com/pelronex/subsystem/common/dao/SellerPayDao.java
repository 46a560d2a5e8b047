/*
 * Reads a seller's payment records and payment configurations through the Hibernate base DAO: by
 * seller and channel, by primary key, or all configurations of one seller. Single-record lookups
 * return null rather than throwing when nothing matches.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.pay.model.WpSellerPayEntity;
import com.pelronex.subsystem.points.model.WpSellerPayConfigEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerPayDao extends HibernateBaseQueryDAOImpl{	
	/**
	 * 读取指定商家和支付方式的商家支付方式信息
	 */
	public WpSellerPayEntity loadSellerPayInfo(String sellerId, String channelId) {		
		List<WpSellerPayEntity> list = queryHql(" from WpSellerPayEntity s where s.sellerId = ? and s.channelId = ?", new Object[]{sellerId, channelId});
		// Only the first match is returned when several rows share the seller and channel; an
		// empty result gives null.
		return (list.size()>0) ? list.get(0) : null ;
	}
	/**
	 * 根据代码得到商家支付信息
	 * @param id
	 * @return
	 */
	public WpSellerPayEntity loadSellerPayById(String id) {
		// Hibernate's get returns null when no row has this key.
		return (WpSellerPayEntity)getHibernateTemplate().get(WpSellerPayEntity.class, id);
	}
	/**
	 * 根据代码得到配置
	 * @param id
	 * @return
	 */
	public WpSellerPayConfigEntity getSellerPayConfigById(String id) {
		return (WpSellerPayConfigEntity)getHibernateTemplate().get(WpSellerPayConfigEntity.class, id);
	}
	/**
	 * 得到商家所有支付配置
	 * @param sellerId
	 * @return
	 */
	public List loadSellerPayConfigBySellerId(String sellerId) {
		List<WpSellerPayConfigEntity> list= queryHql("from WpSellerPayConfigEntity c where c.sellerId=?", new Object[]{sellerId});
		return list;
	}
	
	
}
