/*
 * Looks up a seller's restaurant layout, either by its own id or as the first row stored for a
 * seller id, and returns null when the seller has none.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpSellerRestaurantLayoutEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerRestaurantLayoutDao  extends HibernateBaseQueryDAOImpl<WpSellerRestaurantLayoutEntity>{
	
	public WpSellerRestaurantLayoutEntity getSellerRestaurantLayoutById(String id){
		 return getHibernateTemplate().get(WpSellerRestaurantLayoutEntity.class, id);
	}
	/**
	 * The query has no order by, so if a seller has several layouts, the database decides which
	 * one comes back.
	 */
	public WpSellerRestaurantLayoutEntity getSellerRestaurantLayoutBySellerId(final String sellerId){
		String queryHql = "from WpSellerRestaurantLayoutEntity r where r.sellerId=?";
		List<WpSellerRestaurantLayoutEntity> list = queryHql(queryHql, new Object[] {sellerId });	
		if(list.size()>0) return list.get(0);
		return null;
	}
	
}
