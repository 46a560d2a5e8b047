/*
 * Serves paged lookups of customer balances and of one customer's balance transactions, plus a
 * single balance fetch. Each paged method builds an HQL query and a matching count query, loads
 * both into a template-mode QueryModel with named parameters, and passes it with the caller's
 * PagedList to the inherited getPagedList. getCustomerAmount runs positional HQL directly and
 * returns a zero-balance entity when no row exists.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpCustomerAmountEntity;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class CustomerAmountDao extends HibernateBaseQueryDAOImpl {
	
	public PagedList loadCustomerAmounts (PagedList pagedList,String sellerId,String customerId,String customerName,String mobile) throws Exception{
		String queryHql = "select r from WpCustomerAmountEntity r where 1=1 [and r.seller.id = :sellerId] [and r.customerInfo.id = :customerId] [and r.customerInfo.name like :customerName] [and r.customerInfo.mobile like :mobile]";
		String countHql = "select count(r) from WpCustomerAmountEntity r where 1=1  [and r.seller.id = :sellerId] [and r.customerInfo.id = :customerId] [and r.customerInfo.name like :customerName] [and r.customerInfo.mobile like :mobile]";
		// The order by is appended to the row query only, so the count query stays free of
		// ordering.
		queryHql +=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId",sellerId);
		qm.addQueryParamer("customerId",customerId);
		// A blank mobile becomes an empty string; otherwise, for example, 138 becomes %138% for a
		// contains match.
		qm.addQueryParamer("mobile",StringUtils.isBlank(mobile)?"":"%"+mobile+"%");
		// Unlike mobile, only null or empty counts as absent here, so a whitespace-only name is
		// still wrapped in wildcards.
		qm.addQueryParamer("customerName",(customerName==null || "".equals(customerName))?"":"%"+customerName+"%");
		return getPagedList(pagedList, qm);
	}
	public PagedList loadCustomerAmountTrans (PagedList pagedList,String sellerId,String customerId,String startTime,String endTime) throws Exception{
		// Seller and customer are required filters. The date bounds are compared as strings
		// against the transaction date formatted year-month-day, so they must use that same form.
		String queryHql = "select r from WpCustomerAmountTransEntity r where r.sellerId = :sellerId and r.customerId = :customerId [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc";
		String countHql = "select count(r) from WpCustomerAmountTransEntity r where r.sellerId = :sellerId and r.customerId = :customerId [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime]";
		// Adds id as a tie-breaker after transDate descending, so rows sharing a date keep a fixed
		// order across pages.
		queryHql +=", r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId",sellerId);
		qm.addQueryParamer("customerId",customerId);
		qm.addQueryParamer("startTime",startTime);
		qm.addQueryParamer("endTime",endTime);
		return getPagedList(pagedList, qm);
	}
	
	public WpCustomerAmountEntity getCustomerAmount(String sellerId,String  customerId){
		List<WpCustomerAmountEntity> list = queryHql("from WpCustomerAmountEntity t where t.seller.id=? and t.customerInfo.id=?", new Object[]{sellerId,customerId});
		// When several rows match, only the first is returned.
		if(list.size()>0){
			return list.get(0);
		}else{
			// The fallback is a new, unsaved entity with zero amount, so callers get an object
			// rather than null.
			WpCustomerAmountEntity customerAmount = new WpCustomerAmountEntity();
			WpCustomerInfoEntity customerInfo = new WpCustomerInfoEntity();
			customerInfo.setId(customerId);
			customerAmount.setCustomerInfo(customerInfo);
			WpSeller seller = new WpSeller();
			seller.setId(sellerId);
			customerAmount.setSeller(seller);
			customerAmount.setAmount(0.0);
			return customerAmount;
		}
	}
}
