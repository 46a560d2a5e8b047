/*
 * Pages the activity-extra records (WpWaimaiActivityExtraEntity) of one order through a QueryModel
 * handed to the inherited getPagedList; the class holds no state.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.meituan.model.WpWaimaiActivityExtraEntity;

import org.springframework.stereotype.Repository;

@Repository
public class WaimaiActivityExtraDao extends HibernateBaseQueryDAOImpl<WpWaimaiActivityExtraEntity>{
	
	/**
	 * 根据订单id查询分页记录
	 *@param pagedList
	 *@param orderId
	 *@return
	 *
	 */
	public PagedList loadAllMeituanActivityExtra(PagedList pagedList,String orderId) {

		// There is no order by, so row order across pages is whatever the database returns.
		String queryHql = "from WpWaimaiActivityExtraEntity r where r.orderId=:orderId";

		String countHql = "select count(r) from WpWaimaiActivityExtraEntity r where r.orderId=:orderId";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		// orderId is the only parameter and fills ":orderId" in both the row and count strings.
		qm.addQueryParamer("orderId", orderId);

		return this.getPagedList(pagedList, qm);
	}
}
