/*
 * Builds per-employee, per-day discount statistics from discount/erase report rows of one seller,
 * with optional date bounds and an employee-name substring filter. The list method binds
 * positional parameters. The paged method binds named ones and pairs its grouped query with a
 * count query so page totals match the grouped rows. A detail method pages the raw rows behind one
 * group, and the last method fetches a sell record by id.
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

/**
 * 打折统计
 * 
 */
@Repository
public class WholeDiscountStatDao extends HibernateBaseQueryDAOImpl<WpSellInfoEntity> {
	
	/**
	 * 加载营销折扣统计
	 */
	public List loadWholeDiscount(String sellerId, String startTime, String endTime,String cond) {
		// Values are added in the same order their ? placeholders are appended, so each optional
		// filter adds both or neither.
		List<Object> params = new ArrayList<Object>();
		params.add(sellerId);
    	// Keeps only rows whose discount is at least 0 and below 100, so rows at 100 or above, or
    	// negative, never count.
    	StringBuffer sb = new StringBuffer(" WHERE r.sellerId=? and r.discount<'100'  and r.discount>='0' ");
    	if(!StringUtils.isEmpty(startTime)) {
    		sb.append(" and date_format(r.reportDate,'%Y-%m-%d')>=?");
    		params.add(startTime);
    	}
    	if(!StringUtils.isEmpty(endTime)) {
    		sb.append(" and date_format(r.reportDate,'%Y-%m-%d')<=?");
    		params.add(endTime);
    	}
    	if(!StringUtils.isEmpty(cond)) {
    		sb.append(" and r.employeeName like ? ");
    		params.add(new StringBuilder("%").append(cond).append("%").toString());
    	}
    	 
		QueryModel qm = new QueryModel();
		// Per report date and employee, counts rows and sums (100 − discount)/100 ×
		// discountAmount. A row with discount 80 and amount 50 adds 10, and COALESCE turns an
		// empty sum into 0.
		final String queryHql = new StringBuilder("select new com.pelronex.subsystem.common.vo.DiscountVo( r.reportDate, r.employeeName,  count(r) as discountNum, "
				+ "COALESCE(SUM(((100-r.discount)/100)*r.discountAmount),0) as discountWhole )  FROM WpSellerDiscountEraseReportEntity r ")
				.append(sb.toString()).append(" GROUP BY  r.reportDate,r.employeeName ORDER BY r.reportDate DESC, count(r) DESC ").toString();

		return queryHql(queryHql, params.toArray());
	}

	public PagedList loadWholeDiscount(PagedList pagedList, String sellerId,String startTime, String endTime,String cond) {
		StringBuffer sb = new StringBuffer(" WHERE r.sellerId=:sellerId and r.discount<'100'  and r.discount>='0' ");
    	if(!StringUtils.isEmpty(startTime)) {
    		sb.append(" and date_format(r.reportDate,'%Y-%m-%d')>=:startTime ");
    	}
    	if(!StringUtils.isEmpty(endTime)) {
    		sb.append(" and date_format(r.reportDate,'%Y-%m-%d')<=:endTime");
    	}
    	if(!StringUtils.isEmpty(cond)) {
    		sb.append(" and r.employeeName like :cond ");
    	}
    	 
		QueryModel qm = new QueryModel();
		// Rows are grouped by employee and report date; max() supplies an id, date and name per
		// group for the DiscountVo constructor.
		final String queryHql = new StringBuilder("select new com.pelronex.subsystem.common.vo.DiscountVo(max(r.id), max(r.reportDate), max(r.employeeName),  count(r) as discountNum, "
				+ "COALESCE(SUM(((100-r.discount)/100)*r.discountAmount),0) as discountWhole ,  r.discountAmount as isDiscountAmount, r.discountNotAmount as isDiscountNotAmount )  FROM WpSellerDiscountEraseReportEntity r ")
				.append(sb.toString()).append(" GROUP BY r.employeeName, r.reportDate ORDER BY r.reportDate DESC, count(r) DESC ").toString();
		// Counts groups rather than rows: the subquery yields one max id per employee-day group
		// and the outer query counts those ids, so the total equals the number of paged result
		// rows.
		final String countHql = new StringBuilder("select count(g.id) from WpSellerDiscountEraseReportEntity g where g.id in (select max(r.id) from WpSellerDiscountEraseReportEntity r  ")
				.append(sb.toString()).append(" GROUP BY r.employeeName, r.reportDate) ").toString();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// The like pattern is bound only when cond is present, matching the only case where :cond
		// appears in the query text.
		if(!StringUtils.isEmpty(cond)) {
			qm.addQueryParamer("cond", new StringBuilder("%").append(cond).append("%").toString());
		}
		return getPagedList(pagedList, qm);
		
	}
	
	public PagedList loadWholeDiscountStatDetail(PagedList pagedList, String sellerId, String employeeName, String reportDate) {
		// Lists the individual report rows behind one employee-day group, using the same discount
		// range as the statistics so the detail matches the summary count.
		final String queryHql = "from WpSellerDiscountEraseReportEntity r where r.sellerId =:sellerId and r.employeeName =:employeeName and r.reportDate =:reportDate  and r.discount<'100'  and r.discount>='0' order by r.reportDate asc";
		final String countHql = "select count(r) from WpSellerDiscountEraseReportEntity r where r.sellerId =:sellerId and r.employeeName =:employeeName and r.reportDate =:reportDate" 
				+ " and r.discount<'100'  and r.discount>='0' ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("employeeName", employeeName);
		qm.addQueryParamer("reportDate", reportDate);
		return getPagedList(pagedList, qm);
		
	}
	
	public List loadSellInfo(String id) {
		String hql = "from WpSellInfoEntity r where r.id=? ";
		return this.queryHql(hql, new Object[] {id});
		
	}
}
