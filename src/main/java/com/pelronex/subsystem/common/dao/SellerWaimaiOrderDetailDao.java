/*
 * Reads takeaway order detail rows through the inherited Hibernate base DAO. It offers a paged
 * list that can be filtered by order id, a list of the details of a seller's orders whose isPush
 * is '0', and a lookup by primary key.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerWaimaiOrderDetailDao extends HibernateBaseQueryDAOImpl<WpSellerWaimaiOrderDetailEntity>{

	public PagedList loadAllSellerMeituanOrderDetail(PagedList pagedList, String orderId) {
		// The query and the count share the same where clause, so the page total matches the rows
		// returned. The bracketed part is a template clause tied to the orderId parameter.
		String queryHql = "from WpSellerWaimaiOrderDetailEntity r where 1=1 [and r.orderId=:orderId] ";
		String countHql = "select count(r) from WpSellerWaimaiOrderDetailEntity r where 1=1 [and r.orderId=:orderId] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		// A null order id and an empty one are both bound as an empty string.
		qm.addQueryParamer("orderId", orderId==null||"".equals(orderId)?"":orderId);
		return getPagedList(pagedList, qm);
	}

	public List loadSellerMeituanOrderDetailNoPush(String sellerId) {
		// The subquery selects this seller's orders with isPush '0'. Details are matched to them
		// by orderId, with the seller id bound positionally.
		String queryHql = "from WpSellerWaimaiOrderDetailEntity r where r.orderId in (select orderId from WpSellerWaimaiOrderEntity g where g.sellerId=? and isPush='0') ";
		return queryHql(queryHql, sellerId);
	}

	public WpSellerWaimaiOrderDetailEntity getSellerWaimaiOrderDetailById(String id) {
		return this.getHibernateTemplate().get(WpSellerWaimaiOrderDetailEntity.class, id);
	}

}
