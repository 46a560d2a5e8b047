/*
 * Reports remark sales from the wp_seller_remark_report table, whose rows carry seller, remark,
 * commodity, report date, quantity and price. Per-remark totals come either paged or as a plain
 * list. Per-commodity totals for one remark come paged as SellerRemarkStatVo. All of them filter
 * on an inclusive range of report days compared as yyyy-MM-dd text.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerRemarkReportEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerRemarkReportDao extends HibernateBaseQueryDAOImpl<WpSellerRemarkReportEntity>{
	/**
	   * 分页查询包括备注的商品销量统计
	   */
	public PagedList loadSellerRemarkStat(PagedList pagedList, String sellerId, String startTime, String endTime) throws Exception  {	
		// Revenue is quantity times each row's own price, summed per remark id and text; e.g. rows
		// of 2 at 5.0 and 3 at 4.0 give quantity 5 and revenue 22.0.
		String queryHql = "select remark_id,remark,sum(sell_num),sum(sell_num*price)  from "+
				"  wp_seller_remark_report where seller_Id=:sellerId "+
				"  and date_format(report_date, '%Y-%m-%d')>=:startTime   "+
				"and date_format(report_date, '%Y-%m-%d')<=:endTime "+
				"group by remark_id,remark ";
		// The page total is the number of distinct remark ids in the same seller and day range.
		String countHql = "select count(distinct remark_id) from wp_seller_remark_report where seller_Id=:sellerId "+
				"  and date_format(report_date, '%Y-%m-%d')>=:startTime   "+
				"and date_format(report_date, '%Y-%m-%d')<=:endTime ";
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
	/**
	   * 不分页查询包括备注的商品销量统计
	   */
	public List loadSellerRemarkStat(String sellerId, String startTime, String endTime) throws Exception  {	
		// The same statement as the paged version, with positional parameters in seller, start,
		// end order and no paging.
		String queryHql = "select remark_id,remark,sum(sell_num),sum(sell_num*price)  from "+
				"  wp_seller_remark_report where seller_Id=? "+
				"  and date_format(report_date, '%Y-%m-%d')>=?   "+
				"and date_format(report_date, '%Y-%m-%d')<=? "+
				"group by remark_id,remark ";

		List rst = querySql(queryHql, new Object[]{sellerId, startTime, endTime});

		return rst;
		
	}
	
	
	public PagedList getStatComid(PagedList paged, String sellerId, String id, String startTime, String endTime){
		// Groups one remark's report rows by commodity and orders them by quantity sold, highest
		// first.
		String queryHql="select new com.pelronex.subsystem.common.vo.SellerRemarkStatVo(d.commodityId,d.commodityName,"
				+"sum(d.sellNum),sum(d.price*d.sellNum)) from  WpSellerRemarkReportEntity d "
				+"where d.sellerId=:sellerId  and d.remarkId=:id  "+
				" [ and date_format(d.reportDate, '%Y-%m-%d')>=:startTime ] [ and date_format(d.reportDate, '%Y-%m-%d')<=:endTime ] " 
				+" group by d.commodityId,d.commodityName order by sum(d.sellNum) desc";
		// The page total is the number of distinct commodities for the grouped result.
		String countHql="select count(distinct d.commodityId) from  WpSellerRemarkReportEntity d "
				+"where d.sellerId=:sellerId  and d.remarkId=:id  "+
				" [ and date_format(d.reportDate, '%Y-%m-%d')>=:startTime ] [ and date_format(d.reportDate, '%Y-%m-%d')<=:endTime ]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("id", id);
		return getPagedList(paged, qm);
	}
	
	
	
 }
