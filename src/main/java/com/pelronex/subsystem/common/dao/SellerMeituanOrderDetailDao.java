/*
 * Reads WpSellerWaimaiOrderDetailEntity rows by order id, either for one order as a paged list or
 * for several orders passed as a comma-separated string. The string is split by splitOrderIds into
 * one bound parameter per id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerMeituanOrderDetailDao extends HibernateBaseQueryDAOImpl<WpSellerWaimaiOrderDetailEntity> {
	/**
	 * 查询订单详情
	 * @param pagedList
	 * @return
	 */
	public PagedList loadAllSellerMeituanOrderDetail(PagedList pagedList,String orderId) {
		// The count HQL uses the same orderId filter so the paged total matches.
		String queryHql = "from WpSellerWaimaiOrderDetailEntity r where r.orderId=:orderId ";
		String countHql = "select count(r) from WpSellerWaimaiOrderDetailEntity r where r.orderId=:orderId";
		final QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);

		qm.addQueryParamer("orderId", orderId);
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询一批未打印的订单详情
	 * @param ids
	 * @return
	 */
	public List loadSellerMeituanOrderDetailNoPush(String ids){
		// Each id gets its own positional placeholder; "'a','b'" gives 'r.orderId in (?,?)' bound
		// to a and b.
		List<String> idList = splitOrderIds(ids);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < idList.size(); i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		String queryHql = new StringBuilder("from WpSellerWaimaiOrderDetailEntity r where r.orderId in (").append(sb.toString()).append(") ").toString();
		return this.queryHql(queryHql, idList.toArray());
	}

	/**
	 * Splits on commas, trims each part and removes one pair of surrounding single quotes; null
	 * input throws, and an empty string gives a single empty id.
	 */
	private static List<String> splitOrderIds(String orderIds) {
		List<String> ids = new ArrayList<String>();
		for (String part : orderIds.split(",")) {
			String v = part.trim();
			if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			ids.add(v);
		}
		return ids;
	}
}
