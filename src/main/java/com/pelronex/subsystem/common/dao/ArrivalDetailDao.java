/*
 * Queries arrival detail rows with Hibernate HQL: a paged list for one arrival through
 * getPagedList, a plain list for one seller and purchase, and a lookup by primary key. The paged
 * query pairs a list statement and a count statement over the same filter so page totals line up.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpArrivalDetailEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ArrivalDetailDao extends HibernateBaseQueryDAOImpl<WpArrivalDetailEntity> {

	public ArrivalDetailDao() {
		
	}

	@SuppressWarnings("unchecked")
	public PagedList loadAllWpArrivalDetailInfo(PagedList pagedList, String arrivalId) {
		String queryHql = "from WpArrivalDetailEntity r where r.arrivalId=:arrivalId";
		String countHql = "select count(r) from WpArrivalDetailEntity r where r.arrivalId=:arrivalId";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("arrivalId", arrivalId);
		return (PagedList) getPagedList(pagedList, qm);

	}
	@SuppressWarnings("unchecked")
	public List<WpArrivalDetailEntity> loadAllWpArrivalDetailInfoList(String sellerId, String purchaseId) {
		String queryHql = "from WpArrivalDetailEntity r where r.sellerId=? and r.purchaseId=?";
		return this.queryHql(queryHql, new Object[]{sellerId, purchaseId});

	}

	/**
	 * HibernateTemplate.get returns null for an unknown id rather than throwing.
	 */
	public WpArrivalDetailEntity getWpArrivalDetailById(String id) {
		return (WpArrivalDetailEntity) this.getHibernateTemplate().get(WpArrivalDetailEntity.class, id);
	}

}
