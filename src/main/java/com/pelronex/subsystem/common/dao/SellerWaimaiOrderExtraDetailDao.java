/*
 * Reads extra entries of takeaway orders, mirroring the detail DAO. It offers a paged list for one
 * order id and a list of the entries that belong to a seller's orders whose isPush is '0'.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderExtraEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerWaimaiOrderExtraDetailDao extends HibernateBaseQueryDAOImpl<WpSellerWaimaiOrderExtraEntity>{

	public PagedList loadAllSellerMeituanOrderExtraDetail(PagedList pagedList, String orderId) {
		// This order id condition has no brackets, so it is a fixed part of both queries.
		String queryHql = "from WpSellerWaimaiOrderExtraEntity r where r.orderId=:orderId";
		String countHql = "select count(r) from WpSellerWaimaiOrderExtraEntity r where r.orderId=:orderId";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		// The order id is bound as given, null included.
		qm.addQueryParamer("orderId", orderId);
		return getPagedList(pagedList, qm);
	}

	public List loadSellerMeituanOrderExtraDetailNoPush(String sellerId) {
		String queryHql = "from WpSellerWaimaiOrderExtraEntity r where r.orderId in (select orderId from WpSellerWaimaiOrderEntity g where g.sellerId=? and isPush='0') ";
		return queryHql(queryHql, sellerId);
	}

}
