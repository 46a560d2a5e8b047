/*
 * Reads and deletes seller visit records by id, and fetches the per-day visit record that matches
 * a seller, a type and a day string.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpSellerVisitDayEntity;
import com.pelronex.subsystem.points.model.WpSellerVisitEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerVisitDao extends HibernateBaseQueryDAOImpl<WpSellerVisitEntity>{
	public WpSellerVisitEntity getSellerVisitById(String id){
		 return getHibernateTemplate().get(WpSellerVisitEntity.class, id);
	}
	public WpSellerVisitDayEntity getSellerVisitDay(final String sellerId,final String type,final String stDate){
		// This query reads WpSellerVisitDayEntity, not the DAO's own entity. The parameter array
		// must follow the placeholder order type, sellerId, stDate, and stDate is compared as a
		// string, so its format must match the stored value.
		String queryHql = "from WpSellerVisitDayEntity r where r.type=? and r.sellerId=? and stDate=?";
		List<WpSellerVisitDayEntity> list = queryHql(queryHql, new Object[] {type,sellerId,stDate });	
		if(list.size()>0) return list.get(0);
		return null;
	}
	public void deleteSellerVisitById(String id) {
		executeHql("delete from WpSellerVisitEntity where id = ? ", new Object[]{id});
	}
}
