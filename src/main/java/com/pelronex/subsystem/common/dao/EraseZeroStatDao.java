/*
 * Reports erase-zero discounts for a seller, grouped per report date and employee. One overload
 * pages the grouped totals with native SQL on the report table. The other returns all grouped rows
 * as EraseZeroStatVo objects through HQL with positional parameters, and the detail method pages
 * the individual rows behind one group. Both overloads build the same optional date and employee
 * filters in a StringBuffer and splice it into their queries.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class EraseZeroStatDao extends HibernateBaseQueryDAOImpl<WpSellInfoEntity> {
	
	
	public PagedList loadEraseStat(PagedList pagedList,String sellerId,String startTime,String endTime,String cond){
		// The filter text is reused verbatim in both the list and the count query, so both see
		// identical rows; only rows with a positive erase amount count.
		StringBuffer sb = new StringBuffer(" WHERE r.seller_Id=:sellerId and r.erase_Zero_Amount>0 ");
		if(!StringUtils.isEmpty(startTime)){
			// Comparing yyyy-MM-dd strings orders them like the dates they stand for, so startTime
			// and endTime must use that form, and both bounds are inclusive.
			sb.append(" and date_format(r.report_Date,'%Y-%m-%d')>=:startTime ");
		}
		if(!StringUtils.isEmpty(endTime)){
			sb.append(" and date_format(r.report_Date,'%Y-%m-%d')<=:endTime");
		}
		if(!StringUtils.isEmpty(cond)){
			sb.append(" and r.employee_Name like :cond ");
		}
		QueryModel qm = new QueryModel();
		String queryHql = "select  r.report_Date, r.employee_Name,  COALESCE(count(*),0) as eraseZeroNum , COALESCE(SUM(r.erase_Zero_Amount),0) as eraseZeroAmount "+
		                  "  from Wp_Seller_Discount_Erase_Report r "+sb.toString()+
		                  " GROUP BY "+
		                  " r.report_Date,r.employee_Name ORDER BY r.report_Date DESC, COALESCE(count(*),0) DESC  ";
		// Counts distinct date and employee pairs, which equals the number of grouped rows: three
		// erase rows by one employee and one by another on the same day give 2.
		String countHql = "select count(*) from (select distinct r.report_Date,r.employee_Name from Wp_Seller_Discount_Erase_Report r "+sb.toString()+" ) c";
		
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.addQueryParamer("sellerId",sellerId);
		qm.addQueryParamer("startTime",startTime);
		qm.addQueryParamer("endTime",endTime);
		if(!StringUtils.isEmpty(cond)){
			qm.addQueryParamer("cond","%"+cond+"%");
		}
		return getPagedList(pagedList, qm);
	}
	
	
	public List loadEraseStat(String sellerId,String startTime,String endTime,String cond){
		List<Object> params = new ArrayList<Object>();
		// Clauses and their values are added in step, so each ? lines up with the entry added to
		// params at the same point.
		StringBuffer sb = new StringBuffer(" WHERE r.sellerId=? and r.eraseZeroAmount>0 ");
		params.add(sellerId);
		if(!StringUtils.isEmpty(startTime)){
			sb.append(" and date_format(r.reportDate,'%Y-%m-%d')>=?");
			params.add(startTime);
		}
		if(!StringUtils.isEmpty(endTime)){
			sb.append(" and date_format(r.reportDate,'%Y-%m-%d')<=?");
			params.add(endTime);
		}
		if(!StringUtils.isEmpty(cond)){
			sb.append(" and r.employeeName like ? ");
			params.add("%"+cond+"%");
		}
		QueryModel qm = new QueryModel();
		String queryHql = "select new com.pelronex.subsystem.common.vo.EraseZeroStatVo(r.reportDate, r.employeeName,  COALESCE(count(r),0) as eraseZeroNum , COALESCE(SUM(r.eraseZeroAmount),0) as eraseZeroAmount ) "+
		                  " from WpSellerDiscountEraseReportEntity r "+sb.toString()+
		                  " GROUP BY"+
		                  " r.reportDate,r.employeeName ORDER BY r.reportDate DESC, COALESCE(count(r),0) DESC  ";
		return  queryHql(queryHql, params.toArray());
	}
	
	
	public PagedList loadEraseZeroStatDetail(PagedList pagedList,String sellerId,String employeeName,String reportDate){
		// Lists the rows behind one line of the grouped report: same seller, employee and report
		// date, with a positive erase amount only.
		String queryHql = "from WpSellerDiscountEraseReportEntity r where r.sellerId =:sellerId and r.employeeName =:employeeName" +
				" and r.reportDate =:reportDate and r.eraseZeroAmount>0 order by r.reportDate asc";
		String countHql = "select count(r) from WpSellerDiscountEraseReportEntity r where r.sellerId =:sellerId and r.employeeName =:employeeName" +
		" and r.reportDate =:reportDate and r.eraseZeroAmount>0 ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.addQueryParamer("sellerId",sellerId);
		qm.addQueryParamer("employeeName",employeeName);
		qm.addQueryParamer("reportDate",reportDate);
		return getPagedList(pagedList, qm);
	}
}
