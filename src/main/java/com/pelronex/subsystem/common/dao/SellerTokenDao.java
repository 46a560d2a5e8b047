/*
 * Loads a seller token by its id, or picks the newest token of a seller.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.model.WpSellerTokenEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerTokenDao extends HibernateBaseQueryDAOImpl<WpSellerTokenEntity> {
	public WpSellerTokenEntity getSellerTokenById(String id) {
		return (WpSellerTokenEntity) getHibernateTemplate().get(WpSellerTokenEntity.class,id);
	}
	public WpSellerTokenEntity getSellerTokenBySellerId(String sellerId) {
		// Sorting by createTime descending puts the seller's most recent token first; null is
		// returned when the seller has none.
		final String hql = "FROM WpSellerTokenEntity L WHERE L.sellerId=? order by L.createTime desc";
		List<WpSellerTokenEntity> list=queryHql(hql, new Object[]{sellerId});
		if(list!=null && list.size()>0) return list.get(0);
		return null;
	}
	
}
