/*
 * Reads seller prepaid-amount transactions in four ways: a map-filtered entity list, a paged
 * native-SQL recharge report returned as a map, a paged QueryModel search by customer text, and a
 * per-customer existence check. Each method builds and runs its own query through the inherited
 * HibernateBaseQueryDAOImpl helpers, and no state is shared. In the report, type "1" rows are the
 * recharges, and type "2" rows with the same pre_id supply the bonus amount and the resulting
 * balance.
 */
package com.pelronex.subsystem.common.dao;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.BigDecimalUtil;
import com.pelronex.subsystem.common.util.SqlUtil;
import com.pelronex.subsystem.points.model.WpSellerPreamountTransEntity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class WpSellerPreamountTransDao extends HibernateBaseQueryDAOImpl<WpSellerPreamountTransEntity> {

	/**
	 * Uses the same filter scheme as the sibling trans DAO: String values from params, blank
	 * values skipped, positional binding in append order, and null instead of an empty list when
	 * nothing matches.
	 */
	public List<WpSellerPreamountTransEntity> findEntityListByParams(Map<String, Object> params){
		String hqlStr = "from WpSellerPreamountTransEntity t where 1=1 ";
		List<Object> args = new ArrayList<Object>();
		String transId = (String)params.get("transId");
		if(StringUtils.isNotBlank(transId)){
			hqlStr+=" and t.id=?";
			args.add(transId);
		}
		String sellerId = (String)params.get("sellerId");
		if(StringUtils.isNotBlank(sellerId)){
			hqlStr+=" and t.sellerId=?";
			args.add(sellerId);
		}
		String transDate = (String)params.get("transDate");
		if(StringUtils.isNotBlank(transDate)){
			hqlStr+=" and DATE_FORMAT(t.transDate,'%Y-%m-%d')=?";
			args.add(transDate);
		}
		String transDateBegin = (String)params.get("transDateBegin");
		if(StringUtils.isNotBlank(transDateBegin)){
			hqlStr+=" and t.transDate>=?";
			args.add(transDateBegin);
		}
		String transDateEnd = (String)params.get("transDateEnd");
		if(StringUtils.isNotBlank(transDateEnd)){
			hqlStr+=" and t.transDate<=?";
			args.add(transDateEnd);
		}

		List<WpSellerPreamountTransEntity> list = queryHql(hqlStr, args.toArray());
		if (list != null && list.size() > 0) {
			return  list;
		}else{
			return null;
		}
	}
	/**
	 * @Description
	 * <pre>
	 * 			根据条件查询充值信息
	 * </pre>
	 * @param params
	 * @return
	 */
	public Map<String,Object> findCzPreamountTransInfoByParams(Map<String, Object> params) throws Exception{
		Map<String,Object> rsMap = new HashMap<String,Object>();
		JSONArray rsArr = new JSONArray();
		List<Object> args = new ArrayList<Object>();

		// The count query and the page query share fromSqlStr and args, so every filter below
		// applies to both, and the args must follow the order in which clauses are appended.
		String queryCount = "select count(1) ";
		String queryFields = "select t.id AS transId,t.seller_id AS sellerId,t.pay_type AS payType," +
				"t.pre_balance AS preBalance,t.amount,IFNULL(t2.amount,0.00) AS sendAmount,IFNULL(t2.balance,t.balance) AS balance," +
				"date_format(t.trans_date, '%Y-%m-%d %H:%i:%s') AS transDate,i.card_num AS cardNum," +
				"IFNULL(i.name,t.customer_name) AS customerName,i.mobile ";
		// Each type "1" row is left-joined to its customer and to the type "2" row with the same
		// pre_id. Without such a row, sendAmount falls back to 0.00 and balance to the recharge
		// row's own balance; without a customer name, customerName falls back to t.customer_name.
		String fromSqlStr = " from WP_SELLER_PREAMOUNT_TRANS t " +
				" LEFT JOIN WP_SELLER_CUSTOMER_INFO i on i.id=t.seller_customer_id " +
				" LEFT JOIN (select * from WP_SELLER_PREAMOUNT_TRANS WHERE type='2') t2 on t2.pre_id=t.pre_id " +
				" WHERE t.type='1' ";

		//交易ID
		String transId = (String)params.get("transId");
		if(StringUtils.isNotBlank(transId)){
			fromSqlStr+=" and t.id=?";
			args.add(transId);
		}
		//充值ID
		String preId = (String)params.get("preId");
		if(StringUtils.isNotBlank(preId)){
			fromSqlStr+=" and t.pre_id=?";
			args.add(preId);
		}
		//商家ID
		String sellerId = (String)params.get("sellerId");
		if(StringUtils.isNotBlank(sellerId)){
			fromSqlStr+=" and t.seller_id=?";
			args.add(sellerId);
		}
		//交易时间
		String transDate = (String)params.get("transDate");
		if(StringUtils.isNotBlank(transDate)){
			fromSqlStr+=" and DATE_FORMAT(t.trans_date,'%Y-%m-%d')=?";
			args.add(transDate);
		}
		String transDateBegin = (String)params.get("transDateBegin");
		if(StringUtils.isNotBlank(transDateBegin)){
			fromSqlStr+=" and t.trans_date>=?";
			args.add(transDateBegin);
		}
		String transDateEnd = (String)params.get("transDateEnd");
		if(StringUtils.isNotBlank(transDateEnd)){
			fromSqlStr+=" and t.trans_date<=?";
			args.add(transDateEnd);
		}

		String orderBySql = " ORDER BY t.trans_date DESC";
		String countSql = queryCount+fromSqlStr;

		// The count query yields a single row, and its value is cast to BigInteger.
		List<?> list = querySql(countSql, args.toArray()); //总记录数
		@SuppressWarnings("unchecked")
		BigInteger totalCount = (BigInteger) list.get(0);

		/**分页*/
		String page = (String)params.get("page");
		String pageSize = (String)params.get("pageSize");
		// When page is blank, page and pageSize are reset to 1 and 5, replacing any pageSize the
		// caller supplied.
		if (StringUtils.isBlank(page)) {
			page = "1";
			pageSize = "5";
		}
		String querySql = queryFields+fromSqlStr+orderBySql;
		// The ordered query, page and pageSize go to SqlUtil.genPagingQuerySql, and the SQL it
		// returns runs with the same args.
		querySql = SqlUtil.genPagingQuerySql(querySql, page, pageSize);
		@SuppressWarnings("unchecked")
		List<Object[]> rslist = querySql(querySql, args.toArray());
		if (rslist != null && rslist.size() > 0) {
			// Array positions follow the select-list order, from transId at 0 to mobile at 10, so
			// any change to queryFields means renumbering these puts.
			for (Object[] rs : rslist) {
				JSONObject obj = new JSONObject();
				obj.put("transId", rs[0]);
				obj.put("sellerId", rs[1]);
				obj.put("payType", rs[2]);
				obj.put("preBalance", rs[3]);
				obj.put("amount", rs[4]);
				obj.put("sendAmount", rs[5]);
				obj.put("balance", rs[6]);
				obj.put("transDate", rs[7]);
				obj.put("cardNum", rs[8]);
				obj.put("customerName", rs[9]);
				obj.put("mobile", rs[10]);
				rsArr.add(obj);
			}
		}
		// datalist is stored as a JSON string, totalCount stays a BigInteger, and page and
		// pageSize stay strings.
		rsMap.put("datalist", rsArr.toString());
		rsMap.put("page", page);
		rsMap.put("pageSize", pageSize);
		rsMap.put("totalCount", totalCount);
		// totalPage comes from BigDecimalUtil.divide of totalCount by pageSize, with 0, 0 as
		// further arguments; a non-numeric pageSize makes new BigDecimal throw
		// NumberFormatException.
		BigDecimal totalPage = BigDecimalUtil.divide(new BigDecimal(totalCount),new BigDecimal(pageSize),0,0);
		rsMap.put("totalPage", totalPage);
		return rsMap;
	}

	public PagedList loadWpSellerPreamountTransByCond(
			PagedList pagedList, String sellerId, String cond,
			String startTime, String endTime,String type) {
		String where = "";
		// The customer text filter sits outside the template brackets, so it is appended only when
		// cond is non-blank, and its parameter is registered under the same test, keeping
		// placeholder and value paired.
		if(StringUtils.isNotBlank(cond)){
			where += " and (r.sellerCustomer.nickName like :cond or r.sellerCustomer.name like :cond or r.sellerCustomer.mobile like :cond)";
		}
		// sellerId is required, and type and the date bounds sit in bracketed fragments. Dates are
		// compared as yyyy-MM-dd text, so startTime and endTime are expected in that form.
		String queryHql = "from WpSellerPreamountTransEntity r where r.sellerId=:sellerId [and r.type=:type] [and date_format(r.transDate,'%Y-%m-%d') >= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		String countHql = "select count(r) from WpSellerPreamountTransEntity r where r.sellerId=:sellerId [and r.type=:type]  [and date_format(r.transDate,'%Y-%m-%d') >= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] ";
		// where is appended before the order by, and to the count query as well, so the total
		// matches the filtered list.
		queryHql += where;
		// Newest first, and within the same transDate the higher type sorts first.
		queryHql += " order by r.transDate desc, r.type desc";
		countHql += where;
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("type", type);
		if(StringUtils.isNotBlank(cond)){
			// cond is wrapped for a contains match on nickname, name or mobile, e.g. "138" becomes
			// "%138%".
			qm.addQueryParamer("cond", "%"+cond+"%");
		}
		return getPagedList(pagedList, qm);
	}

	/**
	 * 检查会员是否存在充值信息
	 * @param sellerId
	 * @param sellerCustomerId
	 * @return
	 */
	public boolean checkSellerCustomerPreamount(String sellerId,String sellerCustomerId){
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from wp_seller_preamount_trans where SELLER_CUSTOMER_ID=:sellerCustomerId and SELLER_ID=:sellerId");
		qm.addQueryParamer("sellerCustomerId", sellerCustomerId);
		qm.addQueryParamer("sellerId", sellerId);
		// A native count of this customer's transactions with this seller; true is returned only
		// when there are none, meaning no prepaid record exists.
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if(count==0){
			return true;
		}
		return false;
	}
}
