/*
 * Reads, aggregates and deletes sale records and their detail lines through Hibernate. It uses HQL
 * over the WpSellInfo and WpSellDetailEntity entities and native SQL over WP_SELL_INFO,
 * wp_sell_detail and several report tables. Many queries pick their source from the start date:
 * getMonth returns "" for a blank start, "00" for the current or previous month, and otherwise the
 * two-digit month. HQL methods splice that value into the entity name, and the native report
 * methods turn it into a table suffix. Filters are built either by appending clause text and
 * positional parameters in lockstep, or through a QueryModel template with named parameters and a
 * matching count query for paging. The class has no fields, so methods share no state and need no
 * particular call order.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.vo.SellInfoVo;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;
import com.pelronex.subsystem.points.model.WpSellInfoEntity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean and built on the generic Hibernate base DAO typed to
 * WpSellInfoEntity, whose queryHql, querySql, executeHql, executeSql, getList, getPagedList and
 * saveEntity helpers the query methods here call.
 */
@Repository
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SellInfoDao extends HibernateBaseQueryDAOImpl<WpSellInfoEntity> {

	//获取查询月份，本月或上月返回"00"
	public String getMonth(String startTime){
		// Only the yyyy-MM prefix of startTime is compared, against the current and previous
		// calendar month of the server clock; Calendar.add rolls the year back, so in January the
		// previous month is December of the prior year.
		Calendar cal = Calendar.getInstance();
		String thisMonth = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
		cal.add(Calendar.MONTH, -1);
		String preMonth = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
		
		String selectedMonth = "";
		String month = "";
		// A blank or null startTime returns "", which leaves entity and table names unsuffixed; a
		// non-blank value shorter than seven characters throws StringIndexOutOfBoundsException
		// from substring.
		if(StringUtils.isNotBlank(startTime)){
			selectedMonth = startTime.substring(0, 7);
			// Characters 5 and 6 are the month digits of a yyyy-MM... value, for example "07",
			// which callers splice into a name such as WpSellInfo07Entity; a match on the current
			// or previous month yields "00" instead.
			month = startTime.substring(5, 7);
			if(selectedMonth.equals(thisMonth) || selectedMonth.equals(preMonth)){
				month = "00";
			}
		}
		return month;
	}
	
	public String createSellNo(){
		
		// Sale numbers are "S" plus the time formatted by the shared GETID_SDF pattern plus a
		// random suffix from nextInt(99999999); the suffix is appended without zero padding, so
		// the total length can vary.
		String singleNo = "S"+SysConstants.GETID_SDF.format(new Date());
		return singleNo+SysConstants.GETID_RANDOM.nextInt(99999999);
	}
	
	public String createSellDetailId() {
		// Same scheme as createSellNo with the prefix "SD", so detail IDs and sale numbers are
		// told apart by prefix.
		String singleNo = "SD"+SysConstants.GETID_SDF.format(new Date());
		return singleNo+SysConstants.GETID_RANDOM.nextInt(99999999);
	}
	
	/**
	 * 根据交易ID获得交易明细
	 * @param SellInfoId
	 * @return
	 */
	public List loadSellDetail(String SellInfoId){
		// Positional HQL with no ORDER BY, so the row order of the returned details is left to the
		// database.
		return this.queryHql(" from WpSellDetailEntity where sellId=?", new Object[]{SellInfoId});
	}
	
	/**
	 * 根据交易ID获得交易明细
	 * @param sellId
	 * @return
	 */
	public List loadSellDetailById(String sellId){
		// Runs exactly the same query as loadSellDetail.
		return this.queryHql(" from WpSellDetailEntity where sellId=?", new Object[]{sellId});
	}
	
	/**
	 * 根据检索条件加载交易列表
	 */
	public List loadSellInfo(String sellerId, String id, String employeeId, String startTime, String endTime, String sellType, String status) {
		// sellerId is always the first condition and the first parameter; each optional filter
		// below appends its clause and its value together, so the ? placeholders and the list stay
		// in the same order, and a blank filter adds neither.
		StringBuffer sb = new StringBuffer(" where sellerId=?");

		List list = new ArrayList();

		list.add(sellerId);
		if (!StringUtils.isBlank(id)) {
			sb.append(" and id = ?");
			list.add(id);
		}
		if (!StringUtils.isBlank(employeeId)) {
			sb.append(" and employeeId = ?");
			list.add(employeeId);
		}
		if (!StringUtils.isBlank(sellType)) {
			// COALESCE maps a null sellType to 0, so passing "0" also returns rows whose sellType
			// is null; the status filter below works the same way.
			sb.append(" and COALESCE(sellType,0) = ?");
			list.add(sellType);
		}
		if (!StringUtils.isBlank(status)) {
			sb.append(" and COALESCE(status,0)=?");
			list.add(status);
		}
		if (!StringUtils.isBlank(startTime)) {
			// date_format renders sellTime as a zero-padded yyyy-MM-dd string, so the string
			// comparison orders correctly day by day and each bound includes its whole day.
			sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
			list.add(startTime);
		}
		if (!StringUtils.isBlank(endTime)) {
			sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
			list.add(endTime);
		}
		// The alias r is declared here because the date clauses refer to r.sellTime; this always
		// queries the base WpSellInfoEntity, with no month routing.
		return this.queryHql(" from WpSellInfoEntity r " + sb.toString(), list.toArray());
	}

	/**
	 * 根据检索条件加载交易列表带翻页功能
	 */
	public PagedList loadSellInfos(PagedList pagedList, String sellerId,
			String id, String employeeId, String startTime, String endTime,
			String sellType, String status,String payType,String isReverse) throws Exception {
		String sqlTime = "";
		String countTime = "";

		// Precision is picked by length: two values in the form yyyy-MM-dd HH:mm:ss (19
		// characters) compare to the second, while yyyy-MM-dd (10 characters) compares by day.
		// Both must be longer than 12 for second precision, and a null startTime or endTime throws
		// NullPointerException here.
		if(startTime.length() > 12 && endTime.length() > 12){
			// sqlTime and countTime always receive identical text, so the page rows and the total
			// count apply the same filter.
			sqlTime += " and ((date_format(r.sellTime,'%Y-%m-%d %H:%i:%S') >= :startTime and date_format(r.sellTime,'%Y-%m-%d %H:%i:%S') <= :endTime)) ";
			countTime += " and ((date_format(r.sellTime,'%Y-%m-%d %H:%i:%S') >= :startTime and date_format(r.sellTime,'%Y-%m-%d %H:%i:%S') <= :endTime)) ";
		}else{
			sqlTime += " and ((date_format(r.sellTime,'%Y-%m-%d') >= :startTime and date_format(r.sellTime,'%Y-%m-%d') <= :endTime)) ";
			countTime += " and ((date_format(r.sellTime,'%Y-%m-%d') >= :startTime and date_format(r.sellTime,'%Y-%m-%d') <= :endTime)) ";
		}
		
		//导入界面查询代码处理
		if(StringUtils.isNotBlank(payType)){
			// The value "-1" restricts payType to the ids of this seller's WpSellerPayTypeEntity
			// rows with status '1', reusing the :sellerId parameter.
			if("-1".equals(payType)){
				sqlTime += " and r.payType in(select id from WpSellerPayTypeEntity where sellerId=:sellerId and status='1') ";
				countTime += " and r.payType in(select id from WpSellerPayTypeEntity where sellerId=:sellerId and status='1') ";
			}else if(",".equals(payType)){
				sqlTime += " and r.payType like '%" + payType + "%' " ;
				countTime += "  and r.payType like '%" + payType + "%' ";
				
			}else{
				// Any other non-blank value must equal payType exactly, bound through :payType.
				sqlTime += " and r.payType=:payType "; 
				countTime += "  and r.payType=:payType "; 
			}
		}
		
		//获得月份
		String month = getMonth(startTime);
		
		// Rows with status '4' are always excluded, as are rows whose isDeleted is anything but
		// '0'; a null isDeleted counts as '0'. Results come newest sellTime first.
		String queryHql = "from WpSellInfo"+month+"Entity r "
				+ " where  sellerId=:sellerId and r.status!='4' and COALESCE(r.isDeleted,'0')='0' [and r.sellType=:sellType] "
				+ " [and id=:id] [and employeeId=:employeeId]  [and r.status=:status] "+sqlTime
				+ " order by r.sellTime desc";
		
		// The count query repeats the filter of queryHql without the ORDER BY; the bracketed
		// clauses in both are processed by the QueryModel template enabled below, against the
		// named parameters registered on it.
		String countHql = "select count(r) from WpSellInfo"+month+"Entity r "
				+"where sellerId=:sellerId and r.status!='4' and COALESCE(r.isDeleted,'0')='0' "
				+ " [and id=:id] [and employeeId=:employeeId] [and r.status=:status] [and r.sellType=:sellType] "+countTime;

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("id", id);
		qm.addQueryParamer("employeeId", employeeId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("status", status);
		qm.addQueryParamer("sellType", sellType);
		// payType is registered whether or not the branch chosen above contains :payType.
		qm.addQueryParamer("payType", payType);
		// getPagedList runs both queries for the page described by pagedList.
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * 根据检索条件加载交易列表,用于导出excel
	 */
	public List loadSellInfos(String sellerId, String id, String employeeId, String startTime, String endTime, String sellType, String status) throws Exception {
		// Export variant with positional parameters. sellerId goes first to match the "sellerId=?"
		// that opens the query text below, then the two date bounds, then each optional filter in
		// the order its clause is appended.
		String sqlTime = "";

		List params = new ArrayList();
		params.add(sellerId);
		// The date range is always applied here with day precision, so startTime and endTime are
		// expected in yyyy-MM-dd form and are both required.
		sqlTime += " and ((date_format(r.sellTime,'%Y-%m-%d') >=? and date_format(r.sellTime,'%Y-%m-%d') <= ?))";
		params.add(startTime);
		params.add(endTime);

		if(StringUtils.isNotBlank(sellType)){
			sqlTime += " and r.sellType=?";
			params.add(sellType);
		}
		if(StringUtils.isNotBlank(id)){
			sqlTime += " and id=?";
			params.add(id);
		}
		if(StringUtils.isNotBlank(employeeId)){
			sqlTime += " and employeeId=?";
			params.add(employeeId);
		}
		if(StringUtils.isNotBlank(status)){
			sqlTime += " and r.status=?";
			params.add(status);
		}
		//获得月份
		String month = getMonth(startTime);
		
		String queryHql = "from WpSellInfo"+month+"Entity r "
				+ " where  sellerId=? and r.status!='4' and COALESCE(r.isDeleted,'0')='0'  "+sqlTime+" order by r.sellTime desc";

		// Unpaged, so every matching row is returned, newest first.
		List rst = this.queryHql(queryHql, params.toArray());
		return rst;
	}
		
	/**
	 * 根据检索条件加载交易列表带翻页功能,不需要sellerid
	 */
	public PagedList loadSellInfoByUserName(PagedList pagedList, String userName, String mobile, String id, String employeeId, String startTime, String endTime, String sellType, String status) throws Exception {
		// No sellerId condition here; sales from every seller are searched unless userName or
		// mobile narrow them through the seller subquery.
		String sqlTime = "";
		String countTime = "";
		String sellerSql = "";
		
		sqlTime += " and ((date_format(r.sellTime,'%Y-%m-%d') >= :startTime and date_format(r.sellTime,'%Y-%m-%d') <= :endTime) )";
		countTime += " and ((date_format(r.sellTime,'%Y-%m-%d') >= :startTime and date_format(r.sellTime,'%Y-%m-%d') <= :endTime) )";
		
		// The subquery is added when either value is non-blank, and both like parameters are bound
		// as "%value%"; a blank but non-null value becomes "%%", which matches any non-null
		// column.
		if(StringUtils.isNotBlank(userName) || StringUtils.isNotBlank(mobile)){
			sellerSql = "and r.sellerId in (select r.id from WpSeller r where r.userName like :userName and r.mobile like :mobile)";
		}
		//获得月份
		String month = getMonth(startTime);
		
		String queryHql = "from WpSellInfo"+month+"Entity r "
				+ "where COALESCE(r.isDeleted,'0')='0' [and r.sellType=:sellType] "
				+ " [and id=:id] [and employeeId=:employeeId]  [and r.status=:status] "+sqlTime+sellerSql
				+ "order by r.sellTime desc";
		
		String countHql = "select count(r) from WpSellInfo"+month+"Entity r "
						+ "where COALESCE(r.isDeleted,'0')='0' "
						+ " [and id=:id][and employeeId=:employeeId] [and r.status=:status] [and r.sellType=:sellType] "+countTime+sellerSql;

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setQuerySql(queryHql);
		// These two parameters are registered even when sellerSql is empty.
		qm.addQueryParamer("userName", "%"+userName+"%");
		qm.addQueryParamer("mobile", "%"+mobile+"%");
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("id", id);
		qm.addQueryParamer("employeeId", employeeId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("status", status);
		qm.addQueryParamer("sellType", sellType);
		
		//无数据时直接返回
		int i = getList(qm).size();
		
		if(i<1){
			return pagedList;
		}else{
			return this.getPagedList(pagedList, qm);
		}
	}
	
	/**
	 * 根据检索条件加载交易列表
	 */
	public List loadSellInfoByDate(String sellerId, String startTime, String endTime, String dateType){
		
		// Rows are [sum of sellAmount, sum of commodityNum, sum of gainAmount, endTime] for this
		// seller's status 1 sales whose endTime day lies in the inclusive range.
		String hql = "select sum(r.sellAmount),sum(r.commodityNum),sum(r.gainAmount),r.endTime "
				+ " from WpSellInfoEntity r "
				+ " where r.sellerId=? and r.status = 1 and date_format(r.endTime,'%Y-%m-%d') >= ? "
				+ "and date_format(r.endTime,'%Y-%m-%d') <= ? ";

		// dateType "1" gives one row per day and "2" one row per month; any other value appends no
		// GROUP BY, and a null dateType throws NullPointerException.
		if(dateType.equals("1")){//按天分组汇总
			hql = hql + "GROUP BY DATE_FORMAT(r.endTime, '%Y-%m-%d' )";
		}else if(dateType.equals("2")){//按月分组汇总
			hql = hql + "GROUP BY DATE_FORMAT(r.endTime, '%Y-%m' )";
		}
		
		List sellInfo = queryHql(hql, new Object[] { sellerId, startTime, endTime });
		return sellInfo;
	}

	
	
	/**
	 * 根据检索条件统计交易
	 */
	public Object[] countTotalSell(String sellerId, String employeeId, String startTime, String endTime, String sellType, String status, String payType,String isReverse) {
		
		//获得月份
		String month = getMonth(startTime);
		// Twenty sums in the order selected, which callers read by index. sellAmount, gainAmount
		// and prepayAmount are negated for rows with status '2', and every other column is negated
		// for rows with sellType '2'.
		String querySql = " select "
					+ "    sum(case when status='2' then -sellAmount else sellAmount end) as sellAmount, "
					+ "    sum(case when sellType='2' then -costAmount else costAmount end) as costAmount, "
					+ "    sum(case when sellType='2' then -timepayAmount else timepayAmount end) as timepayAmount, "
					+ " sum(case when sellType='2' then -alipayAmount else alipayAmount end), "
					+ " sum(case when sellType='2' then -cashAmount else cashAmount end), "
					+ " sum(case when sellType='2' then -commodityNum else commodityNum end), "
					+ " sum(case when status='2' then -gainAmount else gainAmount end), "
					+ " sum(case when sellType='2' then -totalAmount else totalAmount end), "
					+ " sum(case when sellType='2' then -teaAmount else teaAmount end), "		
					+ " sum(case when sellType='2' then -wxpayAmount else wxpayAmount end), "		
					+ " sum(case when sellType='2' then -unionpayAmount else unionpayAmount end), "
					+ " sum(case when sellType='2' then -pointspayAmount else pointspayAmount end), "
					+ " sum(case when status='2' then -prepayAmount else prepayAmount end),  \n"	
					+ " sum(case when sellType='2' then -couponMoney else couponMoney end) as couponMoney, \n"	
					+ " sum(case when sellType='2' then -discountAmount else discountAmount end) as discountAmount,  \n"	
					+ " sum(case when sellType='2' then -discountNotAmount else discountNotAmount end) as discountNotAmount, \n"	
					+ " sum(case when sellType='2' then -eraseZeroAmount else eraseZeroAmount end) as eraseZeroAmount, \n"	
					+ " sum(case when sellType='2' then -boxAmount else boxAmount end) as boxAmount, \n"	
					+ " sum(case when sellType='2' then -shippingFee else shippingFee end) as shippingFee, \n"
					+ " sum(case when sellType='2' then -alreadyDiscountAmount else alreadyDiscountAmount end) as alreadyDiscountAmount "
					+ " from WpSellInfo"+month+"Entity ";
		List params = new ArrayList();

		// A null isDeleted counts as not deleted; sellerId's placeholder sits in this opening
		// clause.
		StringBuffer sb = new StringBuffer(" where COALESCE(isDeleted,'0')='0' and sellerId=?");

		/**
		 * 如果没选状态不要统计 已取消的单子
		 */
		if(StringUtils.isBlank(status)){
			// The default exclusions add no placeholders, which is why sellerId can be added to
			// params after them without shifting positions. Status '4' is excluded in both
			// branches, since the explicit-status branch below also appends status<>'4'.
			sb.append(" and status <> '2' and status<>'4' and status<>'5' ");
		}
		/**
		 * 如果没选交易不要统计 退货的单子
		 */
		if(StringUtils.isBlank(sellType)){
			// With sellType blank, sellType '2' rows never reach the sums, so their negation only
			// takes effect when sellType "2" is passed; for example, two such rows with costAmount
			// 10 and 5 give -15.
			sb.append(" and sellType <> '2'");
		}
		
		params.add(sellerId);
		if (StringUtils.isNotBlank(employeeId)) {
			sb.append(" and  employeeId=?");
			params.add(employeeId);
		}
		
		if (StringUtils.isNotBlank(sellType)) {
			sb.append(" and sellType=?");
			params.add(sellType);
		}
		
		if (StringUtils.isNotBlank(status)) {
			sb.append(" and status=? and status<>'4' ");
			params.add(status);
		}
		// Same length rule as loadSellInfos: both bounds longer than 12 characters compare to the
		// second, otherwise by day; null bounds throw NullPointerException.
		if (startTime.length() > 12 && endTime.length() > 12) {
			sb.append(" and ((date_format(sellTime,'%Y-%m-%d %H:%i:%S') >=? and date_format(sellTime,'%Y-%m-%d %H:%i:%S') <= ?))");
		}else{
			sb.append(" and ((date_format(sellTime,'%Y-%m-%d') >=? and date_format(sellTime,'%Y-%m-%d') <= ?))");
		}
		params.add(startTime);
		params.add(endTime);
		//导入界面查询代码处理
		if(StringUtils.isNotBlank(payType)){
			if("-1".equals(payType)){
				// The subquery repeats the sellerId placeholder, so a second copy is added to keep
				// the positional count in step.
				sb.append(" and payType in(select id from WpSellerPayTypeEntity where sellerId=? and status='1') ");
				params.add(sellerId);
			}else if(",".equals(payType)){
				sb.append(" and payType like '%" + payType + "%' ");
			}else{
				sb.append(" and payType=? ");
				params.add(payType);
			}
		}
		// An aggregate with no GROUP BY returns one row, so when nothing matches the result is
		// normally a row of null sums; null is returned only for an empty list.
		List<Object[]> list = queryHql(querySql+sb.toString(), params.toArray());
		
		return list.size() > 0 ? list.get(0) : null;
	}
	
	/**
	 * 根据检索条件统计交易
	 */
	public Object[] countTotalSelltwo(String employeeId, String startTime, String endTime, String sellType, String status, String userName, String mobile) {
		
		//获得月份
		String month = getMonth(startTime);
		
		// Thirteen columns, the first thirteen of countTotalSell in the same order and with the
		// same sign rules.
		String querySql = " select "
					+ "    sum(case when status='2' then -sellAmount else sellAmount end) as sellAmount, "
					+ "    sum(case when sellType='2' then -costAmount else costAmount end) as costAmount, "
					+ "    sum(case when sellType='2' then -timepayAmount else timepayAmount end) as timepayAmount, "
					+ " sum(case when sellType='2' then -alipayAmount else alipayAmount end), "
					+ " sum(case when sellType='2' then -cashAmount else cashAmount end), "
					+ " sum(case when sellType='2' then -commodityNum else commodityNum end), "
					+ " sum(case when status='2' then -gainAmount else gainAmount end), "
					+ " sum(case when sellType='2' then -totalAmount else totalAmount end), "
					+ " sum(case when sellType='2' then -teaAmount else teaAmount end), "		
					+ " sum(case when sellType='2' then -wxpayAmount else wxpayAmount end), "		
					+ " sum(case when sellType='2' then -unionpayAmount else unionpayAmount end), "
					+ " sum(case when sellType='2' then -pointspayAmount else pointspayAmount end), "
					+ " sum(case when status='2' then -prepayAmount else prepayAmount end) "
					+ " from WpSellInfo"+month+"Entity";
		List params = new ArrayList();

		// No seller condition, so without userName or mobile the totals span all sellers.
		StringBuffer sb = new StringBuffer(" where COALESCE(isDeleted,'0')='0'");

		/**
		 * 如果没选状态不要统计 已取消的单子
		 */
		if(StringUtils.isBlank(status)){
			// Unlike countTotalSell, a blank status here excludes only status '2'.
			sb.append(" and status <> '2'");
		}
		/**
		 * 如果没选交易不要统计 退货的单子
		 */
		if(StringUtils.isBlank(sellType)){
			sb.append(" and sellType <> '2'");
		}
		
		if (StringUtils.isNotBlank(employeeId)) {
			sb.append(" and  employeeId=?");
			params.add(employeeId);
		}
		
		if (StringUtils.isNotBlank(sellType)) {
			sb.append(" and sellType=?");
			params.add(sellType);
		}
		
		if (StringUtils.isNotBlank(status)) {
			sb.append(" and status=?");
			params.add(status);
		}

		// 状态为1时按结束时间查询
		if(StringUtils.isNotBlank(status)&&status.equals("1")){
			if (!StringUtils.isBlank(startTime)) {
				sb.append(" and date_format(endTime,'%Y-%m-%d')>=?");
				params.add(startTime);
			}
			if (!StringUtils.isBlank(endTime)) {
				sb.append(" and date_format(endTime,'%Y-%m-%d')<=?");
				params.add(endTime);
			}
		}else{
			sb.append(" and ((date_format(sellTime,'%Y-%m-%d') >=? and date_format(sellTime,'%Y-%m-%d') <= ?) or (date_format(endTime,'%Y-%m-%d') >=? and date_format(endTime,'%Y-%m-%d') <= ?))");
			params.add(startTime);
			params.add(endTime);
			params.add(startTime);
			params.add(endTime);
		}
		
		if(StringUtils.isNotBlank(userName) || StringUtils.isNotBlank(mobile)){
			// Placed last because its two parameters are the last ones in params; both are wrapped
			// as "%value%".
			sb.append(" and sellerId in (select r.id from WpSeller r where r.userName like ? and r.mobile like ?)");
			params.add("%"+userName+"%");
			params.add("%"+mobile+"%");
		}
		
		List<Object[]> list = queryHql(querySql+sb.toString(), params.toArray());
		
		return list.size() > 0 ? list.get(0) : null;
	}
	
	
	
	
	/**
	 * 根据检索条件加载会员交易列表带翻页功能
	 */
	public PagedList loadSellerCustomerSellInfos(PagedList pagedList,
			String sellerId, String sellerCustomerId, String startTime, String endTime) throws Exception {
		//获得月份
		String month = getMonth(startTime);
		
		// NULLIF turns an empty sellerCustomerId into null, and a null never satisfies <>'', so
		// only sales with a non-empty customer id are listed, newest sellTime first.
		String queryHql = "from WpSellInfo"+month+"Entity r "
				+ " where  sellerId=:sellerId and  NULLIF(r.sellerCustomerId,'')<>'' [and r.sellerCustomerId=:sellerCustomerId] [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] "+" order by r.sellTime desc";
		String countHql = "select count(r) from WpSellInfo"+month+"Entity r "
				+ "where sellerId=:sellerId and NULLIF(r.sellerCustomerId,'')<>'' [and r.sellerCustomerId=:sellerCustomerId]  [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("sellerCustomerId", sellerCustomerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		
		// Same emptiness pre-check as loadSellInfoByUserName: an empty result returns the caller's
		// pagedList unchanged.
		int i = getList(qm).size();
		
		if(i<1){
			return pagedList;
		}else{
			return this.getPagedList(pagedList, qm);
		}
	}
		
	/**
	 * 根据检索条件加载交易列表带翻页功能
	 */
	public PagedList loadSellInfosEmployee(PagedList pagedList,
			String sellerId, String id, String employeeId, String startTime, String endTime, String sellType, String status) throws Exception {
		
		// sellType and employeeId are not parameters. Their text is spliced into the HQL as
		// written, so callers pass either an empty string or a complete clause beginning with "
		// and ", and a null would insert the word null. Only the base WpSellInfoEntity is queried,
		// with no month routing.
		String queryHql = "from WpSellInfoEntity r "
				+ " where  sellerId=:sellerId "+sellType
				+ " [and id=:id] "+employeeId+" [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] "
				+ "[and r.status=:status] "
				+ " order by r.sellTime desc";
		// The count query must carry the same spliced fragments so the total matches the listed
		// rows.
		String countHql = "select count(r) from WpSellInfoEntity r "
				+ "where sellerId=:sellerId "+sellType
				+ " [and id=:id] "+employeeId+" [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] "
				+ "[and r.status=:status] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("id", id);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("status", status);
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * 根据检索条件加载交易列表带翻页功能
	 */
	public PagedList loadSellInfosHelper(PagedList pagedList,
			String sellerId, String id, String saleId, String startTime, String endTime, String sellType, String status) throws Exception {
		
		// Same layout as loadSellInfosEmployee, with saleId as the spliced clause text in place of
		// employeeId.
		String queryHql = "from WpSellInfoEntity r "
				+ " where  sellerId=:sellerId "+sellType
				+ " [and id=:id] "+saleId+" [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] "
				+ "[and r.status=:status] "
				+ " order by r.sellTime desc";
		String countHql = "select count(r) from WpSellInfoEntity r "
				+ "where sellerId=:sellerId "+sellType
				+ " [and id=:id] "+saleId+" [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] "
				+ "[and r.status=:status] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("id", id);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("status", status);
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * 根据检索条件加载交易列表带翻页功能
	 */
	public PagedList loadSellInfosWaiter(PagedList pagedList,
			String sellerId, String id, String waiterId, String startTime, String endTime, String sellType, String status) throws Exception {
		
		// Same layout again, with waiterId as the spliced clause text.
		String queryHql = "from WpSellInfoEntity r "
				+ " where  sellerId=:sellerId "+sellType
				+ " [and id=:id] "+waiterId+" [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] "
				+ "[and r.status=:status] "
				+ " order by r.sellTime desc";
		String countHql = "select count(r) from WpSellInfoEntity r "
				+ "where sellerId=:sellerId "+sellType
				+ " [and id=:id] "+waiterId+" [and date_format(r.sellTime,'%Y-%m-%d') >= :startTime] [and date_format(r.sellTime,'%Y-%m-%d') <= :endTime] "
				+ "[and r.status=:status] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("id", id);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("status", status);
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * 检查选择的交易是否属于本商户
	 */
	public boolean checkSellInfoUnique(String sellerId, String id) throws Exception {
		boolean result = false;

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Native SQL: the inner select finds WP_SELL_INFO rows with this id owned by sellerId, and
		// the outer count(*) counts them.
		qm.setQuerySql("select count(*)  from WP_SELL_INFO where id in ( select id from WP_SELL_INFO where seller_Id=:sellerId and id = :id)");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("id", id);

		// count(*) comes back as a driver-dependent numeric type, so it is read through toString
		// and parsed rather than cast.
		int count = Integer.valueOf(this.getList(qm).get(0).toString());

		// The result is true only when no WP_SELL_INFO row has this id for this seller, and false
		// when one does.
		if (count == 0) {
			result = true;
		}

		return result;
	}
	
	/**
	 * 检查选择交易的交易明细中信息是否属于本商户
	 */
	public boolean checkSellDetailUnique(String sellerId, String id) throws Exception {
		boolean result = false;

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Same check, run against wp_sell_detail.
		qm.setQuerySql("select count(*)  from wp_sell_detail where id in ( select id from wp_sell_detail where seller_Id=:sellerId and id = :id)");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("id", id);

		int count = Integer.valueOf(this.getList(qm).get(0).toString());

		if (count == 0) {
			result = true;
		}

		return result;
	}
	
	/**
	 * 根据ID返回[商家单据]信息
	 */
	public WpSellInfoEntity getSellInfoById(String id) {
		// HibernateTemplate.get returns null when no row has this id.
		return (WpSellInfoEntity) this.getHibernateTemplate().get(WpSellInfoEntity.class, id);
	}
	/**
	 * 根据ID返回[商家交易单据详情]信息
	 */
	public WpSellDetailEntity getSellDetailById(String id){
		// Also null when no detail has this id.
		return (WpSellDetailEntity) this.getHibernateTemplate().get(WpSellDetailEntity.class,id);
	}
	
	/**
	 * 根据交易id返回交易详细
	 * @param id
	 * @return
	 */
	public List<SellInfoVo> getSellDetailId(String id){
		// Constructor expression: SellInfoVo needs a two-argument constructor that accepts these
		// sums. Each sum multiplies the per-unit amount by sellNum; for example, 3 units with
		// discountAmount 2.5 contribute 7.5.
		return this.queryHql("select new com.pelronex.subsystem.common.vo.SellInfoVo( "
				+ "sum(r.sellNum*r.discountAmount) as sumDiscountAmount, "
				+ "sum(r.sellNum*r.discountNotAmount) as  sumDiscountNotAmount " + ") "
				+ " from WpSellDetailEntity r where r.sellId = ? ", new Object[]{id});
	}
	
	
	
	/**
	 * 根据交易明细id检查是否存在此id明细
	 * @param detailId
	 * @return
	 */
	public boolean checkSellerDetailIsExist(String detailId){
		String sql = "select count(*) from WpSellDetailEntity s where s.id = ?";
		Query query= this.getSession().createQuery(sql);
		query.setString(0, detailId);
		
		// An HQL count(*) returns a Long, hence the cast; the result is true when at least one
		// detail row has this id.
		if((Long)query.uniqueResult() > 0){
			return true;
		}
		return false;
	}
	
	
	/**
	 * 根据接口中传来的交易明细id修改数据库中的交易明细
	 * @param detail
	 */
	public void updateSellDetail(WpSellDetailEntity detail){
		
		// The stored row is loaded and the listed fields are copied onto it. Any field not copied
		// here, such as discountAmount and discountNotAmount, keeps its stored value, and if no
		// row has detail's id nothing is saved.
		WpSellDetailEntity sellDetail = (WpSellDetailEntity)this.getSession().get(WpSellDetailEntity.class, detail.getId());
		if(sellDetail != null){
			sellDetail.setBarCode(detail.getBarCode());
			sellDetail.setCommodityId(detail.getCommodityId());
			sellDetail.setCommodityInfo(detail.getCommodityInfo());
			sellDetail.setCommodityName(detail.getCommodityName());
			sellDetail.setCommodityPrice(detail.getCommodityPrice());
			sellDetail.setCommodityTypeId(detail.getCommodityTypeId());
			sellDetail.setCostAmount(detail.getCostAmount());
			sellDetail.setCostPrice(detail.getCostPrice());
			sellDetail.setDiscount(detail.getDiscount());
			sellDetail.setExpectedTime(detail.getExpectedTime());
			sellDetail.setGainAmount(detail.getGainAmount());
			sellDetail.setHandoverId(detail.getHandoverId());
			sellDetail.setOpenId(detail.getOpenId());
			sellDetail.setParentCommodityId(detail.getParentCommodityId());
			sellDetail.setParentCommodityTypeId(detail.getParentCommodityTypeId());
			sellDetail.setUnionId(detail.getUnionId());
			sellDetail.setTypeName(detail.getTypeName());
			sellDetail.setType(detail.getType());
			sellDetail.setTotalAmount(detail.getTotalAmount());
			sellDetail.setSellTime(detail.getSellTime());
			sellDetail.setSellPrice(detail.getSellPrice());
			sellDetail.setSellNum(detail.getSellNum());
			sellDetail.setSellId(detail.getSellId());
			sellDetail.setSellerId(detail.getSellerId());
			sellDetail.setSellAmount(detail.getSellAmount());
			sellDetail.setSaleScale(detail.getSaleScale());
			sellDetail.setRemarkIds(detail.getRemarkIds());
			sellDetail.setRemark(detail.getRemark());
			sellDetail.setParentSellerId(detail.getParentSellerId());
			// saveEntity persists the managed instance loaded above, not the detail argument.
			this.saveEntity(sellDetail);
		}
	}
	
	
	/**
	 * 根据交易id删除交易
	 */
	public void deleteSellInfoById(String id) {
		// A bulk HQL delete does not cascade, so the sale's detail rows are left to
		// deleteSellDetailBySellId.
		this.executeHql(" delete from WpSellInfoEntity where id = ? ", new Object[] { id });
	}

	/**
	 * 根据id列表删除商家交易列表
	 */
	public void deleteSellInfoByIds(List<String> ids) {
		// A null or empty list does nothing, which also avoids issuing an empty "in ()".
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : ids) {
				sb.append(",?");
			}
			// For three ids the loop builds ",?,?,?", and removing the first character leaves
			// "?,?,?", one placeholder per id in list order.
			sb.deleteCharAt(0);
			this.executeSql("delete from WP_SELL_INFO  where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	/**
	 * 删除交易下不在id列表中的交易明细
	 */
	public void deleteSellDetailNotByIds(String SellInfoId,List<String> ids) {
		// With a null or empty list nothing is deleted, rather than every detail of the sale.
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : ids) {
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			// sellInfoId is put at index 0 to match SELL_ID=?, which comes before the placeholders
			// for the kept ids.
			List params = new ArrayList(ids);
			params.add(0, SellInfoId);
			this.executeSql("delete from WP_SELL_DETAIL  where SELL_ID=? and id not in ("+sb.toString()+")", params.toArray());
		}
	}
	
	/**
	 * 根据交易id删除交易明细
	 */
	public void deleteSellDetailBySellId(String sellId) {
		// Removes every detail row whose sellId matches, whatever its other fields.
		this.executeHql(" delete from WpSellDetailEntity  where sellId = ? ", new Object[] { sellId });
	}

	/**
	 * 根据检索条件统计日报的各项数字
	 */
	public Object[] getWpSellInfoDailyReport(String sellerId,String startTime,String endTime){
		
		//获得月份
		String month = getMonth(startTime);
		// Native SQL names tables directly: "00" and a blank month map to the base Wp_Sell_Info
		// table, while a month such as "07" becomes the suffix "_07", giving Wp_Sell_Info_07.
		if(StringUtils.isNotBlank(month)){
			if(month.equals("00")){
				month = "";
			}else{
				month = "_" + month;
			}
		}
		String startSql = "";
		String endSql = "";
		List params = new ArrayList();
		params.add(sellerId);
		// Each bound is optional and filters on end_Time; a value longer than 12 characters
		// compares to the second, otherwise by day, and the placeholder and its value are added
		// together.
		if(!StringUtil.isEmpty(startTime)){
			if(startTime.length() > 12){
				startSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') >= ?";
			}else{
				startSql = " and date_format(end_Time,'%Y-%m-%d') >= ?";
			}
			params.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			if(endTime.length() > 12){
				endSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') <= ?";
			}else{
				endSql = " and date_format(end_Time,'%Y-%m-%d') <= ?";
			}
			params.add(endTime);
		}
		
		// Fifteen COALESCE-wrapped columns in the order selected, so an empty range gives zeros
		// instead of nulls; only rows with sell_Type '0' or '1' and status '1' or '2' are counted.
		List<Object[]> list = this.querySql(" select COALESCE(sum(sell_Amount),0) sell_Amount, COALESCE(sum(gain_Amount),0) gain_Amount, "
				+ "COALESCE(count(id),0) totalNum, COALESCE(sum(cash_Amount),0) cash_Amount, COALESCE(sum(unionpay_Amount),0) unionpay_Amount, "
				+ "COALESCE(sum(alipay_Amount),0) alipay_Amount, COALESCE(sum(wxpay_Amount),0) wxpay_Amount, "
				+ "COALESCE(sum(prepay_Amount),0) prepay_Amount, COALESCE(sum(timepay_amount),0) timepay_amount,COALESCE(sum(total_Amount),0) total_Amount, "
				+ " COALESCE(sum(alipay_online_amount),0) alipay_online_amount, COALESCE(sum(wxpay_online_amount),0) wxpay_online_amount, "
				+ "COALESCE(sum(Custom_amount),0) Custom_amount, "
				+ " COALESCE(sum(meituan_amount),0) meituan_amount, "
				+ " COALESCE(sum(free_amount),0) free_amount "
				+ " from Wp_Sell_Info"+month+" "
				+ " where sell_Type in('0','1') and status in('1','2') and seller_Id=? and COALESCE(is_deleted,'0')='0' "+startSql+""+endSql , params.toArray());
		// Returns the single aggregate row, or null only if the query returns no rows at all.
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
	
	/*
	 * 根据检索条件统计日报的各项数字到总店
	 */
	public Object[] getWpSellInfoDailyReportToMain(String sellerId,String time,String identify){
	
		// identify "0" or "2" matches one end_Time day, so time must be yyyy-MM-dd; any other
		// identify matches a whole month, with time as yyyy-MM. A blank time drops the date filter
		// entirely.
		String startSql = "";
		String endSql = "";
		List params = new ArrayList();
		params.add(sellerId);
		if(!StringUtil.isEmpty(time)){
			if("0".equals(identify) || "2".equals(identify)){
				startSql = " and date_format(end_Time,'%Y-%m-%d') = ?";
			}else{
				startSql = " and date_format(end_Time,'%Y-%m') = ?";
			}
			params.add(time);
		}
		
		
		// Four columns (sell amount, gain amount, order count and total amount) for status '1'
		// only, always from the base Wp_Sell_Info table.
		List<Object[]> list = this.querySql(" select COALESCE(sum(sell_Amount),0) sell_Amount, COALESCE(sum(gain_Amount),0) gain_Amount, "
				+ "COALESCE(count(id),0) totalNum,COALESCE(sum(total_Amount),0) total_Amount from Wp_Sell_Info "
				+ " where sell_Type in('0','1') and COALESCE(is_deleted,'0')='0' and status = '1' and seller_Id=? "+startSql, params.toArray());
		
		if (list.size() > 0) {
			
			return list.get(0);
			
		} else {
			
			return null;
		}
		
	}
	
	/**
	 * 汇总日报
	 * @param sellerId
	 * @param time
	 * @return
	 */
	public Object[] getWpSellInfoDailyReportMain(String sellerId,String time,String identify){
		
		// Same date rule as getWpSellInfoDailyReportToMain.
		String startSql = "";
		List params = new ArrayList();
		params.add(sellerId);
		if(!StringUtil.isEmpty(time)){
			if("0".equals(identify) || "2".equals(identify)){
				startSql = " and date_format(end_Time,'%Y-%m-%d') = ?";
			}else{
				startSql = " and date_format(end_Time,'%Y-%m') = ?";
			}
			params.add(time);
		}
		
		// Twelve COALESCE-wrapped columns over the base table for status '1' or '2', the first
		// twelve of getWpSellInfoDailyReport in the same order.
		List<Object[]> list = this.querySql(" select COALESCE(sum(sell_Amount),0) sell_Amount, COALESCE(sum(gain_Amount),0) gain_Amount, "
				+ "COALESCE(count(id),0) totalNum, COALESCE(sum(cash_Amount),0) cash_Amount, COALESCE(sum(unionpay_Amount),0) unionpay_Amount, "
				+ "COALESCE(sum(alipay_Amount),0) alipay_Amount, COALESCE(sum(wxpay_Amount),0) wxpay_Amount, "
				+ "COALESCE(sum(prepay_Amount),0) prepay_Amount, COALESCE(sum(timepay_amount),0) timepay_amount,COALESCE(sum(total_Amount),0) total_Amount, "
				+ " COALESCE(sum(alipay_online_amount),0) alipay_online_amount, COALESCE(sum(wxpay_online_amount),0) wxpay_online_amount "
				+ " from Wp_Sell_Info "
				+ " where sell_Type in('0','1') and status in('1','2') and seller_Id=? and COALESCE(is_deleted,'0')='0' "+startSql, params.toArray());
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 上机金额和总单数 统计
	 * @param sellerId
	 * @return
	 */
	public List getCounterSeting(String sellerId, String time,String status, String identify){
		String sql = "";
		// identify "1" matches a month (time as yyyy-MM) and anything else a day (yyyy-MM-dd); the
		// time placeholder is always present, so time is required.
		if("1".equals(identify)){
			sql = " and date_format(end_Time,'%Y-%m') = ? ";
		}else{
			sql = " and date_format(end_Time,'%Y-%m-%d') = ? ";
		}
		// status "2" selects rows with status '2'; any other value, including null, selects rows
		// with sell_type '2' instead.
		if("2".equals(status)){
			sql+=" and status = '2' ";
		}else{
			sql+=" and sell_type = '2'";
		}
		// Returns a list holding one [sum of sell_Amount, row count] row.
		List list = this.querySql("select COALESCE(sum(sell_Amount),0),count(id) sell_Amount from Wp_Sell_Info "
				+ " where seller_Id = ? and COALESCE(is_deleted,'0')='0' "+sql, new Object[]{sellerId, time});
		return list;
	}
	
	/**
	 * 根据交易结束时间返回交易列表
	 * @param sellerId
	 * @param time yyyy-MM-dd
	 * @return
	 */
	public List getSellInfoByTime(String sellerId, String time) {
		
		// Sales completed on the given day by endTime, excluding soft-deleted ones, newest
		// sellTime first.
		List<WpSellInfoEntity> list = this.queryHql(
				"from WpSellInfoEntity s " + " where s.sellerId=? and date_format(endTime,'%Y-%m-%d') = ? and COALESCE(isDeleted,'0')='0' order by sellTime desc", new Object[] { sellerId, time });
		
		return list;
	}	
	
	
	/**
	 * 判断交易单据是否处于指定状态
	 * @throws Exception 
	 */
	public boolean isEexistCompleteSellInfo(String id,String status) throws Exception {
		boolean result = false;

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Native count of rows with this id in exactly this status; the result is true when at
		// least one exists.
		qm.setQuerySql("select count(*)  from WP_SELL_INFO where id = :id and status=:status");
		qm.addQueryParamer("id", id);
		qm.addQueryParamer("status", status);

		int count = Integer.valueOf(this.getList(qm).get(0).toString());
		if (count > 0) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 退货额统计
	 */
	public Object[] getWpSellInfoDailyReturnGoodsReport(String sellerId,String startTime,String endTime){
		
		
		//获得月份
		String month = getMonth(startTime);
		// Same month-to-table mapping as getWpSellInfoDailyReport.
		if(StringUtils.isNotBlank(month)){
			if(month.equals("00")){
				month = "";
			}else{
				month = "_" + month;
			}
		}
		
		String startSql = "";
		String endSql = "";
		List params = new ArrayList();
		params.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			if(startTime.length() > 12){
				startSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') >= ?";
			}else{
				startSql = " and date_format(end_Time,'%Y-%m-%d') >= ?";
			}
			params.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			if(endTime.length() > 12){
				endSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') <= ?";
			}else{
				endSql = " and date_format(end_Time,'%Y-%m-%d') <= ?";
			}
			params.add(endTime);
		}
		
		// Ten columns over rows with sell_Type '2' and status '0' or '1'; count(commodity_Num)
		// counts rows whose commodity_Num is not null, not the item quantity.
		List<Object[]> list = this.querySql(" select COALESCE(sum(sell_Amount),0) sell_Amount, COALESCE(sum(gain_Amount),0) gain_Amount, "
				+ "COALESCE(count(commodity_Num),0) totalNum, COALESCE(sum(cash_Amount),0) cash_Amount, COALESCE(sum(unionpay_Amount),0) unionpay_Amount, "
				+ "COALESCE(sum(alipay_Amount),0) alipay_Amount, COALESCE(sum(wxpay_Amount),0) wxpay_Amount, "
				+ "COALESCE(sum(prepay_Amount),0) prepay_Amount, COALESCE(sum(timepay_amount),0) timepay_amount, "
				+ "COALESCE(sum(Custom_amount),0) Custom_amount "
				+ " from Wp_Sell_Info"+month+" "
				+ " where sell_Type='2' and status in('0','1') and seller_Id=? and COALESCE(is_deleted,'0')='0' "+startSql+""+endSql , params.toArray());
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 反结账额统计
	 */
	public Object[] getWpSellInfoDailyReverseReport(String sellerId,String startTime,String endTime) {
		
		//获得月份
		String month = getMonth(startTime);
		if(StringUtils.isNotBlank(month)){
			if(month.equals("00")){
				month = "";
			}else{
				month = "_" + month;
			}
		}
		
		String startSql = "";
		String endSql = "";
		List params = new ArrayList();
		params.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			if(startTime.length() > 12){
				startSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') >= ?";
			}else{
				startSql = " and date_format(end_Time,'%Y-%m-%d') >= ?";
			}
			params.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			if(endTime.length() > 12){
				endSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') <= ?";
			}else{
				endSql = " and date_format(end_Time,'%Y-%m-%d') <= ?";
			}
			params.add(endTime);
		}
		
		// Thirteen COALESCE-wrapped columns in the order selected, over rows with status '2'.
		List<Object[]> list = this.querySql(" select COALESCE(sum(sell_Amount),0) sell_Amount, COALESCE(sum(gain_Amount),0) gain_Amount, "
				+ "COALESCE(count(commodity_Num),0) totalNum, COALESCE(sum(cash_Amount),0) cash_Amount, COALESCE(sum(unionpay_Amount),0) unionpay_Amount, "
				+ "COALESCE(sum(alipay_Amount),0) alipay_Amount, COALESCE(sum(wxpay_Amount),0) wxpay_Amount, "
				+ "COALESCE(sum(prepay_Amount),0) prepay_Amount, COALESCE(sum(timepay_amount),0) timepay_amount, "
				+ "COALESCE(sum(Custom_amount),0) Custom_amount, "
				+ "COALESCE(sum(alipay_online_amount),0) alipay_online_amount, COALESCE(sum(wxpay_online_amount),0) wxpay_online_amount, "
				+ "COALESCE(sum(free_amount),0) free_amount "   //免单金额
				+ " from Wp_Sell_Info"+month+" "
				+ " where  status='2' and seller_Id=? and COALESCE(is_deleted,'0')='0' "+startSql+""+endSql , params.toArray());
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 退款额统计
	 */
	public Object[] getWpSellInfoDailyRefundReport(String sellerId,String startTime,String endTime) {
		
		//获得月份
		String month = getMonth(startTime);
		if(StringUtils.isNotBlank(month)){
			if(month.equals("00")){
				month = "";
			}else{
				month = "_" + month;
			}
		}
		
		String startSql = "";
		String endSql = "";
		List params = new ArrayList();
		params.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			if(startTime.length() > 12){
				startSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') >= ?";
			}else{
				startSql = " and date_format(end_Time,'%Y-%m-%d ') >= ?";
			}
			params.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			if(endTime.length() > 12){
				endSql = " and date_format(end_Time,'%Y-%m-%d %H:%i:%S') <= ?";
			}else{
				endSql = " and date_format(end_Time,'%Y-%m-%d') <= ?";
			}
			params.add(endTime);
		}
		
		// Eleven COALESCE-wrapped columns in the order selected, over rows with status '5'.
		List<Object[]> list = this.querySql(" select COALESCE(sum(sell_Amount),0) sell_Amount, COALESCE(sum(gain_Amount),0) gain_Amount, "
				+ "COALESCE(count(commodity_Num),0) totalNum, COALESCE(sum(cash_Amount),0) cash_Amount, COALESCE(sum(unionpay_Amount),0) unionpay_Amount, "
				+ "COALESCE(sum(alipay_Amount),0) alipay_Amount, COALESCE(sum(wxpay_Amount),0) wxpay_Amount, "
				+ "COALESCE(sum(prepay_Amount),0) prepay_Amount, COALESCE(sum(timepay_amount),0) timepay_amount, "
				+ "COALESCE(sum(Custom_amount),0) Custom_amount, "
				+ "COALESCE(sum(wxpay_online_amount),0) wxpay_online_amount "
				+ " from Wp_Sell_Info"+month+" "
				+ " where  status='5' and seller_Id=? and COALESCE(is_deleted,'0')='0' "+startSql+""+endSql, params.toArray());
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 充值额统计
	 */
	public Object[] getWpSellInfoDailyRechargeReport(String sellerId,String startTime,String endTime) {
				
		// Reads wp_seller_preamount_trans rather than the sale tables. pre0 counts type '1' rows,
		// pre1 sums their amount and pre2 sums type '2' amounts; pre3 to pre8 split the type '1'
		// amount by pay_type '1', '3', '4', '5', '8' and '9'. Each column is COALESCE-wrapped, so
		// an empty range gives zeros.
		String sql = "select  COALESCE(sum(case when (type = '1') then 1 else 0 end),0) as pre0";
		sql = sql + ",COALESCE(sum(case when (type = '1') then amount else 0 end),0) as pre1 ";
		sql = sql + ",COALESCE(sum(case when (type = '2') then amount else 0 end),0) as pre2 ";
		sql = sql + ",COALESCE(sum(case when (type = '1' and pay_type='1') then amount else 0 end),0) as pre3 ";
		sql = sql + ",COALESCE(sum(case when (type = '1' and pay_type='3') then amount else 0 end),0) as pre4 ";
		sql = sql + ",COALESCE(sum(case when (type = '1' and pay_type='4') then amount else 0 end),0) as pre5 ";
		sql = sql + ",COALESCE(sum(case when (type = '1' and pay_type='5') then amount else 0 end),0) as pre6 ";
		sql = sql + ",COALESCE(sum(case when (type = '1' and pay_type='8') then amount else 0 end),0) as pre7 ";
		sql = sql + ",COALESCE(sum(case when (type = '1' and pay_type='9') then amount else 0 end),0) as pre8 ";
		sql = sql + "from wp_seller_preamount_trans  where seller_Id=?";
		List params = new ArrayList();
		params.add(sellerId);
		
		// The bounds filter on trans_date with the same length rule used by the other reports,
		// each value added right after its clause.
		if(!StringUtil.isEmpty(startTime)){
			if(startTime.length() > 12){
				sql = sql + " and date_format(trans_date,'%Y-%m-%d %H:%i:%S') >= ?";
			}else{
				sql = sql + " and date_format(trans_date,'%Y-%m-%d') >= ?";
			}
			params.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			if(endTime.length() > 12){
				sql = sql + " and date_format(trans_date,'%Y-%m-%d %H:%i:%S') <= ?";
			}else{
				sql = sql + " and date_format(trans_date,'%Y-%m-%d') <= ?";
			}
			params.add(endTime);
		}
				
		List<Object[]> list = this.querySql(sql, params.toArray());
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 检查会员在本商户下是否没有交易记录
	 */
	public boolean checkSellerCustomerSellInfo(String sellerId,
			String sellerCustomerId) {
		boolean result = false;

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The result is true when this customer has no wp_sell_info row under this seller; the
		// count does not test is_deleted, so soft-deleted sales also count.
		qm.setQuerySql("select count(*)  from wp_sell_info where SELLER_CUSTOMER_ID=:sellerCustomerId and SELLER_ID=:sellerId");
		qm.addQueryParamer("sellerCustomerId", sellerCustomerId);
		qm.addQueryParamer("sellerId", sellerId);
		
		int count = Integer.valueOf(this.getList(qm).get(0).toString());

		if (count == 0) {
			result = true;
		}

		return result;
	}


	
	/**
	 * 根据时间查询每日交易额
	 */
	public PagedList loadSellAmountByTime(PagedList pagedList, String startTime, String endTime){
		
		// Pages WpSellerPayReportEntity rows whose sellDate day lies in the inclusive range,
		// newest first, with no seller condition.
		String queryHql = " "
				+ " from WpSellerPayReportEntity where DATE_FORMAT(sellDate, '%Y-%m-%d')>=:startTime and DATE_FORMAT(sellDate, '%Y-%m-%d')<= :endTime order by sellDate desc";
		String countHql = "select count(c) from WpSellerPayReportEntity c where DATE_FORMAT(sellDate, '%Y-%m-%d')>=:startTime and DATE_FORMAT(sellDate, '%Y-%m-%d')<= :endTime ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		
		return this.getPagedList(pagedList, qm);
	}
	/**
	 * 根据时间查询活跃度
	 */
	public int loadActiveSellers(String startTime) throws Exception {
		// The inner query groups the day's status '1' sales by seller_id, giving one row per
		// seller, and the outer count returns the number of such sellers.
		Query query = this.getSession().createSQLQuery("select count(c.id) from (select s.id from wp_sell_info s where s.status = '1' and date_format(s.sell_Time, '%Y-%m-%d') = ? group by s.seller_id ) as c");
		query.setParameter(0, startTime);
		
		// The cast assumes the native count comes back as a BigInteger.
		BigInteger count = (BigInteger)query.uniqueResult();
		
		return count.intValue();
	}
	
	
	public Map getActiveSeller(String startTime,String endTime){
		
		// Sums sell_amount per seller user_Name from Wp_Sell_Info_day over the inclusive day
		// range.
		String sql="select b.user_Name,sum(s.sell_amount) from Wp_Sell_Info_day s,wp_seller b WHERE s.seller_id=b.id "
				+ " and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') <= ? and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') >= ?  group by b.user_Name ";
		// The parameters run endTime then startTime because the <= bound comes first in the SQL.
		List  manu = this.querySql(sql, new Object[]{endTime,startTime});
		Map manuMap = new HashMap();
		// Each row becomes a map entry from user name to summed amount; a HashMap keeps no order.
		for(int i=0;i<manu.size();i++){
			Object[] cnt = (Object[]) manu.get(i);
			manuMap.put(cnt[0], cnt[1]);
		}
		return manuMap;
	}
	
	
	public Map getActivePaySeller(String sellDate,String name){

		// Nine sums for one seller name and day, read below by index; the casts to BigDecimal
		// assume decimal results from the driver.
		String sql="select sum(cash_amount),sum(prepay_amount),sum(unionpay_amount),sum(wxpay_amount),sum(alipay_amount),sum(timepay_amount),sum(pointspay_amount),"
				+ "sum(wxpay_online_amount),sum(alipay_online_amount) from Wp_Sell_Info_day s,wp_seller b WHERE s.seller_id=b.id "
				+ " and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') = ? and b.user_Name= ?  ";
		List  manu = this.querySql(sql, new Object[]{sellDate,name});
		Map manuMap = new HashMap();
		for(int i=0;i<manu.size();i++){
			Object[] cnt = (Object[]) manu.get(i);
			// Only non-null, non-zero sums get an entry, each under the label written below it.
			if(cnt[0]!=null&&(((BigDecimal) cnt[0]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("现金", cnt[0]);
			if(cnt[1]!=null&&(((BigDecimal) cnt[1]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("储值卡", cnt[1]);
			if(cnt[2]!=null&&(((BigDecimal) cnt[2]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("银联卡", cnt[2]);
			if(cnt[3]!=null&&(((BigDecimal) cnt[3]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("微信离线", cnt[3]);
			if(cnt[4]!=null&&(((BigDecimal) cnt[4]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("支付宝离线", cnt[4]);
			if(cnt[6]!=null&&(((BigDecimal) cnt[6]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("积分兑换", cnt[6]);
			//在线支付统计
			if(cnt[7]!=null&&(((BigDecimal) cnt[7]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("微信在线", cnt[7]);
			if(cnt[8]!=null&&(((BigDecimal) cnt[8]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("支付宝在线", cnt[8]);
		}
		//加上会员消费额
		String customSql="select s.pay_type,sum(s.pay_amount) from wp_seller_customer_pay_report s,wp_seller b WHERE s.seller_id=b.id "
				+ "and DATE_FORMAT(s.sell_date, '%Y-%m-%d') = ? and b.user_Name= ? ";
		List custom = this.querySql(customSql, new Object[]{sellDate,name});
		for(int i=0;i<custom.size();i++){
			Object[] cnt = (Object[]) custom.get(i);
			manuMap.put(cnt[0], cnt[1]);
		}
		return manuMap;
	}
	
	public Map getActivePayCntSeller(String sellDate,String name){
		
		// Same shape as getActivePaySeller, with counts in place of amounts at the same indexes
		// and under the same labels.
		String sql="select sum(cash_count),sum(prepay_count),sum(unionpay_count),sum(wxpay_count),sum(alipay_count),sum(timepay_count),sum(pointspay_count)"
				+ ",sum(wxpay_online_count),sum(alipay_online_count) from Wp_Sell_Info_day s,wp_seller b WHERE s.seller_id=b.id "
				+ " and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') = ? and b.user_Name= ?  ";
		List  manu = this.querySql(sql, new Object[]{sellDate,name});
		Map manuMap = new HashMap();
		for(int i=0;i<manu.size();i++){
			Object[] cnt = (Object[]) manu.get(i);
			if(cnt[0]!=null&&(((BigDecimal) cnt[0]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("现金", cnt[0]);
			if(cnt[1]!=null&&(((BigDecimal) cnt[1]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("储值卡", cnt[1]);
			if(cnt[2]!=null&&(((BigDecimal) cnt[2]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("银联卡", cnt[2]);
			if(cnt[3]!=null&&(((BigDecimal) cnt[3]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("微信离线", cnt[3]);
			if(cnt[4]!=null&&(((BigDecimal) cnt[4]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("支付宝离线", cnt[4]);
			if(cnt[6]!=null&&(((BigDecimal) cnt[6]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("积分兑换", cnt[6]);
			//在线支付统计
			if(cnt[7]!=null&&(((BigDecimal) cnt[7]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("微信在线", cnt[7]);
			if(cnt[8]!=null&&(((BigDecimal) cnt[8]).compareTo(new BigDecimal(0)))!=0)
				manuMap.put("支付宝在线", cnt[8]);
		}
		//加上会员消费次数
		String customSql="select s.pay_type,sum(s.pay_count) from wp_seller_customer_pay_report s,wp_seller b WHERE s.seller_id=b.id "
				+ "and DATE_FORMAT(s.sell_date, '%Y-%m-%d') = ? and b.user_Name= ? ";
		List custom = this.querySql(customSql, new Object[]{sellDate,name});
		for(int i=0;i<custom.size();i++){
			Object[] cnt = (Object[]) custom.get(i);
			manuMap.put(cnt[0], cnt[1]);
		}
		return manuMap;
	}
	
	
	
	

	
	/**
	 * 根据时间查询每日活跃客户的交易额
	 */
	public PagedList loadActiveSellAmountByTime(PagedList pagedList, String startTime, String endTime ,String ename,
			String mobile,String userName,String vbookerVersion,String vbossVersion){
		
		// Native SQL returning one row per seller and day, ordered by summed sell_amount
		// descending; callers read columns by position, with seller fields at 0 to 6 and the
		// summed sell_amount at 7.
		String queryHql = "select b.ename,b.user_Name,b.mobile,b.create_Date,b.status,b.trade_id,b.id,"
				+ "sum(s.sell_amount) as sumamount,sum(s.cash_amount),sum(s.prepay_amount),"
				+ "sum(s.unionpay_amount),sum(s.wxpay_amount),sum(s.alipay_amount),sum(s.timepay_amount),sum(s.pointspay_amount),"
				+ "sum(s.alipay_online_amount),sum(wxpay_online_amount),"
				+ "sum(timepay_Count),sum(alipay_Count),sum(cash_Count),sum(wxpay_Count),sum(unionpay_Count),"
				+ "sum(pointspay_Count),sum(prepay_Count),sum(wxpay_Online_Count),sum(alipay_Online_Count),"
				+ "b.phone_location,DATE_FORMAT(s.sell_Time, '%Y-%m-%d'),"
				+ "b.vbooker_version,b.vboss_version,"
				+ "sum(s.custom_count),sum(s.custom_amount), "
				+ "DATE_FORMAT(s.sell_Time, '%Y-%m-%d'),"
				+ "sum(s.meituan_count),sum(s.meituan_amount), "
				+ "sum(s.free_count),sum(s.free_amount) from Wp_Sell_Info_day s, wp_seller b WHERE s.seller_id=b.id "
				+ "[and b.ename like:ename ] [ and b.user_name like:userName ] "
				+ "[and b.mobile like:mobile] [ and b.vbooker_version like:vbookerVersion] "
				+ "[and b.vboss_version like:vbossVersion] "
				+ "[and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') <= :endTime] [ and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') >= :startTime ] "
				+ "[ and b.user_name like :userName ] "
				+ "group by b.ename,b.user_Name,b.mobile,b.create_Date,b.status,b.trade_id,b.id,b.phone_location,b.vbooker_version,b.vboss_version,DATE_FORMAT(s.sell_Time, '%Y-%m-%d') order by sum(s.sell_amount) desc ";
		// Counts the rows of a per-seller, per-day grouping in a derived table, so the page total
		// follows the grouped rows of queryHql rather than the raw sale rows.
		String countHql = "select count(c.user_name) from (select b.id,b.user_name,sum(s.sell_amount) from Wp_Sell_Info_day s," +
						"wp_seller b WHERE s.seller_id=b.id [ and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') <= :endTime] " +
						"[ and DATE_FORMAT(s.sell_Time, '%Y-%m-%d') >= :startTime] [and b.ename like:ename ] [ and b.user_name like:userName ] " +
						"[and b.mobile like:mobile] [ and b.vbooker_version like:vbookerVersion] [and b.vboss_version like:vbossVersion] group by b.id,b.user_name,DATE_FORMAT(s.sell_Time, '%Y-%m-%d') ) as c ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// Blank text filters are passed as "", and non-blank ones are wrapped as "%value%" for the
		// like clauses.
		qm.addQueryParamer("ename", StringUtils.isNotBlank(ename)?"%"+ename+"%":"");
		qm.addQueryParamer("userName", StringUtils.isNotBlank(userName)?"%"+userName+"%":"");
		qm.addQueryParamer("mobile", StringUtils.isNotBlank(mobile)?"%"+mobile+"%":"");
		qm.addQueryParamer("vbookerVersion", StringUtils.isNotBlank(vbookerVersion)?"%"+vbookerVersion+"%":"");
		qm.addQueryParamer("vbossVersion", StringUtils.isNotBlank(vbossVersion)?"%"+vbossVersion+"%":"");
		 
		return this.getPagedList(pagedList, qm);
	}
	
	
	/**
	 * 删除日期段内的交易单
	 */
	public boolean updateSellInfoByTime(String sellerId, String startTime, String endTime){
		
		try {
			// Soft delete: the seller's rows whose sell_Time day lies in the inclusive range get
			// is_Deleted '1', so queries that test COALESCE(is_deleted,'0')='0' stop returning
			// them. Any exception is caught and reported as false.
			this.executeSql("update WP_SELL_INFO set is_Deleted = '1' "
					+ "where seller_id = ? and DATE_FORMAT(sell_Time, '%Y-%m-%d') >= ? and DATE_FORMAT(sell_Time, '%Y-%m-%d') <= ?", 
					new Object[]{sellerId, startTime, endTime});
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 根据条件查询跟踪明细
	 */
	public List loadSellerTicketsByCond(String sellerId, String employeeId, String sellType, String status, String startTime, String endTime,String payType,String isReverse){
		
		String sqlCond = "";
		List params = new ArrayList();
		params.add(sellerId);
		
		// Positional parameters follow clause order: sellerId, each non-empty optional filter, the
		// two time bounds, then any payType parameter.
		if(!StringUtil.isEmpty(employeeId)){
			sqlCond += " and r.employeeId=? ";
			params.add(employeeId);
		}
		if(!StringUtil.isEmpty(sellType)){
			sqlCond += " and r.sellType=? ";
			params.add(sellType);
		}
		if(!StringUtil.isEmpty(status)){
			sqlCond += " and r.status=?";
			params.add(status);
		}
		// Always compares to the second, so startTime and endTime must be full yyyy-MM-dd HH:mm:ss
		// values; a date-only endTime sorts before every time on that day and so excludes it.
		sqlCond += " and ((date_format(r.sellTime,'%Y-%m-%d %H:%i:%S') >=? and date_format(r.sellTime,'%Y-%m-%d %H:%i:%S') <= ?))";
		params.add(startTime);
		params.add(endTime);


			//导入界面查询代码处理
			if(StringUtils.isNotBlank(payType)){
				if("-1".equals(payType)){
					// Same payType handling as loadSellInfos, with sellerId added again for the
					// subquery's placeholder.
					sqlCond += " and r.payType in(select id from WpSellerPayTypeEntity where sellerId=? and status='1') ";
					params.add(sellerId);
				}else if(",".equals(payType)){
					sqlCond += " and r.payType like '%" + payType + "%' ";
				}else{
					sqlCond += " and r.payType=? ";
					params.add(payType);
				}
			}
			
			//获得月份
			String month = getMonth(startTime);
				// Uses the month-routed entity; unlike the paged list queries, it does not test
				// isDeleted, and it orders by sellTime ascending.
				String queryHql = "from WpSellInfo"+month+"Entity r "
					+ " where r.sellerId=? and r.status!='4' "+sqlCond+" "
					+ " order by r.sellTime";
			return this.queryHql(queryHql, params.toArray());
	}
	

	public int getSellInfoMonthDataCount(Date date) {
		// Counts wp_sell_info rows whose sell_time falls in the calendar month of date, from the
		// first of that month inclusive to the first of the next month exclusive. Calendar.add
		// carries the year, so for a December date the upper bound is the first of January of the
		// next year.
		String preYearMonthStr = (new SimpleDateFormat("yyyy-MM")).format(date);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, 1);
		String thisYearMonthStr = (new SimpleDateFormat("yyyy-MM")).format(cal.getTime());
		// Both bounds are built from SimpleDateFormat output rather than caller text, which is why
		// the SQL binds no parameters.
		String queryCount = " SELECT count(*) FROM wp_sell_info r WHERE r.sell_time >= '" + preYearMonthStr + "-01 00:00:00' and r.sell_time < '" + thisYearMonthStr + "-01 00:00:00' ";
		int dataCount = this.querySqlSingleIntValue(queryCount, new Object[] {});
		return dataCount;
	}
	
}
