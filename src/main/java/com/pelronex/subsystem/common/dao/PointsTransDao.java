/*
 * Builds paged transaction-history queries over several transaction entities and hands each one to
 * the inherited getPagedList. Every list method has the same shape: a fixed HQL base filter (an
 * entity plus a set of transCode values or a required id), an optional switch to a join with
 * WpCustomerInfoEntity when a customer name is given, a shared tail of bracketed optional filters,
 * and a matching count query without ordering. Each call builds a fresh QueryModel holding both
 * strings in template, non-native mode plus its named parameters, so calls share no state.
 * getTransById differs from the rest: it loads a single WpPointsTrans by primary key.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpPointsTrans;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 积分交易流水查询dao
 */
@Repository
public class PointsTransDao extends HibernateBaseQueryDAOImpl<WpPointsTrans> {

	/**
	 * 查询客户积分流水
	 * @param customerId 客户id
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadCustomerPointsTranss(PagedList pagedList,String customerId,String sellerId,String sellerName,String startTime,String endTime) throws Exception{
		// customerId sits outside the brackets, so every call applies it as a condition, unlike
		// the optional filters appended below.
		String queryHql = "from WpCustomerPointsTrans r where  r.customerId=:customerId";
		// The count string carries the same filters as the query so the total that getPagedList
		// pages over matches the rows it lists; a filter added to only one of the two makes the
		// page count disagree with the list.
		String countHql = "select count(r) from WpCustomerPointsTrans r where  r.customerId=:customerId";
		
		// The bracketed fragments are template sections that QueryModel interprets because
		// setSqlTemplate(true) is set below; which of them reach the final HQL is decided there,
		// from the parameters added. Dates are compared as year-month-day strings, so startTime
		// and endTime must use the same zero-padded form. A transaction late on the endTime day
		// still passes, because its time of day is cut off before the comparison.
		queryHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		// No order by here, since ordering does not change a count.
		countHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		// A new model per call keeps each method's parameter set apart from the others.
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		// Parameters are bound by name, so the order of these calls does not matter.
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		// The name is wrapped for a contains match, so "shop" becomes "%shop%" and matches any
		// seller name containing it; a null name is passed as an empty string rather than null.
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		// The result comes straight from the inherited getPagedList, working on the caller's
		// pagedList and this model.
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询商户销售流水
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param userName 操作人用户名
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadSaleTranss(PagedList pagedList,String sellerId,String sellerName,String customerId,String customerName,String userName,String startTime,String endTime) throws Exception{
		// Only rows whose transCode is one of the two listed values are returned; the codes are
		// fixed in the HQL, not passed as parameters.
		String queryHql ="from WpPointsTrans r where r.transCode in('1001','2001')";
		String countHql="select count(r) from WpPointsTrans r where r.transCode in('1001','2001') ";
		// A non-blank customer name replaces both strings with a join form that pairs each row
		// with WpCustomerInfoEntity on customerId and adds the customerName section. The plain
		// form has no customerName section, so a blank or whitespace-only name adds no name
		// filter.
		if(!StringUtils.isBlank(customerName)){
			queryHql="select r from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001','2001') [and r.customerName like :customerName]";
			countHql="select count(r) from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001','2001') [and r.customerName like :customerName]";
		}
		
		// This tail is appended to whichever base was chosen above, so both forms share the same
		// seller, operator, customer and date filters and the same newest-first order.
		queryHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("userName", userName);
		// Bound even when the plain form was chosen and has no customerName section to use it.
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询商户积分流水
	 * @param sellerId 商户id
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadSellerPointsTranss(PagedList pagedList,String sellerId,String customerId,String customerName,String startTime,String endTime) throws Exception{
		// sellerId is outside the brackets, so it is a condition on every call against
		// WpSellerPointsTrans.
		String queryHql = "from WpSellerPointsTrans r where r.sellerId=:sellerId";
		String countHql = "select count(r) from WpSellerPointsTrans r where r.sellerId=:sellerId";
		
		// Customer filters here are on the transaction row itself; this method never joins
		// WpCustomerInfoEntity.
		queryHql+=" [and r.userName=:userName] [and r.customerId=:customerId] [and r.customerName like :customerName] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+=" [and r.userName=:userName] [and r.customerId=:customerId] [and r.customerName like :customerName] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		// As elsewhere, a name such as "li" becomes "%li%", and null becomes an empty string.
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询客户充值流水
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadCustomerRechargeTranss(PagedList pagedList,String customerId,String customerName,String startTime,String endTime) throws Exception{
		// Reads WpCustomerRechargeTrans restricted to the three listed codes; there is no required
		// id, so with every optional filter empty the query spans all customers.
		String queryHql = "from WpCustomerRechargeTrans r where r.transCode in('4001','4002','4003')";
		String countHql = "select count(r) from WpCustomerRechargeTrans r where r.transCode in('4001','4002','4003') ";
		
		// Unlike the sale and exchange queries, the joined form here filters on c.customerName,
		// the name held by WpCustomerInfoEntity.
		if(!StringUtils.isBlank(customerName)){
			queryHql="select r from WpCustomerRechargeTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('4001','4002','4003') [and c.customerName like :customerName]";
			countHql="select count(r) from WpCustomerRechargeTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('4001','4002','4003') [and c.customerName like :customerName]";
		}
		// The tail has no seller, operator or name filters, only the customer id and the date
		// range.
		queryHql+="   [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+="  [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询商户兑换流水
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param userName 操作人用户名
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadExchangeTranss(PagedList pagedList,String sellerId,String sellerName,String customerId,String customerName,String userName,String startTime,String endTime) throws Exception{
		// Same shape as loadSaleTranss, but selecting the other pair of transCode values.
		String queryHql ="from WpPointsTrans r where r.transCode in('1002','2002') ";
		String countHql="select count(r) from WpPointsTrans r where r.transCode in('1002','2002') ";
		// Only a non-blank name switches to the joined form; its customerName section filters on
		// r.customerName.
		if(!StringUtils.isBlank(customerName)){
			queryHql="select r from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1002','2002') [and r.customerName like :customerName]";
			countHql="select count(r) from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1002','2002') [and r.customerName like :customerName]";
		}
		
		// The tail is identical to loadSaleTranss, so a filter change made in one method does not
		// reach the other.
		queryHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("userName", userName);
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询商户中心提成明细
	 * @param sellerId 商户id
	 * @param proxyLevel 代理级别，对应 proxySellerId 后缀
	 * @param sellerName 商户名称
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param userName 操作人用户名
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadCommissionIncomeTranss(PagedList pagedList,String sellerId,int proxyLevel,String sellerName,String customerId,String customerName,String userName,String startTime,String endTime) throws Exception{
		// COALESCE treats a null commissionPoints as 0, so rows with no recorded commission are
		// dropped along with those of exactly zero; only the single code 1001 is included.
		String queryHql ="from WpPointsTrans r where r.transCode in('1001') and COALESCE(r.commissionPoints,0)>0 ";
		String countHql="select count(r) from WpPointsTrans r where r.transCode in('1001')  and COALESCE(r.commissionPoints,0)>0 ";
		if(!StringUtils.isBlank(customerName)){
			queryHql="select r from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001') and COALESCE(r.commissionPoints,0)>0 [and r.customerName like :customerName]";
			countHql="select count(r) from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001') and COALESCE(r.commissionPoints,0)>0 [and r.customerName like :customerName]";
		}
		
		// proxyLevel is concatenated into the property name, so level 2 filters on
		// r.proxySellerId2 rather than r.sellerId; the entity needs a property for each level
		// passed, or Hibernate cannot resolve the query. Being an int, proxyLevel adds only digits
		// and an optional minus sign to the HQL.
		queryHql+=" [and r.proxySellerId"+proxyLevel+"=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+=" [and r.proxySellerId"+proxyLevel+"=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		// The "sellerId" value is compared with the level-specific proxy column chosen above.
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("userName", userName);
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	
	/**
	 * 查询商户中心客户提成收入明细
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param userName 操作人用户名
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadCustomerCommissionIncomeTranss(PagedList pagedList,String sellerId,String sellerName,String customerId,String customerName,String userName,String startTime,String endTime) throws Exception{
		// Same base as loadCommissionIncomeTranss, but gated on customerCommissionPoints, again
		// with null treated as 0.
		String queryHql ="from WpPointsTrans r where r.transCode in('1001') and COALESCE(r.customerCommissionPoints,0)>0 ";
		String countHql="select count(r) from WpPointsTrans r where r.transCode in('1001')  and COALESCE(r.customerCommissionPoints,0)>0 ";
		if(!StringUtils.isBlank(customerName)){
			queryHql="select r from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001') and COALESCE(r.customerCommissionPoints,0)>0 [and r.customerName like :customerName]";
			countHql="select count(r) from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001') and COALESCE(r.customerCommissionPoints,0)>0 [and r.customerName like :customerName]";
		}
		
		// These three conditions are outside the brackets, so sellerId is required. For seller
		// "A", a row with sellerId "B", customerSellerId "A" and equal seller and customer circle
		// ids qualifies; a row whose sellerId is "A" does not.
		queryHql+=" and r.sellerCircleId=r.customerCircleId and r.sellerId<>:sellerId and r.customerSellerId=:sellerId [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		// The count repeats the three fixed conditions so its total covers the same rows.
		countHql+=" and r.sellerCircleId=r.customerCircleId and r.sellerId<>:sellerId and r.customerSellerId=:sellerId [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		// One binding serves both the <> and = uses of :sellerId in the fixed conditions.
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("userName", userName);
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询商户中心提成支出明细
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param userName 操作人用户名
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadCommissionExpendTranss(PagedList pagedList,String sellerId,String sellerName,String customerId,String customerName,String userName,String startTime,String endTime) throws Exception{
		// Both transCode values are included, and a row qualifies only when commissionPoints, with
		// null taken as 0, is positive.
		String queryHql = "from WpPointsTrans r where r.transCode in('1001','2001') and COALESCE(r.commissionPoints,0)>0 ";
		String countHql = "select count(r) from WpPointsTrans r where r.transCode in('1001','2001') and COALESCE(r.commissionPoints,0)>0 ";
		
		// As in loadCustomerRechargeTranss, the joined form filters on the customer entity's own
		// name, c.customerName.
		if(!StringUtils.isBlank(customerName)){
			queryHql="select r from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001','2001') and COALESCE(r.commissionPoints,0)>0 [and c.customerName like :customerName]";
			countHql="select count(r) from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001','2001') and COALESCE(r.commissionPoints,0)>0 [and c.customerName like :customerName]";
		}
		
		// Here the seller filter is on r.sellerId and is optional, in contrast to the proxy-column
		// filter of the income query.
		queryHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("userName", userName);
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	
	/**
	 * 查询商户中心客户提成支出明细
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param customerId 客户id
	 * @param customerName 客户名称
	 * @param userName 操作人用户名
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadCustomerCommissionExpendTranss(PagedList pagedList,String sellerId,String sellerName,String customerId,String customerName,String userName,String startTime,String endTime) throws Exception{
		// Gated on customerCommissionPoints with null taken as 0, across both transCode values.
		String queryHql = "from WpPointsTrans r where r.transCode in('1001','2001') and COALESCE(r.customerCommissionPoints,0)>0 ";
		String countHql = "select count(r) from WpPointsTrans r where r.transCode in('1001','2001') and COALESCE(r.customerCommissionPoints,0)>0 ";
		
		if(!StringUtils.isBlank(customerName)){
			queryHql="select r from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001','2001') and COALESCE(r.customerCommissionPoints,0)>0 [and c.customerName like :customerName]";
			countHql="select count(r) from WpPointsTrans r,WpCustomerInfoEntity c where r.customerId=c.id and r.transCode in('1001','2001') and COALESCE(r.customerCommissionPoints,0)>0 [and c.customerName like :customerName]";
		}
		
		// The fixed conditions need sellerId: for seller "A", a row with sellerId "A" and
		// customerSellerId "B" qualifies, while customerSellerId "A" does not. A null
		// customerSellerId also fails, because in SQL a comparison with null is not true.
		queryHql+=" and r.customerSellerId<>:sellerId and r.sellerId=:sellerId [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		// Kept in step with the query's fixed conditions so the count matches the list.
		countHql+=" and r.customerSellerId<>:sellerId and r.sellerId=:sellerId [and r.sellerName like :sellerName] [and r.userName=:userName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		// Bound once and used by both fixed comparisons above.
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("userName", userName);
		qm.addQueryParamer("customerName", customerName==null?"":"%"+customerName+"%");
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	
	/**
	 * 查询充值流水
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadRechargeTranss(PagedList pagedList,String sellerId,String sellerName,String startTime,String endTime) throws Exception{
		// Reads WpSellerRechargeTrans restricted to the two listed codes; with no required id,
		// empty filters span all sellers.
		String queryHql = "from WpSellerRechargeTrans r where r.transCode in('3001','3002')";
		String countHql = "select count(r) from WpSellerRechargeTrans r where r.transCode in('3001','3002') ";
		
		queryHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		// Only seller, date and seller-name values are registered here; this method takes no
		// customer or operator parameters.
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// A null seller name becomes an empty string; "mart" becomes "%mart%".
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询商户提现流水
	 * @param sellerId 商户id
	 * @param sellerName 商户名称
	 * @param startTime 开始日期
	 * @param endTime 结束日期
	 */
	public PagedList loadWithdrawCashTranss(PagedList pagedList,String sellerId,String sellerName,String startTime,String endTime) throws Exception{
		// Same entity and filter tail as loadRechargeTranss, but restricted to the single code
		// 3003.
		String queryHql = "from WpSellerRechargeTrans r where r.transCode in('3003')";
		String countHql = "select count(r) from WpSellerRechargeTrans r where r.transCode in('3003') ";
		
		queryHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate desc"; 	
		countHql+=" [and r.sellerId=:sellerId] [and r.sellerName like :sellerName] [and r.customerId=:customerId] [and date_format(r.transDate,'%Y-%m-%d')>= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);//hql
		// Registers the same four parameters as loadRechargeTranss.
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("sellerName", sellerName==null?"":"%"+sellerName+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 查询流水详情
	 * @param id 流水id
	 */
	public WpPointsTrans getTransById(String id){
		// HibernateTemplate.get looks the row up by primary key and returns null when no row has
		// that id, so callers must handle null; the cast holds because WpPointsTrans.class is
		// requested. This path skips QueryModel and paging entirely.
		return (WpPointsTrans) this.getHibernateTemplate().get(WpPointsTrans.class, id);
	}
}
