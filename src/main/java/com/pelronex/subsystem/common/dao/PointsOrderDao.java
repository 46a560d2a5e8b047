/*
 * Reads and changes orders, order details and sell-info records. Plain lists go through queryHql
 * with positional parameters. Paged searches build a QueryModel holding a query string and a count
 * string with bracketed optional clauses and named parameters, then hand it to getPagedList.
 * Single rows come from HibernateTemplate.get. Bulk updates and deletes run native SQL through
 * executeSql, with an IN list that has one generated placeholder per id. The two push-list queries
 * select rows by the push flags that dealOrderPushByIds and dealPaidOrderPushByIds write.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpOrderDetailEntity;
import com.pelronex.subsystem.points.model.WpOrderEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class PointsOrderDao extends HibernateBaseQueryDAOImpl<WpOrderEntity>{

	/**
	 * 获取所有订单列表
	 * @return
	 */
	public List loadOrder() {
		return queryHql(" from WpOrderEntity",new Object[]{});
	}
	
	/**
	 * 获取推送订单列表
	 * @param sellerId
	 * @return
	 */
	public List loadPushOrder(String sellerId) {
		// Selects the seller's orders whose status, push flag and submit type are each either
		// equal to or null in place of '0', '0' and '1'; ifnull makes a missing column count as
		// that value.
		return queryHql(" from WpOrderEntity where ifnull(status,'0')='0' and ifnull(isPush,'0')='0' and ifnull(submitType,'1')='1' and sellerId=?",new Object[]{sellerId});
	}
	
	/**
	 * 获取推送收款订单列表
	 * @param sellerId
	 * @return
	 */
	public List loadPushPaidOrder(String sellerId) {
		// Queries sell-info rows rather than orders, and wants status '1' and the need-push flag
		// '1', where a null counts as '0' and so is excluded.
		return queryHql(" from WpSellInfoEntity where ifnull(status,'0')='1' and ifnull(isNeedPush,'0')='1' and sellerId=?",new Object[]{sellerId});
	}
	
	public List loadSellDetail(String orderId) {
		return queryHql(" from WpOrderDetailEntity where orderId=?",new Object[]{orderId});
	}
	
	public int countSellDetail(String orderId) {
		// Native count of the order's detail rows whose status is null or 0.
		return querySqlSingleIntValue("select count(id) from WP_ORDER_DETAIL where order_Id=? and ifnull(status,'0')=0",new Object[]{orderId});
	}
	
	public PagedList loadSellDetail(PagedList pagedList, String orderId)  {
		String queryHql = "from WpOrderDetailEntity where orderId=:orderId";

		// The count query must filter the same way as the list query so the page total matches the
		// rows returned.
		String countHql = "select count(r) from WpOrderDetailEntity r where r.orderId=:orderId";
		QueryModel qm = new QueryModel();

		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);

		qm.addQueryParamer("orderId", orderId);
	
		return getPagedList(pagedList, qm);
	}
	
	public PagedList loadOrders(PagedList pagedList,String ecode,String sellerId,String customerName,String customerId,String mobile,String submitType,String sourceType,String type,String startTime,String endTime,String cond)  throws Exception{
		String queryHql = "";
		String countHql = "";
		String condSql="";
		// The free-text condition matches either name or mobile and reuses the :cond parameter for
		// both.
		if(!StringUtil.isEmpty(cond)){
			condSql ="and (name like :cond or mobile like :cond)";
		}
		// Query and count strings carry the same clauses, in a different order, and both get the
		// same type filter below; only the query gets the ordering.
		queryHql="from WpOrderEntity r where  1=1 [and r.sellerId=:sellerId] "+condSql+" [and r.customerId = :customerId] [and r.name like :customerName] [and r.mobile like :mobile] [and COALESCE(r.submitType,0)= :submitType] [and COALESCE(sourceType,1)= :sourceType] [and r.saleId= :saleId] [and date_format(r.sendDate,'%Y-%m-%d') >= :startTime] [and date_format(r.sendDate,'%Y-%m-%d') <= :endTime]";
		countHql="select count(r) from WpOrderEntity r where 1=1 [and r.sellerId=:sellerId] "+condSql+" [and r.customerId = :customerId] [and r.name like :customerName] [and r.mobile like :mobile] [and COALESCE(r.sourceType,1)= :sourceType] [and COALESCE(r.submitType,0)= :submitType] [and r.saleId= :saleId] [and date_format(r.sendDate,'%Y-%m-%d') >= :startTime] [and date_format(r.sendDate,'%Y-%m-%d') <= :endTime] ";
		// type "2" means unpaid (payStatus null or '0') with payType 1 or 2, type "3" means status
		// '2', and any other value, including null, adds no status filter.
		if("2".equals(type)){
			queryHql+=" and (COALESCE(r.payStatus,'0')='0' and (r.payType='1' or r.payType='2'))";
			countHql+=" and (COALESCE(r.payStatus,'0')='0' and (r.payType='1' or r.payType='2'))";	
		}else if("3".equals(type)){
			queryHql+=" and r.status='2'";
			countHql+=" and r.status='2'";	
		}else if("1".equals(type)){
			// AND binds tighter than OR, so this keeps status '1', or status null/'0' with payType
			// 9 or 3.
			queryHql+=" and (r.status='1' or (COALESCE(r.status,'0')='0') and (r.payType='9' or r.payType='3') )";
			countHql+=" and (r.status='1' or (COALESCE(r.status,'0')='0') and (r.payType='9' or r.payType='3') )";	
		}

		queryHql+= " order by r.sendDate desc";
		QueryModel qm = new QueryModel();

		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("sellerId", sellerId);
		// Blank like-filters are passed as empty strings instead of "%%"; otherwise the value is
		// wrapped, e.g. "138" becomes "%138%".
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile) ? "" : "%"+mobile+"%");
		qm.addQueryParamer("submitType", submitType);
		qm.addQueryParamer("sourceType", sourceType);
		
		qm.addQueryParamer("customerName", StringUtils.isBlank(customerName) ? "" : "%"+customerName+"%");
		qm.addQueryParamer("cond", StringUtils.isBlank(cond) ? "" : "%"+cond+"%");
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	
	public PagedList loadOrderWithSellers(PagedList pagedList,String ecode,String sellerId,String customerName,String customerId,String mobile,String payType,String payStatus,String status,String startTime,String endTime)  throws Exception{
		// Joins each order to its seller and builds one OrderVo per pair with the constructor
		// expression; orders whose sellerId matches no seller are left out.
		String queryHql = "select new com.pelronex.subsystem.common.vo.OrderVo(r,s) from WpOrderEntity r,WpSeller s where  r.sellerId=s.id [and r.sellerId=:sellerId]  [and r.customerId = :customerId] [and r.name like :customerName] [and r.mobile like :mobile] [and COALESCE(r.payType,'0')= :payType] [and COALESCE(r.payStatus,'0')= :payStatus] [and COALESCE(r.status,'0')= :status] [and r.saleId= :saleId] [and date_format(r.sendDate,'%Y-%m-%d') >= :startTime] [and date_format(r.sendDate,'%Y-%m-%d') <= :endTime] order by r.sendDate desc";

		String countHql = "select count(r) from WpOrderEntity r ,WpSeller s where  r.sellerId=s.id [and r.sellerId=:sellerId]  [and r.customerId = :customerId] [and r.name like :customerName] [and r.mobile like :mobile] [and COALESCE(r.payStatus,'0')= :payStatus] [and COALESCE(r.payType,'0')= :payType] [and COALESCE(r.status,'0')= :status] [and r.saleId= :saleId] [and date_format(r.sendDate,'%Y-%m-%d') >= :startTime] [and date_format(r.sendDate,'%Y-%m-%d') <= :endTime] ";
		QueryModel qm = new QueryModel();

		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile) ? "" : "%"+mobile+"%");
		qm.addQueryParamer("payType", payType);
		qm.addQueryParamer("payStatus", payStatus);
		qm.addQueryParamer("status", status);
		qm.addQueryParamer("customerName", StringUtils.isBlank(customerName) ? "" : "%"+customerName+"%");
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 验证id是否在该企业存在
	 * @param ecode
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public boolean checkOrderUnique(String ecode,String id)  throws Exception{
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The native count checks whether the id already exists for this ecode.
		qm.setQuerySql("select count(*)  from WP_ORDER where id in ( select id from WP_ORDER where ecode=:ecode and id = :id)");
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("id", id);
		// The count comes back as the list's first element; parsing its string form does not
		// depend on which numeric type the driver returns.
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			// True means no order with this id exists under the ecode, so the id is still free.
			return true;
		} else {
			return false;
		}
	}
	
	public WpOrderEntity getOrderById(String id){
		// HibernateTemplate.get looks up by primary key and returns null when no row has that id.
		return getHibernateTemplate().get(WpOrderEntity.class,id);
	}
	
	public WpOrderDetailEntity getSellDetailById(String id){
		return getHibernateTemplate().get(WpOrderDetailEntity.class,id);
	}
	
	public void deleteOrderById(String id) {
		 this.executeHql(" delete from WpOrderEntity  where id = ? ",new Object[]{id});
	}
	
	public void deleteOrderByIds(List<String> ids) {
		if(ids!=null&&ids.size()>0){
			// For three ids the loop builds ",?,?,?" and deleteCharAt(0) removes the leading
			// comma, giving "?,?,?"; a null or empty list skips the statement.
			StringBuffer sb = new StringBuffer();

			for (String id : ids) {
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			this.executeSql("delete from WP_ORDER  where id in ("
					+ sb.toString() + ")",ids.toArray());
		}
	}
	public void dealOrderPushByIds(List<String> ids,String isPush) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			// isPush is added first because the SET placeholder comes before the IN placeholders;
			// the ids follow in list order.
			List<Object> params = new ArrayList<Object>();
			params.add(isPush);

			for (String id : ids) {
				sb.append(",?");
				params.add(id);
			}
			sb.deleteCharAt(0);
			this.executeSql("update WP_ORDER t set is_Push=? where t.id in ("
					+ sb.toString() + ")",params.toArray());
		}
	}
	
	public void dealPaidOrderPushByIds(List<String> ids,String isPush) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			// Same placeholder scheme as dealOrderPushByIds, but it writes the need-push flag of
			// sell-info rows.
			List<Object> params = new ArrayList<Object>();
			params.add(isPush);

			for (String id : ids) {
				sb.append(",?");
				params.add(id);
			}
			sb.deleteCharAt(0);
			this.executeSql("update WP_Sell_Info s set is_need_Push=? where s.id in ("
					+ sb.toString() + ")",params.toArray());
		}
	}
	
	public void cancelOrder(String id,String status) {
		 this.executeSql("update WP_ORDER t set status = ? where id = ?",new Object[]{status,id});
	}
	
	/**
	 * Deletes the order's details whose ids are not in the list, keeping only the listed ones; an
	 * empty or null list deletes nothing.
	 */
	public void deleteSellDetailNotByIds(String OrderId,List<String> ids) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			List<Object> params = new ArrayList<Object>();
			// OrderId is the first parameter to match ORDER_ID=? before the NOT IN placeholders.
			params.add(OrderId);

			for (String id : ids) {
				sb.append(",?");
				params.add(id);
			}
			sb.deleteCharAt(0);
			this.executeSql("delete from WP_ORDER_DETAIL  where ORDER_ID=? and id not in ("
					+ sb.toString() + ")",params.toArray());
		}
	}
	
	public void returnOrder(String id) {
		// Only sets the return flag to 1; the order's status is left unchanged.
		this.executeSql("update WP_ORDER t set is_return=1 where id=?",new Object[]{id});
	}
	
	public List loadOrders(String[] orderIds) {
		StringBuffer sb = new StringBuffer();
		for(String id:orderIds){
			sb.append("?,");
		}
		// Removes the trailing comma, e.g. two ids give "?,?"; the array itself supplies the
		// positional parameters.
		if(sb.length()>0){
			sb.delete(sb.length()-1, sb.length());
		}
		
		return queryHql(" from WpOrderEntity where id in("+sb.toString()+") order by createTime desc", orderIds);
	}
	
	/**
	 * 判断今日业务员是否有商家生成订单
	 * @param sellerId
	 * @param placeId
	 * @return
	 */
	public boolean isAddOrder(String sellerId,String placeId) {
		// The cutoff date from DateUtil.getAddDay(-1) is formatted as yyyy-MM-dd, so comparing it
		// as a string against date_format(createTime) puts the dates in calendar order.
		Date date=DateUtil.getAddDay(-1);
		// Counts only orders with status '0' and submit type '1' for this seller and place, and
		// returns true when at least one matches.
		List rst=queryHql(" from WpOrderEntity where sellerId=? and placeId=? and status='0' and date_format(createTime, '%Y-%m-%d')>=? and submitType='1' ",new Object[]{sellerId, placeId,DateUtil.fmtDateToString(date,"yyyy-MM-dd")});
		if(rst!=null&&rst.size()>0){
			return true;
		}
		return false;
	}
	
	/**
	 * 判断今日业务员是否有商家生成收款单
	 * @param sellerId
	 * @param placeId
	 * @return
	 */
	public boolean isAddSellInfo(String sellerId,String placeId) {
		Date date=DateUtil.getAddDay(-1);
		// Same cutoff logic as isAddOrder, applied to sellTime on sell-info rows with status '0',
		// without a submit-type filter.
		List rst=queryHql(" from WpSellInfoEntity where sellerId=? and placeId=? and status='0' and  date_format(sellTime,'%Y-%m-%d')>=? ", new Object[]{sellerId,placeId,DateUtil.fmtDateToString(date,"yyyy-MM-dd")});
		if(rst!=null&&rst.size()>0){
			return true;
		}
		return false;
	}
}
