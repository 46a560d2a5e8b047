/*
 * Reads stored takeaway orders, either for one seller or across all sellers, filtered by a keyword
 * matched against order id or day sequence, a date range, and a seller's user name or mobile. The
 * paged methods put a matching HQL list statement and count statement into a QueryModel with named
 * parameters and pass it to the inherited getPagedList. The unpaged methods build positional HQL
 * instead. The total methods run native SQL that sums five money columns. Seller name and mobile
 * filters become a subquery over WpSeller joined to the order entity.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerWaimaiOrderDao extends HibernateBaseQueryDAOImpl<WpSellerWaimaiOrderEntity>{

	/**
	 * Returns one page of a seller's orders, newest first. The keyword clause is added only when
	 * cond is non-empty, and the date clause only when both dates are non-empty. The count
	 * statement reuses the same fragments, so the page total matches the rows listed.
	 */
	public PagedList loadAllSellerMeituanOderByCond(PagedList pagedList, String sellerId,String cond,String startTime,String endTime){
		String sqlCond = "";
		String timeSql = "";
		if(!StringUtils.isEmpty(cond)){
			sqlCond = "and (r.orderId like :cond or r.daySeq like :cond)";
		}
		if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
			 timeSql = "and r.ctime>=:startTime and r.ctime<=:endTime ";
		}
		String queryHql = new StringBuilder("from WpSellerWaimaiOrderEntity r where r.sellerId=:sellerId ").append(sqlCond).append(" ").append(timeSql).append(" order by r.ctime desc ").toString();
		String countHql = new StringBuilder("select count(r) from WpSellerWaimaiOrderEntity r where r.sellerId=:sellerId ").append(sqlCond).append(" ").append(timeSql).append(" ").toString();
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.addQueryParamer("sellerId", sellerId);
		// Every named parameter is bound even when its clause was left out, with an empty string
		// as the unused value. For example, cond "12" becomes "%12%" and matches any orderId or
		// daySeq containing 12.
		qm.addQueryParamer("cond", cond == null ||"".equals(cond) ? "":new StringBuilder("%").append(cond).append("%").toString());
		// Day strings are widened to whole days: startTime gets " 00:00:00" and endTime gets "
		// 23:59:59" before DateUtil.getDateByStr parses them. The range therefore runs from the
		// first second of the start day to the last second of the end day.
		qm.addQueryParamer("startTime", StringUtils.isEmpty(startTime) ? "" : DateUtil.getDateByStr(new StringBuilder(startTime).append(" 00:00:00").toString()));
		qm.addQueryParamer("endTime", StringUtils.isEmpty(endTime) ? "" : DateUtil.getDateByStr(new StringBuilder(endTime).append(" 23:59:59").toString()));
		return getPagedList(pagedList, qm);
	} 

	public Object[] countMeituanTotal(String sellerId,String startTime,String endTime) {
		// Native SQL over table columns. Each of the five columns is wrapped in IFNULL so that a
		// null value is summed as '0' rather than being skipped.
		String querySql = "select SUM(IFNULL(r.original_price,'0')),SUM(IFNULL(r.shippingfee,'0')),SUM(IFNULL(r.total,'0')),SUM(IFNULL(r.online_Payment,'0')),SUM(IFNULL(r.wmPoi_ReceiveCent,'0')) from wp_seller_waimai_order r ";
		List<Object> params = new ArrayList<>();
		
		// The seller and date filters here always apply, so both dates must be supplied. startTime
		// is bound as given, while endTime gets " 23:59:59" appended so the whole end day is
		// included. Values are bound in placeholder order: seller, start, end.
		StringBuffer sb = new StringBuffer("where r.seller_id=? and r.ctime >= ? and r.ctime<= ? ");		
		params.add(sellerId);
		params.add(startTime);
		params.add(endTime + " 23:59:59");
		List<Object[]> list = querySql(new StringBuilder(querySql).append(sb.toString()).toString(), params.toArray());
		// An aggregate query yields a single row of five sums. Null is returned only if the driver
		// returns no row at all.
		return list.size()>0 ? list.get(0):null;
	}

	/**
	 * Returns every order of the seller, unpaged, using a positional parameter.
	 */
	public List loadAllSellerMeituanOrderList(String sellerId) {
		String queryHql = "from WpSellerWaimaiOrderEntity r where r.sellerId=?";
		
		return queryHql(queryHql, sellerId);
	}

	public List loadAllSellerMeituanOrderListNoPush(String sellerId) {
		
		// Limits the result to orders whose isPush field equals '0'.
		String queryHql = "from WpSellerWaimaiOrderEntity r where r.sellerId=? and isPush='0' ";
		return queryHql(queryHql, sellerId);
	}

	/**
	 * Looks the order up by primary key through Hibernate's get.
	 */
	public WpSellerWaimaiOrderEntity getSellerMeituanOrderById(String id) {
		return this.getHibernateTemplate().get(WpSellerWaimaiOrderEntity.class, id);
	}

	/**
	 * Returns the detail rows stored for the given order id.
	 */
	public List loadOrderDetail(String orderId) {
		return this.queryHql(" from WpSellerWaimaiOrderDetailEntity where orderId=?", orderId);
	}

	/**
	 * Returns the extra rows stored for the given order id.
	 */
	public List loadOrderExtra(String orderId) {
		return this.queryHql(" from WpSellerWaimaiOrderExtraEntity where orderId=?", orderId);
	}

	
	/**
	 * Paged search across all sellers, sorted by ctime ascending. Each filter fragment is added
	 * only when its inputs are non-empty.
	 */
	public PagedList loadAllSellerWaimaiOderByCond(PagedList pagedList, 
			String cond, String startTime, String endTime, String userName, String mobile) {
		String sqlCond = "";
		String timeSql = "";
		String sqlSellerId = "";
		if(!StringUtils.isEmpty(cond)){
			sqlCond = " and (r.orderId like :cond or r.daySeq like :cond)";
		}
		
		// When both user name and mobile are given, a seller must match both patterns to be
		// included.
		if((!StringUtils.isEmpty(userName))&&(!StringUtils.isEmpty(mobile))){
			sqlSellerId = " and r.sellerId in ((SELECT r.id FROM WpSeller r, WpSellerWaimaiOrderEntity t where r.id=t.sellerId and r.userName like :userName and r.mobile like :mobile) ) ";
		}
		// This branch runs only when exactly one of user name and mobile is given. It cannot
		// overlap the previous branch, so sqlSellerId is set at most once. The subquery joins the
		// two patterns with or, and the missing one is bound as an empty string.
		if((!StringUtils.isEmpty(userName)&&StringUtils.isEmpty(mobile)) ||(StringUtils.isEmpty(userName)&&!StringUtils.isEmpty(mobile))){
			sqlSellerId = " and r.sellerId in ((SELECT r.id FROM WpSeller r, WpSellerWaimaiOrderEntity t where r.id=t.sellerId and r.userName like :userName or r.mobile like :mobile) ) ";
		}
		if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
			 timeSql = " and r.ctime>=:startTime and r.ctime<=:endTime ";
		}
		// "where 1=1" lets every optional fragment begin with "and" whatever combination of
		// filters is present.
		String queryHql = new StringBuilder("from WpSellerWaimaiOrderEntity r where 1=1 ").append(timeSql).append(" ").append(sqlCond).append(" ").append(sqlSellerId).append(" order by r.ctime ").toString();
		String countHql = new StringBuilder("select count(r) from WpSellerWaimaiOrderEntity r where 1=1 ").append(timeSql).append(" ").append(sqlCond).append(" ").append(sqlSellerId).append(" ").toString();
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		// All five named parameters are bound whichever fragments were added, each wrapped in %
		// wildcards or left empty.
		qm.addQueryParamer("cond", cond == null ||"".equals(cond) ? "":new StringBuilder("%").append(cond).append("%").toString());
		qm.addQueryParamer("userName", userName == null ||"".equals(userName) ? "":new StringBuilder("%").append(userName).append("%").toString());
		qm.addQueryParamer("mobile", mobile == null ||"".equals(mobile) ? "":new StringBuilder("%").append(mobile).append("%").toString());
		qm.addQueryParamer("startTime", StringUtils.isEmpty(startTime) ? "" : DateUtil.getDateByStr(new StringBuilder(startTime).append(" 00:00:00").toString()));
		qm.addQueryParamer("endTime", StringUtils.isEmpty(endTime) ? "" : DateUtil.getDateByStr(new StringBuilder(endTime).append(" 23:59:59").toString()));
		return getPagedList(pagedList, qm);
	} 

	/**
	 * Sums the same five columns across all sellers. Unlike countMeituanTotal, this method also
	 * applies the keyword and seller name or mobile filters.
	 */
	public Object[] countWaimaiTotal(String startTime, String endTime,
			String cond, String userName, String mobile) {
		String querySql = "select SUM(IFNULL(r.original_price,'0')),SUM(IFNULL(r.shippingfee,'0')),SUM(IFNULL(r.total,'0')),SUM(IFNULL(r.online_Payment,'0')),SUM(IFNULL(r.wmPoi_ReceiveCent,'0')) from wp_seller_waimai_order r ";
		List<Object> params = new ArrayList<>();
		// Placeholders and params must stay in step. The order is the two dates, then the two
		// keyword patterns, then the user name and mobile patterns.
		StringBuffer sb = new StringBuffer("where r.ctime >= ? and r.ctime<= ? ");
		params.add(startTime);
		params.add(endTime + " 23:59:59");
		if(StringUtils.isNotBlank(cond)){
			sb.append(" and (r.order_id like ? or r.DAY_SEQ like ?) ");
			params.add(new StringBuilder("%").append(cond).append("%").toString());
			params.add(new StringBuilder("%").append(cond).append("%").toString());
		}
		if((!StringUtils.isEmpty(userName))&&(!StringUtils.isEmpty(mobile))){
			sb.append(" and r.seller_Id in ((SELECT r.id FROM Wp_Seller r, Wp_Seller_Waimai_Order t where r.id=t.seller_Id and r.user_Name like ? and r.mobile like ?) ) ");
			params.add(new StringBuilder("%").append(userName).append("%").toString());
			params.add(new StringBuilder("%").append(mobile).append("%").toString());
		}
		if((!StringUtils.isEmpty(userName)&&StringUtils.isEmpty(mobile)) ||(StringUtils.isEmpty(userName)&&!StringUtils.isEmpty(mobile))){
			sb.append(" and r.seller_Id in ((SELECT r.id FROM Wp_Seller r, Wp_Seller_Waimai_Order t where r.id=t.seller_Id and r.user_Name like ? or r.mobile like ?) ) ");
			// In the one-field case the missing field is bound as an empty string, so both
			// placeholders are always filled.
			params.add(StringUtils.isEmpty(userName) ? "" : new StringBuilder("%").append(userName).append("%").toString());
			params.add(StringUtils.isEmpty(mobile) ? "" : new StringBuilder("%").append(mobile).append("%").toString());
		}
						
		List<Object[]> list = querySql(new StringBuilder(querySql).append(sb.toString()).toString(), params.toArray());
		return list.size()>0 ? list.get(0):null;
	}

	/**
	 * Unpaged list of one seller's orders, oldest first. The date test compares the created and
	 * updated timestamps formatted as year-month-day text. An order is included if either day
	 * falls in the range, for example one created before startTime but updated inside the range.
	 */
	public List loadSellerMeituanWaimaiByCond(String sellerId, String cond, String startTime, String endTime) {
		String sqlCond = "";
		List<Object> params = new ArrayList<>();
		params.add(sellerId);
		if(!StringUtils.isEmpty(cond)){
			sqlCond = "and (r.orderId like ? or r.daySeq like ?) ";
			params.add(new StringBuilder("%").append(cond).append("%").toString());
			params.add(new StringBuilder("%").append(cond).append("%").toString());
		}
		if(!StringUtil.isEmpty(startTime)&&!StringUtil.isEmpty(endTime)){
			 // The formatted dates are compared with startTime and endTime as text, so the inputs
			 // need the same year-month-day form. The two dates are bound twice, once for ctime
			 // and once for utime.
			 sqlCond = new StringBuilder(sqlCond).append(" and ((date_format(r.ctime,'%Y-%m-%d') >=? and date_format(r.ctime,'%Y-%m-%d') <= ?) or (date_format(r.utime,'%Y-%m-%d') >=? and date_format(r.utime,'%Y-%m-%d') <= ?))").toString();
			 params.add(startTime);
			 params.add(endTime);
			 params.add(startTime);
			 params.add(endTime);
		}			
		// The sellerId placeholder comes first in the statement, matching the first value added to
		// params, followed by any keyword and date values.
		String queryHql = new StringBuilder("from WpSellerWaimaiOrderEntity r where 1=1 and r.sellerId=? ").append(sqlCond).append("  order by r.ctime").toString();
		return queryHql(queryHql, params.toArray());
	}

	/**
	 * Unpaged search across sellers. The date fragment is built first and the keyword fragment
	 * second, so params follow that order, then the seller name or mobile patterns.
	 */
	public List loadMeituanWaimaiByCond(String cond, String startTime,
			String endTime, String userName, String mobile) {
		String sqlCond = "";
		List<Object> params = new ArrayList<>();
		if(!StringUtil.isEmpty(startTime)&&!StringUtil.isEmpty(endTime)){
			sqlCond = " and ((date_format(r.ctime,'%Y-%m-%d') >=? and date_format(r.ctime,'%Y-%m-%d') <= ?) or (date_format(r.utime,'%Y-%m-%d') >=? and date_format(r.utime,'%Y-%m-%d') <= ?))";
			params.add(startTime);
			params.add(endTime);
			params.add(startTime);
			params.add(endTime);
		}
		
		if(!StringUtils.isEmpty(cond)){
			 sqlCond = new StringBuilder(sqlCond).append(" and (r.orderId like ? or r.daySeq like ?) ").toString();
			 params.add(new StringBuilder("%").append(cond).append("%").toString());
			 params.add(new StringBuilder("%").append(cond).append("%").toString());
		}
		
		String sqlSellerId = "";
		if((!StringUtils.isEmpty(userName))&&(!StringUtils.isEmpty(mobile))){
			sqlSellerId = " and r.sellerId in ((SELECT r.id FROM WpSeller r, WpSellerWaimaiOrderEntity t where r.id=t.sellerId and r.userName like ? and r.mobile like ?) ) ";
			params.add(new StringBuilder("%").append(userName).append("%").toString());
			params.add(new StringBuilder("%").append(mobile).append("%").toString());
		}
		// Only one of the two seller branches can run. When it does, the field that was not given
		// is still bound as an empty string so the placeholder count matches.
		if((!StringUtils.isEmpty(userName)&&StringUtils.isEmpty(mobile)) ||(StringUtils.isEmpty(userName)&&!StringUtils.isEmpty(mobile))){
			sqlSellerId = " and r.sellerId in ((SELECT r.id FROM WpSeller r, WpSellerWaimaiOrderEntity t where r.id=t.sellerId and r.userName like ? or r.mobile like ?) ) ";
			params.add(StringUtils.isEmpty(userName) ? "" : new StringBuilder("%").append(userName).append("%").toString());
			params.add(StringUtils.isEmpty(mobile) ? "" : new StringBuilder("%").append(mobile).append("%").toString());
		}
		
		// Results are sorted by ctime ascending.
		String queryHql = new StringBuilder("from WpSellerWaimaiOrderEntity r where 1=1  ").append(sqlCond).append(" ").append(sqlSellerId).append(" order by r.ctime").toString();
		return queryHql(queryHql, params.toArray());
	}

	
	public List getWaimaiBoxPrice(String orderId) {
		return queryHql("SELECT COALESCE(SUM(boxNum*boxPrice),0) as boxPrice FROM WpSellerWaimaiOrderDetailEntity where orderId = ? ",new Object[] {
			orderId
		});
	}
}
