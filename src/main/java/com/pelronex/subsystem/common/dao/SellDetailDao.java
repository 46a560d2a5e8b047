/*
 * Reads and aggregates sales detail records for a seller, mixing HQL over mapped entities with
 * native SQL over the wp_sell_detail, wp_sell_info and report tables. getMonth turns a start date
 * into a month code that picks the table or entity variant. Native queries map 00 to the base
 * tables and other months to a suffix such as _07, while the HQL queries splice the code straight
 * into the entity name. Paged methods fill a QueryModel with a row query, a matching count query
 * and named parameters, then hand it to the inherited getPagedList. The unpaged and summary
 * methods collect positional ? values, whose order must track the appended clauses, and call
 * querySql.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellDetailEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean typed on WpSellDetailEntity for the inherited generic operations, though
 * most queries here name their tables or entities explicitly.
 */
@Repository
public class SellDetailDao extends HibernateBaseQueryDAOImpl<WpSellDetailEntity>{
	
	/**
	 * Returns "00" when the given date falls in the current or previous month,
	 * the two-digit month otherwise, or "" when no date is given.
	 */
	public String getMonth(String startTime){
		// Both month strings come from the same Calendar, and subtracting one month rolls January
		// back to December of the previous year.
		Calendar cal=Calendar.getInstance();
		String thisMonth=new SimpleDateFormat("yyyy-MM").format(cal.getTime());
		cal.add(Calendar.MONTH, -1);
		String preMonth=new SimpleDateFormat("yyyy-MM").format(cal.getTime());
		String selectedMonth="";
		String month="";
		// A non-blank startTime must begin with yyyy-MM and hold at least seven characters,
		// otherwise substring throws StringIndexOutOfBoundsException. The day and any time part
		// are ignored.
		if(StringUtils.isNotBlank(startTime)){
			selectedMonth=startTime.substring(0, 7);
			month=startTime.substring(5, 7);
			// A startTime in the current year-month or the one before yields 00. An older one with
			// month part 07 yields 07, whatever its year, since only the month digits are kept.
			if(selectedMonth.equals(thisMonth)||selectedMonth.equals(preMonth)){
				month="00";
			}
		}
		return month;
	}
	
	public PagedList loadSellDetail(PagedList pagedList,String sellIdStr,String sellTimeStr) throws Exception {
		// The raw code goes into the entity name: an empty code selects WpSellDetailEntity, 00
		// selects WpSellDetail00Entity and 07 selects WpSellDetail07Entity, and each such entity
		// must be mapped for the query to run.
		String month=getMonth(sellTimeStr);
		String queryHql = new StringBuilder("from WpSellDetail").append(month).append("Entity r ")
				.append(" where  sellId=:sellId order by orderByTime").toString();
		String countHql = new StringBuilder("select count(r) from WpSellDetail").append(month).append("Entity r ")
				.append("where sellId=:sellId ").toString();
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellId", sellIdStr);
		// getPagedList runs both the row query and the count query with the same sellId binding.
		return getPagedList(pagedList, qm);
	}

	public void deleteDetailBySellId(String sellID) {
		// Bulk HQL delete that targets only WpSellDetailEntity, with the positional ? bound to
		// sellID.
		executeHql("delete from WpSellDetailEntity   where sellId = ? ",new Object[]{sellID});
	}
	
