/*
 * Reads and deletes WpSellerReturnVisitEntity rows. The paged listing and the latest-visit lookup
 * are both scoped to one seller and sorted by visitDate, newest first. The other lookups go by id
 * or by activationCode and return the first match or null.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerReturnVisitEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerReturnVisitDao extends HibernateBaseQueryDAOImpl<WpSellerReturnVisitEntity>{
	public PagedList loadActivationInfos(PagedList pagedList,String sellerId) throws Exception {
		// The sellerId condition is not bracketed, so every page is limited to one seller; the
		// count query uses the same condition without the ordering.
		String queryHql = "from WpSellerReturnVisitEntity r where 1=1 and r.sellerId=:sellerId order by r.visitDate desc ";
		String countHql = "select count(r) from WpSellerReturnVisitEntity r where 1=1 and r.sellerId=:sellerId  ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		return this.getPagedList(pagedList, qm);
	}
	public void deleteActivationInfoById(String id) {
		executeHql("delete from WpSellerReturnVisitEntity   where id = ? ", new Object[]{id});
	}
	public WpSellerReturnVisitEntity getActivationInfoById(String id){
		 return getHibernateTemplate().get(WpSellerReturnVisitEntity.class, id);
	}
	public WpSellerReturnVisitEntity getActivationInfoByCode(String activationCode){
		// Returns the first row carrying the code, or null when no row has it.
		List<WpSellerReturnVisitEntity> list = queryHql("from WpSellerReturnVisitEntity where activationCode=?", new Object[]{activationCode});
		if(list.size()>0) return list.get(0);
		return null;
	}
	
	public WpSellerReturnVisitEntity getVisitInfoBySeller(String sellerId){
		// Sorting by visitDate descending makes element zero the most recent visit of the seller.
		List<WpSellerReturnVisitEntity> list = queryHql("from WpSellerReturnVisitEntity where sellerId=? order by visitDate desc", new Object[]{sellerId});
		if(list.size()>0) return list.get(0);
		return null;
	}

}
