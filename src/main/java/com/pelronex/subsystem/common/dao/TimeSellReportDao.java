/*
 * Aggregates time-sliced sales report rows for one seller over an inclusive day range, in paged
 * and unpaged forms. loadTimeStat sums sales count, amount and served persons per time_period.
 * loadOpenStat sums the same figures per day and place. All queries are native MySQL-style SQL.
 * The paged variants pair each query with a count query built on the same filter, so the page
 * total matches.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpTimeSellReportEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TimeSellReportDao extends
		HibernateBaseQueryDAOImpl<WpTimeSellReportEntity> {

	public PagedList loadTimeStat(final PagedList pagedList, final String sellerId
			,  final String startTime, final String endTime) throws Exception {

		// Both bounds compare the day part of time_period as 'yyyy-MM-dd' text, so startTime and
		// endTime must use that exact format for the string comparison to order correctly. A row
		// stamped late in the end day is still included.
		final String queryHql = "select time_period,sum(sell_nos),sum(sell_amount) ,sum(services_persons) from  wp_time_sell_report where seller_Id=:sellerId  "
			+ " and date_format(time_period, '%Y-%m-%d')>=:startTime"
			+ "   and date_format(time_period, '%Y-%m-%d')<=:endTime"
			+ " group by time_period ";
		// Counts distinct time_period values, which equals the number of groups the query yields.
		final String countHql = "select count(distinct time_period) from wp_time_sell_report where seller_Id=:sellerId  "
			+ " and date_format(time_period, '%Y-%m-%d')>=:startTime"
			+ "   and date_format(time_period, '%Y-%m-%d')<=:endTime"
			+ " ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	@SuppressWarnings("rawtypes")
	public List loadTimeStat(final String sellerId, final String startTime, final String endTime) throws Exception {
		// Same SQL as the paged form, with positional parameters in sellerId, startTime, endTime
		// order.
		final String queryHql = "select time_period,sum(sell_nos),sum(sell_amount) ,sum(services_persons) from  wp_time_sell_report where seller_Id=?"
				+ "  and date_format(time_period, '%Y-%m-%d')>=?"
				+ "   and date_format(time_period, '%Y-%m-%d')<=?"
				+ " group by time_period "; 
		
		List rst = this.querySql(queryHql, sellerId, startTime, endTime);
		return rst;
	}

	public PagedList loadOpenStat(final PagedList pagedList, final String sellerId
			,  final String startTime, final String endTime) throws Exception {

		// Groups by the formatted day and place_id, so several time slices of one place on one day
		// fold into a single row.
		final String queryHql = "select DATE_FORMAT(time_period,'%Y-%m-%d'),place_id,sum(sell_nos),sum(sell_amount) ,sum(services_persons) from  wp_time_sell_report where seller_Id=:sellerId  "
			+ " and date_format(time_period, '%Y-%m-%d')>=:startTime"
			+ "   and date_format(time_period, '%Y-%m-%d')<=:endTime"
			+ " group by DATE_FORMAT(time_period,'%Y-%m-%d'),place_id ";
		// A plain count cannot count groups, so distinct day and place pairs are counted through a
		// derived table, which needs the alias r.
		final String countHql = "select count(*) from (select distinct DATE_FORMAT(time_period,'%Y-%m-%d'),place_id from wp_time_sell_report where seller_Id=:sellerId  "
			+ " and date_format(time_period, '%Y-%m-%d')>=:startTime"
			+ "   and date_format(time_period, '%Y-%m-%d')<=:endTime"
			+ " ) r";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	@SuppressWarnings("rawtypes")
	public List loadOpenStat(final String sellerId, final String startTime, final String endTime) throws Exception {
		// Unpaged form of the day and place grouping, with positional parameters in sellerId,
		// startTime, endTime order.
		final String queryHql = "select DATE_FORMAT(time_period,'%Y-%m-%d'),place_id,sum(sell_nos),sum(sell_amount) ,sum(services_persons) from  wp_time_sell_report where seller_Id=?"
				+ "   and date_format(time_period, '%Y-%m-%d')>=?"
				+ "   and date_format(time_period, '%Y-%m-%d')<=?"
				+ " group by DATE_FORMAT(time_period,'%Y-%m-%d'),place_id ";
		
		List rst = this.querySql(queryHql, sellerId, startTime, endTime);
		return rst;
	}

	
}
