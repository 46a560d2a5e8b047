/*
 * Lists WpSellerMessageObjectEntity records for one seller, either paged with an optional
 * sellerMessage filter or all at once without paging.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerMessageObjectEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 发送的消息实体
 *
 */
@Repository
public class SellerMessageObjectDao extends HibernateBaseQueryDAOImpl<WpSellerMessageObjectEntity>{

	/**
	 * The list and count HQL carry the same filters so the paged total matches; sellerId is always
	 * applied and sellerMessage sits in a bracketed template clause.
	 */
	public PagedList loadAllsellerMessages(PagedList paged, String sellerId, String sellerMessage) {
		String queryHql = "from WpSellerMessageObjectEntity r where 1=1 and r.sellerId =:sellerId [and r.sellerMessage =:sellerMessage]";
		String countHql = "select count(r) from WpSellerMessageObjectEntity r where 1=1 and r.sellerId =:sellerId [and r.sellerMessage =:sellerMessage]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("sellerMessage", sellerMessage);

		return this.getPagedList(paged, qm);
	}

	/**
	 * Returns every record for sellerId, unpaged and in no set order.
	 */
	public List loadSellerMessage(String sellerId) {
		return this.queryHql(" from WpSellerMessageObjectEntity where sellerId=?", sellerId);
	}
}
