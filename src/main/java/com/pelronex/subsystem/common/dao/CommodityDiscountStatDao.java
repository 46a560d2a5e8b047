/*
 * Produces discount statistics from seller discount report rows, grouped by commodity name and
 * employee name, with units sold and discount amount summed per group. The paged and unpaged
 * summaries build the same optional filter clauses: the paged one uses named parameters on a
 * QueryModel and adds a count query, while the unpaged one collects positional values in the same
 * order as its "?" placeholders. The detail method then lists the individual report rows behind
 * one group within a date range.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class CommodityDiscountStatDao extends HibernateBaseQueryDAOImpl<WpSellDetailEntity> {

	/**
	 * Each filter is optional and is skipped when empty. The date filters compare reportDate
	 * formatted as year-month-day text against the given strings, so these must be zero-padded in
	 * the same form for text order to match date order.
	 */
	public PagedList loadDiscountCommStat(PagedList pagedList, String sellerId, String startTime, String endTime, String employeeName, final String commodityName) {
		StringBuffer sb = new StringBuffer(" WHERE r.sellerId=:sellerId  ");
		if(!StringUtils.isEmpty(startTime)){
			sb.append(" and date_format(r.reportDate,'%Y-%m-%d')>=:startTime ");
		}
		
		if(!StringUtils.isEmpty(endTime)){
			sb.append(" and date_format(r.reportDate,'%Y-%m-%d')<=:endTime");
		}
		
		if(!StringUtils.isEmpty(employeeName)){
			sb.append(" and r.employeeName like :employeeName ");
		}
		if(!StringUtils.isEmpty(commodityName)){
			sb.append(" and r.commodityName like :commodityName ");
		}
		
		QueryModel qm = new QueryModel();
		
		// Each group becomes one DiscountVo; max() supplies a representative id and names, and
		// reportDate is the constant empty string because a group spans many days. Discount is
		// totalAmount minus sellAmount summed over the rows: rows of 100/80 and 50/45 give 25.
		// COALESCE turns an all-null sum into 0. Groups are sorted by units sold, largest first.
		final String queryHql = new StringBuilder("select new com.pelronex.subsystem.common.vo.DiscountVo(max(r.id) as id, '' as reportDate, max(r.employeeName) as employeeName, max(r.commodityName) as commodityName, COALESCE(SUM(r.sellNum),0) as sellNum, COALESCE(SUM(r.totalAmount-r.sellAmount),0) as discountAmount ) ")
									.append(" FROM WpSellerDiscountCommReportEntity r ")
									.append( sb.toString())
									.append(" GROUP BY r.commodityName, r.employeeName order by  COALESCE(SUM(r.sellNum),0) desc ")
									.toString();
		// A plain count over the grouped query would give one count per group, so this picks the
		// max id of each group and counts the rows holding those ids, which is one per group.
		final String countHql = new StringBuilder("select count(g.id) from WpSellerDiscountCommReportEntity g where g.id in (select max(r.id) from WpSellerDiscountCommReportEntity r ")
				.append( sb.toString() )
				.append(" GROUP BY r.commodityName, r.employeeName) ")
				.toString();
		
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		
		qm.addQueryParamer("sellerId", sellerId);
		// All five parameters are registered even when their clause was not appended; absent name
		// filters get the empty string rather than a pattern.
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// Wrapping in % turns the name into a substring match: "ab" becomes "%ab%".
		qm.addQueryParamer("employeeName", StringUtils.isEmpty(employeeName) ? "" : "%" + employeeName + "%");
		qm.addQueryParamer("commodityName", StringUtils.isEmpty(commodityName) ? "" : "%" + commodityName + "%");
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Same grouping and ordering as the paged variant but returns every group.
	 */
	public List loadDiscountCommStat(String sellerId, String startTime, String endTime, String employeeName, final String commodityName) {
		List<Object> params = new ArrayList<Object>();
		// sellerId is always the first bound value; each later clause adds its value right after
		// its own "?", keeping params in placeholder order.
		StringBuffer sb = new StringBuffer(" WHERE r.sellerId=?");
		params.add(sellerId);
		if(!StringUtils.isEmpty(startTime)){
			sb.append(" and date_format(r.reportDate,'%Y-%m-%d')>=?");
			params.add(startTime);
		}
		if(!StringUtils.isEmpty(endTime)){
			sb.append(" and date_format(r.reportDate,'%Y-%m-%d')<=?");
			params.add(endTime);
		}
		if(!StringUtils.isEmpty(employeeName)){
			sb.append(" and r.employeeName like ? ");
			params.add("%" + employeeName + "%");
		}
		if(!StringUtils.isEmpty(commodityName)){
			sb.append(" and r.commodityName like ? ");
			params.add("%" + commodityName + "%");
		}
		
		QueryModel qm = new QueryModel();
		
		final String queryHql = new StringBuilder("select new com.pelronex.subsystem.common.vo.DiscountVo(max(r.id) as id, '' as reportDate, max(r.employeeName) as employeeName, max(r.commodityName) as commodityName, COALESCE(SUM(r.sellNum),0) as sellNum, COALESCE(SUM(r.totalAmount-r.sellAmount),0) as discountAmount ) ")
							.append(" FROM WpSellerDiscountCommReportEntity r ")
							.append( sb.toString() )
							.append(" GROUP BY r.commodityName, r.employeeName order by  COALESCE(SUM(r.sellNum),0) desc ")
							.toString();
		
		return this.queryHql(queryHql, params.toArray());
	}
	
	public PagedList loadCommodityDiscountStatDetail(PagedList pagedList, String sellerId, String employeeName, String commodityName,String reportDate,String endDate){
		// Unlike the summary, employee and commodity names must match exactly, and both date
		// bounds are inclusive on the raw reportDate. Rows come newest first.
		String queryHql = "from WpSellerDiscountCommReportEntity r where r.sellerId =:sellerId and r.employeeName =:employeeName and r.commodityName =:commodityName and r.reportDate >=:reportDate and r.reportDate<=:endDate order by r.reportDate desc";
		String countHql = "select count(r) from WpSellerDiscountCommReportEntity r where r.sellerId =:sellerId and r.employeeName =:employeeName and r.commodityName =:commodityName and r.reportDate >=:reportDate and r.reportDate<=:endDate ";
		
		QueryModel qm = new QueryModel();
		
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("employeeName", employeeName);
		qm.addQueryParamer("commodityName", commodityName);
		qm.addQueryParamer("reportDate", reportDate);
		qm.addQueryParamer("endDate", endDate);
		return this.getPagedList(pagedList, qm);
	}
}
