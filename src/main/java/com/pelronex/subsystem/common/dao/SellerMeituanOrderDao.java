/*
 * Reads and updates seller orders in wp_seller_waimai_order, mapped as WpSellerWaimaiOrderEntity.
 * It offers a paged search, money totals over a period, per-seller counts of orders whose
 * recipient phone holds an underscore, marking orders as pushed, replacing the recipient phone,
 * and loading detail and extra rows by order id. Order ids that arrive as one comma-separated
 * string are split by splitOrderIds into bound parameters. batchUpdateMeituanOrderPhoneNum works
 * directly on the current session, flushing and clearing it in chunks.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Session;
import org.springframework.stereotype.Repository;

@Repository
public class SellerMeituanOrderDao extends HibernateBaseQueryDAOImpl<WpSellerWaimaiOrderEntity> {

	/**
	 * 美团外卖订单分页查询
	 * @param pagedList
	 * @return
	 */
	public PagedList loadAllSellerMeituanOderByCond(PagedList pagedList,String sellerId,String cond,String startTime,String endTime) {
		String sqlCond="";
		String timeSql="";
		// The cond clause is added only for a non-empty cond, and the time clause only when both
		// bounds are given.
		if (!StringUtils.isEmpty(cond)) {
			sqlCond="and (r.orderId like :cond or r.daySeq like :cond)";
		}
		if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
			timeSql = "and r.ctime>=:startTime and r.ctime<=:endTime ";
		}
		// Oldest first by ctime; the count HQL has the same filters without the ordering.
		String queryHql = new StringBuilder("from WpSellerWaimaiOrderEntity r where r.sellerId=:sellerId ").append(sqlCond).append(" ").append(timeSql).append(" order by r.ctime ").toString();
		String countHql = new StringBuilder("select count(r) from WpSellerWaimaiOrderEntity r where r.sellerId=:sellerId ").append(sqlCond).append(" ").append(timeSql).append(" ").toString();
		final QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);

		qm.addQueryParamer("sellerId", sellerId);
		// cond is wrapped for substring LIKE on orderId and daySeq, so '12' becomes '%12%'; an
		// empty cond binds ''.
		qm.addQueryParamer("cond", (cond != null && !"".equals(cond)) ? new StringBuilder("%").append(cond).append("%").toString() : "");
		// The start and end days are widened to their first and last second, so the end bound
		// covers the whole end day.
		qm.addQueryParamer("startTime", DateUtil.getDateByStr(startTime + " 00:00:00"));
		qm.addQueryParamer("endTime", DateUtil.getDateByStr(endTime + " 23:59:59"));
		return getPagedList(pagedList, qm);
	}
	/**
	 * 统计外卖订单总额
	 * @param sellerId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public Object[] countMeituanTotal(String sellerId,String startTime,String endTime) {
		// Each amount column is summed with null read as '0', and the single result row holds the
		// five sums in select order.
		String querySql = "select SUM(IFNULL(r.original_price,'0')),SUM(IFNULL(r.shippingfee,'0')),SUM(IFNULL(r.total,'0')),SUM(IFNULL(r.online_Payment,'0')),SUM(IFNULL(r.wmPoi_ReceiveCent,'0')) from wp_seller_waimai_order r ";
		List params= new ArrayList();
		StringBuffer sb = new StringBuffer("where r.seller_id=? and r.ctime >= ? and r.ctime<= ? ");
		params.add(sellerId);
		params.add(startTime);
		// Appending 23:59:59 makes the end day inclusive; startTime is bound exactly as given.
		params.add(endTime + " 23:59:59");
		List<Object[]> list = querySql(new StringBuilder(querySql).append(sb.toString()).toString(), params.toArray());
		// Returns the first row, or null when the list is empty.
		return list.size() > 0 ? list.get(0):null;
	}

	/**
	 * 统计隐私号订单数量
	 * @param sellerId
	 * @param startTime
	 * @return
	 */
	public int countMeituanOrderBySellerIdTime(String sellerId,String startTime) {
		// 只查询隐私号即可
		return this.querySqlSingleIntValue("select count(r.order_id) from wp_seller_waimai_order r where r.recipient_Phone like '%\\_%' and r.seller_Id=? and r.ctime >= str_to_date(?,'%Y-%m-%d %H:%i:%s') ",sellerId,startTime);
	}
	/**
	 * 批量更新已经推送的订单
	 * @param orderIds
	 */
	public void batchUpdatePushOrder(String orderIds) {
		// Splits the string into ids and binds one placeholder per id; "'a','b'" gives ids a and b
		// and the placeholders '?,?'.
		List<String> ids = splitOrderIds(orderIds);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ids.size(); i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		this.executeSql(new StringBuilder("update wp_seller_waimai_order set is_push='1' where order_id in(").append(sb.toString()).append(")").toString(), ids.toArray());
	}

	/**
	 * Splits on commas, trims each part and strips one pair of surrounding single quotes. A lone
	 * quote character is kept as it is, "''" becomes an empty id, an empty string yields one empty
	 * id, and null throws NullPointerException.
	 */
	private static List<String> splitOrderIds(String orderIds) {
		List<String> ids = new ArrayList<String>();
		for (String part : orderIds.split(",")) {
			String v = part.trim();
			if (v.length() > 1 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			ids.add(v);
		}
		return ids;
	}

	/**
	 * 按商家统计自某时间起的隐私号订单数
	 * @param startTime
	 * @return
	 */
	public List<Object[]> countMeituanPrivNumGroupbySellerId(String startTime) {
		// 只查询隐私号即可
		String querySql = "select r.seller_Id,count(r.order_id) cnt from wp_seller_waimai_order r where r.recipient_Phone like '%\\_%' and r.ctime>=str_to_date(?,'%Y-%m-%d %H:%i:%s') group by r.seller_Id HAVING count(r.order_id)>0";
		// Each row is [seller id, count] for orders whose recipient phone contains a literal
		// underscore (the backslash escapes LIKE's single-character wildcard), with ctime at or
		// after startTime parsed as '%Y-%m-%d %H:%i:%s'.
		List<Object[]> list = querySql(querySql, startTime);
		return list;
	}
	/**
	 * 更新订单隐私号为真实手机号
	 * @param realPhoneNum
	 * @param remark
	 * @param orderId
	 */
	public void updateMeituanOrderPhoneNum(String realPhoneNum,String remark,String orderId){
		// Overwrites recipient_Phone and remark for the row with this order_id.
		this.executeSql("update wp_seller_waimai_order set recipient_Phone=?,remark=? where order_id = ?", realPhoneNum,remark,orderId);
	}
	/**
	 * 查询所有外卖订单列表
	 * @param sellerId
	 * @return
	 */
	public List loadAllSellerMeituanOrderList(String sellerId){
		String queryHql ="from WpSellerWaimaiOrderEntity r where r.sellerId=?";
		return this.queryHql(queryHql, sellerId);
	}


	/**
	 * 查询所有未推送的外卖订单列表
	 * @param sellerId
	 * @return
	 */
	public List loadAllSellerMeituanOrderListNoPush(String sellerId){
		// Returns only rows whose isPush equals '0'; rows with a null isPush are not returned.
		String queryHql ="from WpSellerWaimaiOrderEntity r where r.sellerId=? and isPush='0' ";
		return this.queryHql(queryHql, sellerId);
	}

	/**
	 * 根据ID查询单个订单
	 * @param id
	 * @return
	 */
	public WpSellerWaimaiOrderEntity getSellerMeituanOrderById(String id){
		return this.getHibernateTemplate().get(WpSellerWaimaiOrderEntity.class, id);
	}

	/**
	 * 根据订单号查询订单详情
	 * @param orderId
	 * @return
	 */
	public List loadOrderDetail(String orderId){
		return this.queryHql(" from WpSellerWaimaiOrderDetailEntity where orderId=?", orderId);
	}

	/**
	 * 根据订单号查询订单额外信息
	 * @param orderId
	 * @return
	 */
	public List loadOrderExtra(String orderId){
		return this.queryHql(" from WpSellerWaimaiOrderExtraEntity where orderId=?", orderId);
	}
	
	/**
	 * Each entity is updated in the current session. Flush and clear run when the index is a
	 * multiple of 100 (0, 100, 200 and so on), writing pending updates and detaching the entities
	 * so the session stops growing. Updates after the last such index wait for the session's next
	 * flush.
	 */
	public void batchUpdateMeituanOrderPhoneNum(List<WpSellerWaimaiOrderEntity> wpSellerWaimaiOrderEntityList) {
		Session session = this.getSession();
		int total = wpSellerWaimaiOrderEntityList.size();
		for(int i=0;i<total;i++){
			WpSellerWaimaiOrderEntity wpSellerWaimaiOrderEntity = wpSellerWaimaiOrderEntityList.get(i);
			session.update(wpSellerWaimaiOrderEntity);
			if ( i % 100 == 0 ) { // flush a batch of updates and release memory
				session.flush();
				session.clear();
			}
		}
		
	}
}
