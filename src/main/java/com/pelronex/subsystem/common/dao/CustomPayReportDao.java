/*
 * Pages through a seller's customer pay report rows for one calendar day. The method builds an HQL
 * list query and a count query over the same filter. It hands both, with their named parameters,
 * to the inherited getPagedList, which fills the caller's PagedList.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerCustomerPayReportEntity;

import org.springframework.stereotype.Repository;

@Repository
public class CustomPayReportDao extends HibernateBaseQueryDAOImpl<WpSellerCustomerPayReportEntity> {
	
	public PagedList loadCustomPayReport(PagedList pagedList,String sellerId,String sellDate){
		// DATE_FORMAT drops the time of day, so a row stamped at any hour of a day matches when
		// sellDate is that day written as yyyy-MM-dd.
		String queryHql ="from WpSellerCustomerPayReportEntity r where  r.sellerId=:sellerId and DATE_FORMAT(r.sellDate,'%Y-%m-%d')=:sellDate order by id";
		String countHql = "select count(r) from WpSellerCustomerPayReportEntity r where r.sellerId=:sellerId and DATE_FORMAT(r.sellDate,'%Y-%m-%d')=:sellDate";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId",sellerId);
		qm.addQueryParamer("sellDate", sellDate==null?"":sellDate);
		return getPagedList(pagedList, qm);
	}
}
