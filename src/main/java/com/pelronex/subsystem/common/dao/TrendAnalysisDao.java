/*
 * Builds sales-trend queries over one seller's daily sales records, summing counts and amounts per
 * month, per day or per hour of day. The unpaged methods build HQL against an entity, with
 * positional values gathered in a list in the order their conditions are appended, and run it
 * through queryHql. The paged methods build native SQL over the table's columns, with named values
 * and a matching count query, and hand both to getPagedList through a QueryModel. In every method
 * a start or end bound adds a condition only when its string is not empty.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellDetailDayEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 趋势分析dao
 */
@Repository
public class TrendAnalysisDao extends HibernateBaseQueryDAOImpl<WpSellDetailDayEntity>{
	/**
	 * 根据商家id和起始结束时间查询按月分组的销售数据
	 *@param sellerId
	 *@param startTime
	 *@param endTime
	 *@return
	 *
	 */
	public List loadSellInfoDayByMonth(String sellerId,String startTime,String endTime){
		// Values must stay in the same order as the appended ? placeholders, because queryHql
		// binds them by position.
		List listArray=new ArrayList();
		StringBuffer sb=new StringBuffer(" where r.sellerId=?");
		listArray.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			// The bound is compared as text against the formatted year-month. This only sorts in
			// time order because the format is zero-padded, so startTime must use the same
			// year-month form.
			sb.append(" and date_format(r.sellTime,'%Y-%m')>=?");
			listArray.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(r.sellTime,'%Y-%m')<=?");
			listArray.add(endTime);
		}
		// One TrendAnalysisVo is built per month group from the seven selected values, in the
		// order the constructor takes them.
		String queryHql=new StringBuilder("select new com.pelronex.subsystem.common.vo.TrendAnalysisVo(date_format(r.sellTime,'%Y-%m'), sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) )")
				.append(" from WpSellInfoDayEntity r ").append(sb.toString()).append("  group by date_format(r.sellTime,'%Y-%m') order by r.sellTime asc").toString();

		List ls=this.queryHql(queryHql,listArray.toArray());
		return ls;
	}

	/**
	 * A paged version of the monthly query. It uses native column and table names in place of
	 * entity properties, and named parameters in place of positional ones.
	 */
	public PagedList loadSellInfoDayByMonth(PagedList pagedList,String sellerId,String startTime,String endTime){
		StringBuffer sb=new StringBuffer(" where r.seller_Id=:sellerId");
		if(!StringUtil.isEmpty(startTime)){
			sb.append(" and date_format(r.sell_Time,'%Y-%m')>=:startTime");
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(r.sell_Time,'%Y-%m')<=:endTime");
		}

		String queryHql=new StringBuilder("select date_format(r.sell_Time,'%Y-%m'), sum(r.sale_Count), COALESCE(sum(r.commodity_Num),0), COALESCE(sum(r.cost_Amount),0), COALESCE(sum(r.sell_Amount),0), COALESCE(sum(r.gain_Amount),0), COALESCE(sum(r.total_Amount),0)  ")
				.append(" from wp_sell_info_day r ").append(sb.toString()).append("  group by date_format(r.sell_Time,'%Y-%m') order by r.sell_Time asc").toString();

		// Counting distinct months gives the number of groups the main query returns, so the page
		// total matches its rows.
		String countHql=new StringBuilder("select count(distinct date_format(r.sell_Time,'%Y-%m'))  from wp_sell_info_day r ").append(sb.toString()).toString();

		// The query, the count SQL and the named values travel together in this model, and
		// getPagedList runs them against the given page.
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return this.getPagedList(pagedList, qm);
	}

	/**
	 * 根据商家id和起始结束时间查询按天分组的销售数据
	 *@param sellerId
	 *@param startTime
	 *@param endTime
	 *@return
	 *
	 */
	public List loadSellInfoDayByDay(String sellerId,String startTime,String endTime){
		// The same positional scheme as the monthly query, but with daily buckets.
		List listArray=new ArrayList();
		StringBuffer sb=new StringBuffer(" where r.sellerId=?");
		listArray.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			// Bounds here must be in full year-month-day form, because they are compared as text
			// with the zero-padded day string.
			sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
			listArray.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
			listArray.add(endTime);
		}
		String queryHql=new StringBuilder("select new com.pelronex.subsystem.common.vo.TrendAnalysisVo(date_format(r.sellTime,'%Y-%m-%d'), sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) )")
				.append(" from WpSellInfoDayEntity r ").append(sb.toString()).append("  group by date_format(r.sellTime,'%Y-%m-%d') order by  r.sellTime asc").toString();


		List ls=this.queryHql(queryHql,listArray.toArray());
		return ls;
	}

	/**
	 * A paged version of the daily query. It counts distinct days, so the total matches the number
	 * of day rows.
	 */
	public PagedList loadSellInfoDayByDay(PagedList pagedList,String sellerId,String startTime,String endTime){
		StringBuffer sb=new StringBuffer(" where r.seller_Id=:sellerId");
		if(!StringUtil.isEmpty(startTime)){
			sb.append(" and date_format(r.sell_Time,'%Y-%m-%d')>=:startTime");
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(r.sell_Time,'%Y-%m-%d')<=:endTime");
		}

		String queryHql=new StringBuilder(" select date_format(r.sell_Time,'%Y-%m-%d'), sum(r.sale_Count), COALESCE(sum(r.commodity_Num),0), COALESCE(sum(r.cost_Amount),0), COALESCE(sum(r.sell_Amount),0), COALESCE(sum(r.gain_Amount),0), COALESCE(sum(r.total_Amount),0)  ")
				.append(" from WP_SELL_INFO_DAY r ").append(sb.toString()).append("  group by date_format(r.sell_Time,'%Y-%m-%d') order by  r.sell_Time asc").toString();

		// The count uses the same where clause as the main query, so both see the same rows.
		String countHql=new StringBuilder(" select count(distinct date_format(r.sell_Time,'%Y-%m-%d')) from WP_SELL_INFO_DAY r ").append(sb.toString()).toString();

		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return this.getPagedList(pagedList, qm);
	}

	/**
	 * 根据商家id和起始结束时间查询按小时分组的销售数据
	 *@param sellerId
	 *@param startTime
	 *@param endTime
	 *@return
	 *
	 */
	public List loadSellInfoDayByHour(String sellerId,String startTime,String endTime){

		// Rows are filtered by whole days, but grouped further down by hour of day alone.
		List listArray=new ArrayList();
		StringBuffer sb=new StringBuffer(" where r.sellerId=?");
		listArray.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
			listArray.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
			listArray.add(endTime);
		}

		// The label is the hour followed by the next hour, wrapped with mod 24 and left-padded to
		// two digits. For example, hour 9 gives "09-10" and hour 23 gives "23-00".
		String queryHql=new StringBuilder("select new com.pelronex.subsystem.common.vo.TrendAnalysisVo((date_format(r.sellTime,'%H') || '-' || lpad(mod(hour(r.sellTime)+1,24),2,'0')), sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) )")
				.append(" from WpSellInfoDayEntity r ").append(sb.toString()).append("  group by date_format(r.sellTime,'%H') order by date_format(r.sellTime,'%H') asc").toString();

		List ls=this.queryHql(queryHql,listArray.toArray());
		return ls;
	}
}