	/**
	 * Sums sell amount and employee commission from wp_sell_info for one seller, optionally within
	 * an inclusive day range. date_format yields yyyy-MM-dd strings that are compared as text, so
	 * startTime and endTime must use that format to order correctly. employeeIdCond is appended
	 * verbatim after the bound filters, so it must be empty or a fragment that can follow the
	 * where clause, and it must add no ? because listArray holds only the seller and the dates.
	 */
	public Object[] countCashierAchievemen(String sellerId, String employeeIdCond,String startTime,String endTime){
		StringBuffer sb=new StringBuffer(" where seller_Id=?");
		List listArray=new ArrayList();
		listArray.add(sellerId);
		// Each optional filter appends its ? and its value together, which keeps listArray in the
		// same order as the placeholders.
		if(!StringUtil.isEmpty(startTime)){
			sb.append(" and date_format(sell_Time,'%Y-%m-%d')>=?");
			listArray.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(sell_Time,'%Y-%m-%d')<=?");
			listArray.add(endTime);
		}
		// The leading '' column is a placeholder that puts the two sums at indexes 1 and 2.
		// COALESCE turns a match with no rows into 0 rather than null.
		String queryHql = new StringBuilder(" select '', COALESCE(sum(SELL_AMOUNT),0), COALESCE(sum(EMPLOYEE_COMMISSION),0) from wp_sell_info").append(sb.toString()).append(employeeIdCond).append("  ").toString();
		List<Object[]> list = this.querySql(queryHql, listArray.toArray());
		// null comes back only if querySql returns an empty list.
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Same shape as countCashierAchievemen, but the second sum is WAITER_COMMISSION and the
	 * caller-built waiterIdCond is appended verbatim.
	 */
	public Object[] countWaiterAchievemen(String sellerId, String waiterIdCond,String startTime,String endTime){
		StringBuffer sb=new StringBuffer(" where seller_Id=?");
		List listArray=new ArrayList();
		listArray.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			sb.append(" and date_format(sell_Time,'%Y-%m-%d')>=?");
			listArray.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(sell_Time,'%Y-%m-%d')<=?");
			listArray.add(endTime);
		}
		String queryHql = new StringBuilder(" select '', COALESCE(sum(SELL_AMOUNT),0), COALESCE(sum(WAITER_COMMISSION),0) from wp_sell_info").append(sb.toString()).append(waiterIdCond).append("  ").toString();
		List<Object[]> list = this.querySql(queryHql, listArray.toArray());
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Same shape again, summing SALE_COMMISSION and appending the caller-built saleIdCond
	 * verbatim.
	 */
	public Object[] countHelperAchievemen(String sellerId, String saleIdCond,String startTime,String endTime){
		StringBuffer sb=new StringBuffer(" where seller_Id=?");
		List listArray=new ArrayList();
		listArray.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			sb.append(" and date_format(sell_Time,'%Y-%m-%d')>=?");
			listArray.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			sb.append(" and date_format(sell_Time,'%Y-%m-%d')<=?");
			listArray.add(endTime);
		}
		String queryHql = new StringBuilder(" select '', COALESCE(sum(SELL_AMOUNT),0), COALESCE(sum(SALE_COMMISSION),0) from wp_sell_info").append(sb.toString()).append(saleIdCond).append("  ").toString();
		List<Object[]> list = this.querySql(queryHql, listArray.toArray());
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	
	/**
	 * Per-commodity sales totals for one seller, returned as a paged native SQL result.
	 */
	public PagedList loadSellDetail(PagedList pagedList,String sellerId,String employeeId,String commodityType ,String cond,String havaSalesFlag,String supplierId,String startTime,String endTime) throws Exception {
		// Native table names use a different suffix from the HQL entities. 00 maps to the base
		// tables, and a month such as 07 becomes _07, giving wp_sell_detail_07 and
		// wp_sell_info_07. A blank startTime keeps the base tables.
		String month=getMonth(startTime);
		if(StringUtils.isNotBlank(month)){
			if(month.equals("00")){
				month="";
			}else{
				month="_"+month;
			}
		}
		String condHql="";
		String condSql="";
		// The literal 名称 is treated like an empty search and adds no name or bar-code filter.
		if(!StringUtil.isEmpty(cond)&&!cond.equals("名称")){
			condHql="and (r.commodity_Name like :cond or r.bar_Code like :cond)";
			condSql="and (r.commodity_Name like :cond or r.bar_Code like :cond)";
		}
		// Columns per commodity are name, type id, quantity, total amount, discounted amount and
		// gain. The discounted amount keeps sell_amount when is_discount is '0' and otherwise
		// applies the sale's percentage, so sell_amount 200 with discount 85 gives 170. Only sales
		// with status '1', sell_type other than '2', commodity status other than '9' and
		// is_Deleted null or '0' count.
		String queryHql = new StringBuilder("select r.commodity_name,r.commodity_type_id,COALESCE(sum(r.sell_num),0),COALESCE(sum(r.total_amount),0)," +
				"COALESCE(sum(case when r.is_discount='0' then r.sell_amount else r.sell_amount*si.discount/100 end),0),COALESCE(sum(r.gain_amount),0)" +
				" from wp_sell_detail").append(month).append(" r , wp_sell_info").append(month).append(" si,wp_commodity_info c ")
				.append("where r.sell_id = si.id and si.seller_id=:sellerId and si.status = '1'")
				.append("and si.sell_type <> '2' and c.seller_id = si.seller_id and c.id = r.commodity_Id")
				.append(" [and si.employee_id=:employeeId] [and date_format(si.end_time,'%Y-%m-%d')>=:startTime] [and date_format(si.end_time,'%Y-%m-%d')<=:endTime]  ")
				.append(" ").append(condHql)
				.append(" [and r.commodity_type_id=:commodityType] and c.status <> '9' and COALESCE(si.is_Deleted,'0')='0'" +
						" group by r.commodity_name,r.commodity_id order by COALESCE(sum(r.sell_num),0) desc,r.commodity_Id ").toString();
		// The count wraps the same grouped query in a subquery, so the total is the number of
		// commodity groups (the number of rows paging shows) rather than the number of detail
		// rows.
		String countHql = new StringBuilder(" select count(sum.commodity_name) from (select r.commodity_name  from wp_sell_detail").append(month).append(" r , wp_sell_info").append(month).append(" si,wp_commodity_info c ")
				.append("where r.sell_id = si.id and si.seller_id=:sellerId and si.status = '1'")
				.append("and si.sell_type <> '2' and c.seller_id = si.seller_id and c.id = r.commodity_Id")
				.append(" [and si.employee_id=:employeeId] [and date_format(si.end_time,'%Y-%m-%d')>=:startTime] [and date_format(si.end_time,'%Y-%m-%d')<=:endTime]  ")
				.append(" ").append(condHql)
				.append(" [and r.commodity_type_id=:commodityType]" ).append(" and c.status <> '9' and  COALESCE(si.is_Deleted,'0')='0' ")
				.append("  group by r.commodity_name,r.commodity_id order by COALESCE(sum(r.sell_num),0) desc,r.commodity_Id) as sum ").toString();
		// Bracketed clauses are optional sections of the SQL template enabled by
		// setSqlTemplate(true), and each names the parameter it depends on.
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("employeeId", employeeId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// A blank commodityType is bound as null rather than as an empty string.
		qm.addQueryParamer("commodityType", StringUtils.isNotBlank(commodityType)?commodityType:null);
		// cond is wrapped in % for a substring LIKE, and the same :cond serves both the name and
		// the bar-code comparison.
		qm.addQueryParamer("cond", StringUtil.isEmpty(cond)?"":"%"+cond+"%");
		qm.addQueryParamer("cond", StringUtil.isEmpty(cond)?"":"%"+cond+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * Unpaged variant of the per-commodity totals using positional parameters. It builds every
	 * optional filter explicitly instead of using template brackets, and orders by quantity only.
	 */
	@SuppressWarnings("rawtypes")
	public List loadSellDetail(String sellerId,String employeeId,String commodityType ,String cond,String havaSalesFlag,String supplierId,String startTime,String endTime) throws Exception {
		String month=getMonth(startTime);
		if(StringUtils.isNotBlank(month)){
			if(month.equals("00")){
				month="";
			}else{
				month="_"+month;
			}
		}
		// params must follow the order of the ? marks. The seller id comes first because its ?
		// sits in the where clause before condHql, then each filter follows in the order appended
		// below.
		List params = new ArrayList();
		params.add(sellerId);
		String condHql="";
		if(!StringUtil.isEmpty(cond)&&!cond.equals("名称")){
			// The name is matched as a substring with %cond%, while the bar code is bound to the
			// raw text, so it matches only the whole code unless cond itself contains wildcards.
			condHql+=" and (r.commodity_Name like ? or r.bar_Code like ?)";
			params.add("%"+cond+"%");
			params.add(cond);
		}
		if(StringUtils.isNotBlank(employeeId)){
			condHql+=" and si.employee_id=?";
			params.add(employeeId);
		}
		if(StringUtils.isNotBlank(commodityType)){
			condHql+=" and r.commodity_type_id=?";
			params.add(commodityType);
		}
		if(StringUtils.isNotBlank(startTime)){
			condHql+=" and date_format(si.end_time,'%Y-%m-%d')>=?" ;
			params.add(startTime);
		}
		if(StringUtils.isNotBlank(endTime)){
			condHql+=" and date_format(si.end_time,'%Y-%m-%d')<=?" ;
			params.add(endTime);
		}
		String queryHql = new StringBuilder("select r.commodity_name,r.commodity_type_id,COALESCE(sum(r.sell_num),0),COALESCE(sum(r.total_amount),0)," +
				"COALESCE(sum(case when r.is_discount='0' then r.sell_amount else r.sell_amount*si.discount/100 end),0),COALESCE(sum(r.gain_amount),0)" +
				" from wp_sell_detail").append(month).append(" r , wp_sell_info").append(month).append(" si,wp_commodity_info c ")
				.append("where r.sell_id = si.id and si.seller_id=?").append(" and si.status = '1' " )
				.append("and si.sell_type <> '2'")
				.append(" and c.seller_id = si.seller_id and c.id = r.commodity_Id")
				.append(condHql)
				.append("  and COALESCE(si.is_Deleted,'0')='0' group by r.commodity_name,r.commodity_id order by COALESCE(sum(r.sell_num),0) desc").toString();
		
		// Rows are raw Object[] arrays in the same column order as the paged version.
		List rst = this.querySql(queryHql,params.toArray());
		return rst;
	}
	
	/**
	 * Reads pre-aggregated rows from Wp_Seller_Commodity_Report instead of the detail tables, so
	 * no month suffix is involved and the range filters apply to sell_date. Grouping is by
	 * commodity name alone, so commodities that share a name are merged into one row.
	 */
	public PagedList loadSellDetailInfo(PagedList pagedList,String sellerId, String commodityType ,String cond,String startTime,String endTime) throws Exception {
		String condHql="";
		if(!StringUtil.isEmpty(cond)&&!cond.equals("名称")){
			condHql="and s.commodity_Name like :cond ";
		}
		String queryHql = new StringBuilder("select s.commodity_name,s.commodity_stock,s.commodity_type_name,COALESCE(sum(s.sell_num),0),COALESCE(sum(s.total_amount),0)," +
				"COALESCE(sum(s.sell_amount),0),COALESCE(sum(s.gain_amount),0) from Wp_Seller_Commodity_Report s where s.seller_id=:sellerId " )
				.append("[and date_format(s.sell_date,'%Y-%m-%d')>=:startTime] ")
				.append("[and date_format(s.sell_date,'%Y-%m-%d')<=:endTime] ")
				.append("[and s.commodity_type_id =:commodityType] ")
				.append(condHql)
				.append("group by s.commodity_name").toString();
				
		// Counts the grouped names through a subquery, giving the number of result rows for
		// paging.
		String countHql = new StringBuilder("select count(c.commodity_name) from (select s.commodity_name from Wp_Seller_Commodity_Report s where s.seller_id=:sellerId " )
				.append("[and date_format(s.sell_date,'%Y-%m-%d')>=:startTime] ")
				.append("[and date_format(s.sell_date,'%Y-%m-%d')<=:endTime] ")
				.append("[and s.commodity_type_id =:commodityType] ")
				.append(condHql)
				.append("group by s.commodity_name) as c").toString();
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("commodityType", commodityType);
		qm.addQueryParamer("cond", StringUtil.isEmpty(cond)?"":"%"+cond+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * HQL constructor query that builds a SellDetailVo from each detail and its sale. It keeps
	 * helper sales only: status '1', sellType '0' with null read as '0', and saleId present. The
	 * month code is spliced into both entity names as in the sellId overload of loadSellDetail.
	 */
	public PagedList loadSellDetailByHelperEmployee(PagedList pagedList,String sellerId,String helperEmployeeId,
			String commodityTypeId,String startTime, String endTime) throws Exception{
		String month=getMonth(startTime);
		String queryHql = new StringBuilder("select new com.pelronex.subsystem.common.vo.SellDetailVo(r,si)")
				.append(" from WpSellDetail").append(month).append("Entity r,WpSellInfo").append(month).append("Entity si ")
				.append(" where si.sellerId=:sellerId and si.status='1' and ifnull(si.sellType,'0') = '0' and r.sellId=si.id and si.saleId is not null")
				.append(" [and r.commodityTypeId=:commodityTypeId] [and si.saleId=:helperEmployeeId] [and date_format(si.sellTime,'%Y-%m-%d')>=:startTime] [and date_format(si.sellTime,'%Y-%m-%d')<=:endTime]").toString();
		String countHql = new StringBuilder("select count(*) from WpSellDetail").append(month).append("Entity r,WpSellInfo").append(month).append("Entity si ")
		.append(" where si.sellerId=:sellerId and si.status='1' and ifnull(si.sellType,'0') = '0' and r.sellId=si.id and si.saleId is not null")
		.append(" [and r.commodityTypeId=:commodityTypeId] [and si.saleId=:helperEmployeeId] [and date_format(si.sellTime,'%Y-%m-%d')>=:startTime] [and date_format(si.sellTime,'%Y-%m-%d')<=:endTime]").toString();
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("helperEmployeeId", helperEmployeeId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * Waiter counterpart that keeps sales whose sellType, with null read as '0', equals '1', and
	 * filters the employee through waiterId.
	 */
	public PagedList loadSellDetailByWaiterEmployee(PagedList pagedList,String sellerId,String waiterEmployeeId,
			String commodityTypeId,String startTime, String endTime) throws Exception{
		String month=getMonth(startTime);
		String queryHql = new StringBuilder("select new com.pelronex.subsystem.common.vo.SellDetailVo(r,si)")
				.append(" from WpSellDetail").append(month).append("Entity r,WpSellInfo").append(month).append("Entity si ")
				.append(" where si.sellerId=:sellerId and si.status='1' and r.sellId=si.id and ifnull(si.sellType,'0') = '1'")
				.append(" [and r.commodityTypeId=:commodityTypeId] [and si.waiterId=:waiterEmployeeId] [and date_format(si.sellTime,'%Y-%m-%d')>=:startTime] [and date_format(si.sellTime,'%Y-%m-%d')<=:endTime]").toString();
		String countHql = new StringBuilder("select count(*) from WpSellDetail").append(month).append("Entity r,WpSellInfo").append(month).append("Entity si ")
		.append(" where si.sellerId=:sellerId and si.status='1' and r.sellId=si.id and ifnull(si.sellType,'0') = '1'")
		.append(" [and r.commodityTypeId=:commodityTypeId] [and si.waiterId=:waiterEmployeeId] [and date_format(si.sellTime,'%Y-%m-%d')>=:startTime] [and date_format(si.sellTime,'%Y-%m-%d')<=:endTime]").toString();
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("waiterEmployeeId", waiterEmployeeId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	
	
	/*
	 * Sell details for cashier statistics
	 * */
	public PagedList loadSellDetailByCashier(PagedList pagedList,String sellerId,String employeeId,
			String commodityTypeId,String startTime, String endTime) throws Exception {
		// Cashier variant that keeps any sale type except '2' with a non-null employeeId, with the
		// date range applied to sellTime.
		String month=getMonth(startTime);
		String queryHql = new StringBuilder("select new com.pelronex.subsystem.common.vo.SellDetailVo(r,si)")
				.append(" from WpSellDetail").append(month).append("Entity r,WpSellInfo").append(month).append("Entity si ")
				.append(" where si.sellerId=:sellerId and si.status='1' and r.sellId=si.id and si.employeeId is not null and ifnull(si.sellType,'0') <> '2'")
				.append(" [and r.commodityTypeId=:commodityTypeId] [and si.employeeId=:employeeId] [and date_format(si.sellTime,'%Y-%m-%d')>=:startTime] [and date_format(si.sellTime,'%Y-%m-%d')<=:endTime]").toString();
		String countHql = new StringBuilder("select count(*) from WpSellDetail").append(month).append("Entity r,WpSellInfo").append(month).append("Entity si ")
		.append(" where si.sellerId=:sellerId  and si.status='1' and r.sellId=si.id and si.employeeId is not null and ifnull(si.sellType,'0') <> '2'")
		.append(" [and r.commodityTypeId=:commodityTypeId] [and si.employeeId=:employeeId] [and date_format(si.sellTime,'%Y-%m-%d')>=:startTime] [and date_format(si.sellTime,'%Y-%m-%d')<=:endTime]").toString();
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("employeeId", employeeId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * Get Sell Detail Summary info by cashier
	 * 
	 * @param sellerId Seller Id
	 * @param employeeId Cashier Id
	 * @param commodityTypeId Commodity Type Id
	 * @param startTime Start Time
	 * @param endTime End Time
	 * @return Sell Detail Summary Info
	 * @throws Exception
	 */
	public Object[] getSellDetailByCashier(String sellerId, String employeeId,String commodityTypeId, String startTime, String endTime) throws Exception {
		// Same month-to-suffix mapping as the native loadSellDetail, so an older start month of 07
		// reads the _07 tables and other start dates read the base tables.
		String month = getMonth(startTime);
		if(StringUtils.isNotBlank(month)){
			if(month.equals("00")){
				month = "";
			}else{
				month = "_"+month;
			}
		}
	    // nullif(x,0) turns zeros into NULL, which SUM skips, so a column whose matched values are
	    // all zero, or a query with no matched rows, returns null rather than 0. totalSaleScale is
	    // the cashier's share of sell_amount, so 300 at EMPLOYEE_SCALE 5 gives 15. The seller
	    // filter uses the detail table's seller_id.
	    String sql = "select" +
					" sum(nullif(t.sell_num,0)) as sellNum," +
					"sum(nullif(t.total_amount,0)) as totalAmount," +
					"sum(t.sell_amount*si.discount/100) as sellAmount," +
					"sum(nullif(t.cost_amount,0)) as costAmount,\n" +
					"sum(nullif(t.gain_amount,0)) as gainAmount,\n" +
					"sum(case\n" +
					" when nullif(si.EMPLOYEE_SCALE,0) = 0 then 0 else nullif(t.sell_amount,0)*si.EMPLOYEE_SCALE/100 end) as totalSaleScale\n" +
					"  from WP_SELL_DETAIL" + month + " t,WP_SELL_INFO" + month + " si\n" +
					" where si.status='1' and t.sell_id=si.id and t.seller_id = ? and ifnull(si.sell_Type,'0') <> '2' ";
        // Positional values are added in the same order as their clauses are appended to sql.
        List params = new ArrayList();
        params.add(sellerId);
        if (StringUtils.isNotBlank(employeeId)) {
            sql += " and si.employee_id=?";
            params.add(employeeId);
        }

        if(StringUtils.isNotBlank(commodityTypeId)){
            sql += " and t.commodity_type_id=?";
            params.add(commodityTypeId);
        }
        if (StringUtils.isNotBlank(startTime)) {
            sql += " and date_format(si.sell_time,'%Y-%m-%d')>=?";
            params.add(startTime);
        }
        if (StringUtils.isNotBlank(endTime)) {
            sql += " and date_format(si.sell_time,'%Y-%m-%d')<=?";
            params.add(endTime);
        }
	    
	    List<Object[]> list = this.querySql(sql, params.toArray());
	       
	    // Returns the single aggregate row, or null when querySql returns no rows.
	    if(list.size()>0){
	       return list.get(0);
	    }else{
	       return null;
	    }
	}

	/**
	 * Counts base wp_sell_detail rows whose sell_time falls in the calendar month of date, over a
	 * half-open range from the first of that month up to the first of the next. For a December
	 * date, Calendar rolls the upper bound into January of the following year. Both bounds come
	 * only from formatted dates, so they are inlined as literals and the parameter array is empty.
	 */
	public int getSellDetailMonthDataCount(Date date) {
		String preYearMonthStr = new SimpleDateFormat("yyyy-MM").format(date);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, 1);
		String thisYearMonthStr = new SimpleDateFormat("yyyy-MM").format(cal.getTime());
		String queryCount = " SELECT count(*) FROM wp_sell_detail r WHERE r.sell_time >= '"+preYearMonthStr+"-01 00:00:00' and r.sell_time < '"+thisYearMonthStr+"-01 00:00:00' ";
		int dataCount = this.querySqlSingleIntValue(queryCount, new Object[]{});
		return dataCount;
	}
	
}
