/*
 * Builds native SQL reports over the Wp_Pay_Daily table that sum sale amounts, counts and
 * commission columns, split into status '1', status '3' and every other status, and grouped by
 * combinations of report date, seller, channel, software-service id and service-proxy id. Each
 * method assembles its statement from string pieces according to the filters it is given. It then
 * either hands a QueryModel holding a data query, a count query and named parameters to the
 * inherited getPagedList for paging, or passes positional parameters to the inherited querySql for
 * an unpaged list. The methods share no state; each call builds its own SQL and parameter set. All
 * of them apply one rule: unless ecode is "root" or "aibao", rows are limited to those whose
 * software-service or service-proxy id equals ecode.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpPayDailyEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * A Spring repository typed on WpPayDailyEntity, although every method here writes its SQL against
 * the table names directly and returns raw Object[] rows or a PagedList.
 */
@Repository
public class PayDailyDao extends HibernateBaseQueryDAOImpl<WpPayDailyEntity>{
	   /**
	    * Pages per-seller daily totals, one row per report date, seller, channel, software-service
	    * id and service-proxy id, with 16 columns: report_Date, seller_Id, five status-'1' sums
	    * (sell_Amount, aibao_Commission, seller_Commission, channel_Commission, sell_count), the
	    * status-'3' count and amount, the other-status count and amount, channel_id,
	    * software_Service_Id, the status-'1' software_comm_amount, Service_proxy_id and the
	    * status-'1' proxy_comm_amount. Unlike loadPayTrans, it does not require either servicer id
	    * to be non-null.
	    */
	   public PagedList loadPayTransByUserName(PagedList pagedList, String userName ,String transStartDate, String transEndDate,String channelId,String softwareServiceId,String serviceProxyId,String ecode) throws Exception {
	        String subSql = "";
	        // bracketed sections of the template are dropped when their parameter is empty
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " [ and r.seller_Id in(select id from Wp_Seller where user_Name like :userName) ] ";
	        // A null ecode also fails both equals checks, so it takes this branch too. The ecode
	        // clause sits outside any brackets, so it always stays in the template and its
	        // parameter must then be bound, which the matching check further down does.
	        if (!"root".equals(ecode) && !"aibao".equals(ecode))
	        	subSql = new StringBuilder(subSql).append(" and (r.Software_service_id = :ecode or r.Service_proxy_id = :ecode)").toString();
	        
	        // Each sum wraps its column in a CASE, so one pass over a group yields three sets of
	        // totals: status '1' feeds the amount, commission and count columns, status '3' gets
	        // its own count and amount, and any other status value lands in the last count and
	        // amount pair.
	        String queryHql = new StringBuilder("select r.report_Date,r.seller_Id ,sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) ")
	                												 .append(",sum(case when r.status ='1' then r.channel_Commission else 0 end) , sum(case when r.status ='1' then r.sell_count else 0 end) ")
	                												 .append(",sum(case when r.status ='3' then r.sell_count else 0 end),sum(case when r.status ='3' then r.sell_Amount else 0 end),sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end),r.channel_id,r.software_Service_Id")
	        												 .append(",sum(case when r.status ='1' then r.software_comm_amount else 0 end),r.Service_proxy_id,sum(case when r.status ='1' then r.proxy_comm_amount else 0 end)")
	        												 .append(" from Wp_Pay_Daily r where  1=1 [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ] [ and r.channel_id= :channelId ] [ and r.Software_service_id like :softwareServiceId]")
	        												 .append(" [ and r.Service_proxy_id like :serviceProxyId] ")
	                                                         .append(subSql)
	                                                         .append(" group by r.report_Date,r.seller_Id,r.channel_id,r.software_Service_Id,r.Service_proxy_id ")
	                                                         .toString();
	        // The count query repeats the same filters and grouping inside a derived table and
	        // counts its rows, so the total equals the number of rows the data query returns,
	        // which paging relies on; keep the WHERE and GROUP BY of both statements in step when
	        // editing either one.
	        String countHql = new StringBuilder("select count(p.seller_id) from ( select seller_id from wp_pay_daily r where  1=1 [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ]  [ and r.channel_id= :channelId ]")
	        											   .append(" [ and r.Software_service_id like :softwareServiceId]")
	                                                       .append(" [ and r.Service_proxy_id like :serviceProxyId] ")
	                                                       .append(subSql).append(" group by r.report_Date,r.seller_Id,r.channel_id,r.software_Service_Id,r.Service_proxy_id ) p ")
	                                                       .toString() ;

	        // Sorting is added only to the data query, with the highest status-'1'
	        // aibao_Commission sum first; the count query needs no order.
	        queryHql = new StringBuilder(queryHql).append(" order by sum(case when r.status='1' then r.aibao_Commission else 0 end) desc").toString();

	        QueryModel qm = new QueryModel();
	        // Bound under the same test that added the :ecode clause to subSql, so the parameter
	        // is present exactly when the clause is.
	        if (!"root".equals(ecode) && !"aibao".equals(ecode))
	        	qm.addQueryParamer("ecode", ecode);
	        qm.setSqlTemplate(true);
	        qm.setSqlTemplate(true);
	        qm.setQuerySql(queryHql);
	        qm.setCountSql(countHql);
	        qm.setNativeSql(true);
	        // Dates are compared as text against date_format(report_Date,'%Y-%m-%d'), so they must
	        // be passed as zero-padded year-month-day strings for text order to follow calendar
	        // order; both bounds are inclusive.
	        qm.addQueryParamer("startDate", transStartDate);
	        qm.addQueryParamer("endDate", transEndDate);
	        qm.addQueryParamer("channelId", channelId);
	        // Substring filters are wrapped as %value%, so an id of 12 matches 12, 112 and 1203.
	        // Blank input is passed as an empty string rather than a bare %%, so the clause counts
	        // as absent instead of matching everything.
	        qm.addQueryParamer("serviceProxyId", StringUtils.isNotBlank(serviceProxyId) ? new StringBuilder("%").append(serviceProxyId).append("%").toString() : "");
	        qm.addQueryParamer("softwareServiceId", StringUtils.isNotBlank(softwareServiceId) ? new StringBuilder("%").append(softwareServiceId).append("%").toString() : "");
	        qm.addQueryParamer("userName", StringUtils.isNotBlank(userName) ? new StringBuilder("%").append(userName).append("%").toString() : "");
	        return getPagedList(pagedList, qm);
	    }
	   
	   
	   /**
	    * Unpaged totals per report date, channel and software-service/service-proxy pair, without
	    * the seller split, leaving out rows where both servicer ids are null. Returns 15 columns:
	    * report_Date, the five status-'1' sums, the status-'3' and other-status count and amount
	    * pairs, channel_id, software_Service_Id, software_comm_amount, Service_proxy_id and
	    * proxy_comm_amount. Each filter clause is appended together with its value, so a blank
	    * filter adds neither.
	    */
	   public List<Object[]> countTotalPayTrans(String transStartDate, String transEndDate,String userName,String channelId,String softwareServiceId,String serviceProxyId,String ecode) {
		   String subSql = "";
	        // Unlike the paged methods, the seller-name condition here is plain SQL with a
	        // positional placeholder, placed directly after the fixed WHERE and before any
	        // optional filter.
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " and r.seller_Id in(select id from Wp_Seller where user_Name like ?) ";
	        
	        String querySql = new StringBuilder("select r.report_Date,sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) ")
	                											  .append(",sum(case when r.status ='1' then r.channel_Commission else 0 end) , sum(case when r.status ='1' then r.sell_count else 0 end) ")
	                											  .append(",sum(case when r.status ='3' then r.sell_count else 0 end),sum(case when r.status ='3' then r.sell_Amount else 0 end),sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end),r.channel_id")
	                											  .append(",r.software_Service_Id,sum(case when r.status ='1' then r.software_comm_amount else 0 end)")
	                											  .append(",r.Service_proxy_id,sum(case when r.status ='1' then r.proxy_comm_amount else 0 end) ")
	                											  .append(" from Wp_Pay_Daily r where  1=1 and (r.Service_proxy_id is not null or Software_service_id is not null ) ").append(subSql).toString();

	        // Values are collected in the same order as their ? placeholders are appended; moving
	        // a clause without moving its add would bind values to the wrong columns. With every
	        // filter set and ecode restricted, the list holds eight values.
	        List<Object> params = new ArrayList<Object>();
	        // the user name condition precedes the other placeholders
	        if (StringUtils.isNotBlank(userName)) {
	            params.add(new StringBuilder("%").append(userName).append("%").toString());
	        }
	        // Both bounds are inclusive and compared as formatted text, the same way the paged
	        // methods compare them.
	        if (StringUtils.isNotBlank(transStartDate)) {
	            querySql = new StringBuilder(querySql).append(" and date_format(report_Date,'%Y-%m-%d') >= ? ").toString();
	            params.add(transStartDate);
	        }
	        if (StringUtils.isNotBlank(transEndDate)) {
	            querySql = new StringBuilder(querySql).append(" and date_format(report_Date,'%Y-%m-%d') <= ? ").toString();
	            params.add(transEndDate);
	        }
	        if(StringUtils.isNotBlank(channelId)){
	        	 querySql = new StringBuilder(querySql).append(" and r.channel_id= ? ").toString();
	        	 params.add(channelId);
	        }
	        if(StringUtils.isNotBlank(softwareServiceId)){
	        	 querySql = new StringBuilder(querySql).append(" and r.Software_service_id like  ? ").toString();
	        	 params.add(new StringBuilder("%").append(softwareServiceId).append("%").toString());
	        }
	        
	        if(StringUtils.isNotBlank(serviceProxyId)){
	        	 querySql = new StringBuilder(querySql).append(" and r.Service_proxy_id like  ? ").toString();
	        	 params.add(new StringBuilder("%").append(serviceProxyId).append("%").toString());
	        }
	        // The ecode clause has two placeholders, one on each side of the OR, so ecode is added
	        // twice.
	        if (!"root".equals(ecode) && !"aibao".equals(ecode)) {
	        	querySql = new StringBuilder(querySql).append(" and (r.Software_service_id = ? or r.Service_proxy_id = ?) ").toString();
	        	params.add(ecode);
	        	params.add(ecode);
	        }
	        // GROUP BY has to follow every WHERE condition, so it is appended only after all
	        // optional filters.
	        querySql = new StringBuilder(querySql).append("  group by r.report_Date,r.channel_id,r.software_Service_Id,r.Service_proxy_id  ").toString();

	        List<Object[]> list = this.querySql(querySql, params.toArray());
	        // An empty result comes back as null rather than an empty list, so callers must check
	        // for null before using the rows.
	        return list.size() > 0 ? list : null;
	    }
	   
	   /**
	    * Totals per channel and service-proxy id over the whole filtered date range, with no date
	    * column. The inner join on wp_seller_servicer keeps only rows whose Service_proxy_id
	    * matches a servicer id. Returns 12 columns: the five status-'1' sums, the status-'3' and
	    * other-status count and amount pairs, channel_id, Service_proxy_id and the status-'1'
	    * proxy_comm_amount sum.
	    */
	   public List<Object[]> countTotalPayTransByService(String transStartDate, String transEndDate,String userName,String channelId,String serviceProxyId,String ecode) {
		   String subSql = "";
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " and r.seller_Id in(select id from Wp_Seller where user_Name like ?) ";
	        
	        String querySql = new StringBuilder("select sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) ")
	                											  .append(",sum(case when r.status ='1' then r.channel_Commission else 0 end) , sum(case when r.status ='1' then r.sell_count else 0 end) ")
	                											  .append(",sum(case when r.status ='3' then r.sell_count else 0 end),sum(case when r.status ='3' then r.sell_Amount else 0 end)," +
	                											  		"sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end)," +
	                											  		"r.channel_id,r.Service_proxy_id,sum(case when r.status ='1' then r.proxy_comm_amount else 0 end) ")
	                											  .append(" from Wp_Pay_Daily r ,wp_seller_servicer g where  1=1 and r.Service_proxy_id is not null  and  r.Service_proxy_id=g.id ").append(subSql).toString();
	        
	        List<Object> params = new ArrayList<Object>();
	        // the user name condition precedes the other placeholders
	        if (StringUtils.isNotBlank(userName)) {
	            params.add(new StringBuilder("%").append(userName).append("%").toString());
	        }
	        if (StringUtils.isNotBlank(transStartDate)) {
	            querySql = new StringBuilder(querySql).append(" and date_format(report_Date,'%Y-%m-%d') >= ? ").toString();
	            params.add(transStartDate);
	        }
	        if (StringUtils.isNotBlank(transEndDate)) {
	            querySql = new StringBuilder(querySql).append(" and date_format(report_Date,'%Y-%m-%d') <= ? ").toString();
	            params.add(transEndDate);
	        }
	        if(StringUtils.isNotBlank(channelId)){
	        	 querySql = new StringBuilder(querySql).append(" and r.channel_id= ? ").toString();
	        	 params.add(channelId);
	        }
	        // This method has no software-service filter. Only the proxy id can be narrowed by
	        // substring.
	        if(StringUtils.isNotBlank(serviceProxyId)){
	        	 querySql = new StringBuilder(querySql).append(" and r.Service_proxy_id like  ? ").toString();
	        	 params.add(new StringBuilder("%").append(serviceProxyId).append("%").toString());
	        }
	        // The ecode test still checks both servicer columns, so a row whose software-service
	        // id equals ecode is kept even when its proxy id differs.
	        if (!"root".equals(ecode) && !"aibao".equals(ecode)) {
	        	querySql = new StringBuilder(querySql).append(" and (r.Software_service_id = ? or r.Service_proxy_id = ?) ").toString();
	        	params.add(ecode);
	        	params.add(ecode);
	        }
	        // Grouping only by channel and proxy id folds all dates in the range into one row per
	        // pair.
	        querySql = new StringBuilder(querySql).append("  group by r.channel_id,r.Service_proxy_id  ").toString();

	        List<Object[]> list = this.querySql(querySql, params.toArray());
	        // Returns null for an empty result, the same as countTotalPayTrans.
	        return list.size() > 0 ? list : null;
	    }
	   
	   /**
	    * The software-service counterpart of countTotalPayTransByService. It joins
	    * wp_seller_servicer on Software_service_id, groups by channel and that id, and ends with
	    * software_Service_Id and the status-'1' software_comm_amount sum at indexes 10 and 11,
	    * after the nine status sums and channel_id.
	    */
	   public List<Object[]> countTotalPayTransBySoftware(String transStartDate, String transEndDate,String userName,String channelId,String softwareServiceId,String ecode) {
		   String subSql = "";
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " and r.seller_Id in(select id from Wp_Seller where user_Name like ?) ";
	        
	        String querySql = new StringBuilder("select sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) ")
	                											  .append(",sum(case when r.status ='1' then r.channel_Commission else 0 end) , sum(case when r.status ='1' then r.sell_count else 0 end) ")
	                											  .append(",sum(case when r.status ='3' then r.sell_count else 0 end),sum(case when r.status ='3' then r.sell_Amount else 0 end)," +
	                											  		"sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end)," +
	                											  		"r.channel_id,r.software_Service_Id,sum(case when r.status ='1' then r.software_comm_amount else 0 end) ")
	                											  .append(" from Wp_Pay_Daily r ,wp_seller_servicer g where  1=1 and r.Software_service_id is not null  and  r.Software_service_id=g.id ").append(subSql).toString();
	        
	        List<Object> params = new ArrayList<Object>();
	        // the user name condition precedes the other placeholders
	        if (StringUtils.isNotBlank(userName)) {
	            params.add(new StringBuilder("%").append(userName).append("%").toString());
	        }
	        if (StringUtils.isNotBlank(transStartDate)) {
	            querySql = new StringBuilder(querySql).append(" and date_format(report_Date,'%Y-%m-%d') >= ? ").toString();
	            params.add(transStartDate);
	        }
	        if (StringUtils.isNotBlank(transEndDate)) {
	            querySql = new StringBuilder(querySql).append(" and date_format(report_Date,'%Y-%m-%d') <= ? ").toString();
	            params.add(transEndDate);
	        }
	        if(StringUtils.isNotBlank(channelId)){
	        	 querySql = new StringBuilder(querySql).append(" and r.channel_id= ? ").toString();
	        	 params.add(channelId);
	        }
	        // This method has no proxy filter. Only the software-service id can be narrowed by
	        // substring.
	        if(StringUtils.isNotBlank(softwareServiceId)){
	        	 querySql = new StringBuilder(querySql).append(" and r.Software_service_id like  ? ").toString();
	        	 params.add(new StringBuilder("%").append(softwareServiceId).append("%").toString());
	        }
	        if (!"root".equals(ecode) && !"aibao".equals(ecode)) {
	        	querySql = new StringBuilder(querySql).append(" and (r.Software_service_id = ? or r.Service_proxy_id = ?) ").toString();
	        	params.add(ecode);
	        	params.add(ecode);
	        }
	        // Grouping only by channel and software-service id folds all dates in the range into
	        // one row per pair.
	        querySql = new StringBuilder(querySql).append("  group by r.channel_id,r.software_Service_Id ").toString();

	        List<Object[]> list = this.querySql(querySql, params.toArray());
	        return list.size() > 0 ? list : null;
	    }

	
	/**
	 * Builds the unpaged export rows, one per date, seller, channel and servicer-id pair. There
	 * are 17 columns: report_Date, a channel display label, software_Service_Id, that servicer's
	 * company name and commission sum, Service_proxy_id, its company name and commission sum, then
	 * the status-'1' count, amount and commissions, and the status-'3' and other-status pairs.
	 * Unlike the count methods, it returns the list as queried, even when it is empty.
	 */
	public List<Object[]> exportList(String userName ,String transStartDate, String transEndDate,String channelId,String softwareServiceId,String serviceProxyId,String ecode) {
		   String subSql = "";
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " and r.seller_Id in(select id from Wp_Seller where user_Name like ?) ";
	        if (!"root".equals(ecode) && !"aibao".equals(ecode))
	        	subSql = new StringBuilder(subSql).append(" and (r.Software_service_id = ? or r.Service_proxy_id = ?)").toString();
	        
	        // The channel CASE maps the two channel codes 'ali' and 'weixin' to display labels and
	        // any other code to an empty string. The correlated subqueries look up
	        // service_company_name in wp_seller_servicer for each servicer id, and they give null
	        // when no row matches.
	        String queryHql =" select r.report_Date,"
	        		+"(CASE WHEN r.channel_id = 'ali' THEN '支付宝' WHEN r.channel_id = 'weixin' THEN '微信' ELSE  '' END ) as channelId,"
	        		+"r.software_Service_Id,"
	        		+"(SELECT\tservice_company_name from wp_seller_servicer\tb where r.software_Service_Id=b.id) as\t software_Service_Id,"
	        		+"sum(case when r.status ='1' then r.software_comm_amount else 0 end),"
	        		+"r.Service_proxy_id,"
	        		+"(SELECT\tservice_company_name from wp_seller_servicer\tb where r.Service_proxy_id=b.id) as\t service_company_name,"
	        		+"sum(case when r.status ='1' then r.proxy_comm_amount else 0 end), sum(case when r.status ='1' then r.sell_count else 0 end) ,sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) "
	        		+",sum(case when r.status ='1' then r.channel_Commission else 0 end) ,sum(case when r.status ='3' then r.sell_count else 0 end)"
	        		+",sum(case when r.status ='3' then r.sell_Amount else 0 end),sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end)  "
	        		+"from Wp_Pay_Daily r where  1=1 and (r.Service_proxy_id is not null or Software_service_id is not null )";
	        // Optional filters collect in this buffer, which is spliced into the statement before
	        // subSql, so its values must precede the seller-name and ecode values that subSql's
	        // placeholders take.
	        StringBuffer str=new StringBuffer();
	        // placeholders are bound in the order they appear in the statement
	        List<Object> params = new ArrayList<Object>();
	        // Both date bounds are added here unconditionally, whether or not they were supplied,
	        // unlike the optional filters that follow.
	        str.append(" and date_format(report_Date,'%Y-%m-%d') >= ? and date_format(report_Date,'%Y-%m-%d') <= ?");
	        params.add(String.valueOf(transStartDate));
	        params.add(String.valueOf(transEndDate));
			if(!StringUtils.isBlank(channelId)) {
				str.append(" and r.channel_id= ?");
				params.add(channelId);
			}
			if(!StringUtils.isBlank(serviceProxyId)) {
				str.append(" and r.Service_proxy_id like ? ");
				params.add("%"+serviceProxyId+"%");
			}
			if(!StringUtils.isBlank(softwareServiceId)) {
				str.append(" and r.Software_service_id like ? ");
				params.add("%"+softwareServiceId+"%");
			}
			// Added only after the optional filter values, because the user-name placeholder lives
			// in subSql, which follows str in the final statement.
			if(StringUtils.isNotBlank(userName))
				params.add("%"+userName+"%");
			if (!"root".equals(ecode) && !"aibao".equals(ecode)) {
				params.add(ecode);
				params.add(ecode);
			}
			// The final order is the fixed WHERE, then the date and optional filters, then the
			// seller-name and ecode clauses, then GROUP BY. This matches the order in which params
			// was filled.
			queryHql = new StringBuilder(queryHql).append(str.toString())
							.append(subSql).append(" group by r.report_Date,r.seller_Id,r.channel_id,r.software_Service_Id,r.Service_proxy_id ")
                            .toString() ;
	        System.out.println(queryHql);
	        
	        // The positional values must line up one-to-one with the placeholders. With every
	        // filter given and ecode restricted, that is eight values: two dates, channel, proxy,
	        // software, user name and ecode twice.
	        List<Object[]> listData=this.querySql(queryHql, params.toArray());
	        return listData;
	    }
	

	    
	   /**
	    * Pages daily totals per channel and servicer-id pair, without the seller split, leaving
	    * out rows where both servicer ids are null, with the newest report date first. Returns 17
	    * columns: report_Date, the nine status sums, channel_id, software_Service_Id,
	    * software_comm_amount, Service_proxy_id, proxy_comm_amount, then the proxy's and the
	    * software servicer's company names from correlated lookups.
	    */
	   public PagedList loadPayTrans(PagedList pagedList,String transStartDate,String transEndDate,String userName,String channelId,String softwareServiceId,String serviceProxyId,String ecode) throws Exception {
	        String subSql = "";
	        // bracketed sections of the template are dropped when their parameter is empty
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " [ and r.seller_Id in(select id from Wp_Seller where user_Name like :userName) ] ";
	        // Here subSql sits right after the fixed WHERE and before the bracketed filters; since
	        // all parameters are named, this position does not affect binding.
	        if (!"root".equals(ecode) && !"aibao".equals(ecode))
	        	subSql = new StringBuilder(subSql).append(" and (r.Software_service_id = :ecode or r.Service_proxy_id = :ecode)").toString();
	        
	        String queryHql = new StringBuilder("select r.report_Date,sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) ")
				.append(",sum(case when r.status ='1' then r.channel_Commission else 0 end) , sum(case when r.status ='1' then r.sell_count else 0 end) ")
				.append(",sum(case when r.status ='3' then r.sell_count else 0 end),sum(case when r.status ='3' then r.sell_Amount else 0 end)," +
						"sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end)," +
						"r.channel_id,r.software_Service_Id,sum(case when r.status ='1' then r.software_comm_amount else 0 end)" +
						",r.Service_proxy_id,sum(case when r.status ='1' then r.proxy_comm_amount else 0 end) ,(SELECT\tservice_company_name from wp_seller_servicer\tb where r.Service_proxy_id=b.id) as\t service_company_name" +
						", (SELECT\tservice_company_name from wp_seller_servicer\tb where r.software_Service_Id=b.id) as\t software_Service_Id" +
						" from Wp_Pay_Daily r where  1=1 and (r.Service_proxy_id is not null or Software_service_id is not null ) ").append(subSql)
				            .append(" [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ] " +
				            		"[ and r.channel_id=:channelId ] [ and r.Software_service_id like :softwareServiceId] [ and r.Service_proxy_id like :serviceProxyId]")
				            .append(" group by r.report_Date,r.channel_id,r.software_Service_Id,r.Service_proxy_id ")
				            .toString();
	        
	        // Counts groups of the same key as the data query, so the paging total matches its row
	        // count. The company-name lookups are left out because they do not change the number
	        // of groups.
	        String countHql = new StringBuilder("select count(1) from (select r.report_date from wp_pay_daily r where  1=1  and (r.Service_proxy_id is not null or Software_service_id is not null ) ")
											   .append(subSql).append(" [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ]")
											   .append(" [ and r.channel_id=:channelId ] [ and r.Software_service_id like :softwareServiceId] [ and r.Service_proxy_id like :serviceProxyId]")
											   .append(" group by r.report_Date,r.channel_id,r.software_Service_Id,r.Service_proxy_id) p ")
											   .toString() ;

	        // Newest report date first.
	        queryHql = new StringBuilder(queryHql).append(" order by r.report_Date desc").toString();

	        QueryModel qm = new QueryModel();
	        if (!"root".equals(ecode) && !"aibao".equals(ecode))
	        	qm.addQueryParamer("ecode", ecode);
	        qm.setSqlTemplate(true);
	        qm.setSqlTemplate(true);
	        qm.setQuerySql(queryHql);
	        qm.setCountSql(countHql);
	        qm.setNativeSql(true);
	        qm.addQueryParamer("startDate", transStartDate);
	        qm.addQueryParamer("endDate", transEndDate);
	        qm.addQueryParamer("channelId", channelId);
	        qm.addQueryParamer("serviceProxyId", StringUtils.isNotBlank(serviceProxyId) ? new StringBuilder("%").append(serviceProxyId).append("%").toString() : "");
	        qm.addQueryParamer("softwareServiceId", StringUtils.isNotBlank(softwareServiceId) ? new StringBuilder("%").append(softwareServiceId).append("%").toString() : "");
	        qm.addQueryParamer("userName", StringUtils.isNotBlank(userName) ? new StringBuilder("%").append(userName).append("%").toString() : "");
	        return getPagedList(pagedList, qm);
	    }
	   
	   
	   /**
	    * Pages totals per channel and software-service id across the date range, joined to
	    * wp_seller_servicer. Each row holds the nine status sums, channel_id, software_Service_Id,
	    * the status-'1' software_comm_amount sum aliased softamount, and that servicer's company
	    * name at index 12.
	    */
	   public PagedList loadPayTransBySoftware(PagedList pagedList,String transStartDate,String transEndDate,String userName,String channelId,String softwareServiceId,String ecode) throws Exception {
	        String subSql = "";
	        // bracketed sections of the template are dropped when their parameter is empty
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " [ and r.seller_Id in(select id from Wp_Seller where user_Name like :userName) ] ";
	        if (!"root".equals(ecode) && !"aibao".equals(ecode))
	        	subSql = new StringBuilder(subSql).append(" and (r.Software_service_id = :ecode or r.Service_proxy_id = :ecode)").toString();
	        
	        String queryHql = new StringBuilder("select sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) ")
										 			.append(",sum(case when r.status ='1' then r.channel_Commission else 0 end) , sum(case when r.status ='1' then r.sell_count else 0 end) ")
										 			.append(",sum(case when r.status ='3' then r.sell_count else 0 end),sum(case when r.status ='3' then r.sell_Amount else 0 end)," +
										 					"sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end)," +
										 					"r.channel_id,r.software_Service_Id,sum(case when r.status ='1' then r.software_comm_amount else 0 end) as softamount " +
										 					",g.service_company_name " +
										 			" from Wp_Pay_Daily r,wp_seller_servicer g where  1=1 and r.Software_service_id is not null and r.Software_service_id = g.id ")
							    .append(subSql)
							    .append(" [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ] " +
							    		"[ and r.channel_id=:channelId ] [ and r.Software_service_id like :softwareServiceId] ")
							    .append(" group by r.channel_id,r.software_Service_Id ")
							    .toString();
		        
		     // Counts the channel and software-service id groups left after the same filters,
		     // which gives the total that paging is measured against.
		     String countHql = new StringBuilder("select count(1) from (select r.Software_service_id from wp_pay_daily r where  1=1  and r.Software_service_id is not null ")
		    	    								   .append(subSql).append(" [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ]")
		    	    								   .append(" [ and r.channel_id=:channelId ] [ and r.Software_service_id like :softwareServiceId] ")
		    	    								   .append(" group by r.channel_id,r.software_Service_Id) p ")
		    	    								   .toString() ;
	
		    	     // Orders by the softamount alias, largest software commission first; renaming
		    	     // that alias in the select list means changing it here too.
		    	     queryHql = new StringBuilder(queryHql).append(" order by softamount desc").toString();
		    	
		    	     QueryModel qm = new QueryModel();
		    	     qm.setSqlTemplate(true);
		    	     qm.setSqlTemplate(true);
		    	     qm.setQuerySql(queryHql);
		    	     qm.setCountSql(countHql);
		    	     qm.setNativeSql(true);
		    	     qm.addQueryParamer("startDate", transStartDate);
		    	     qm.addQueryParamer("endDate", transEndDate);
		    	     qm.addQueryParamer("channelId", channelId);
		    	     qm.addQueryParamer("softwareServiceId", StringUtils.isNotBlank(softwareServiceId) ? new StringBuilder("%").append(softwareServiceId).append("%").toString() : "");
		    	     // With named placeholders, the order of these bind calls does not matter;
		    	     // only this condition has to match the one that put the :ecode clause into
		    	     // subSql.
		    	     if (!"root".equals(ecode) && !"aibao".equals(ecode))
		    	    	 qm.addQueryParamer("ecode", ecode);
		    	     qm.addQueryParamer("userName", StringUtils.isNotBlank(userName) ? new StringBuilder("%").append(userName).append("%").toString() : "");
		    	     return getPagedList(pagedList, qm);
	 }
	   
	   
	   
	   /**
	    * The service-proxy counterpart of loadPayTransBySoftware. It joins wp_seller_servicer on
	    * Service_proxy_id, groups by channel and proxy id, and returns the nine status sums,
	    * channel_id, Service_proxy_id, the status-'1' proxy_comm_amount sum aliased serviceamount,
	    * and the company name.
	    */
	   public PagedList loadPayTransByService(PagedList pagedList,String transStartDate,String transEndDate,String userName,String channelId,String serviceProxyId,String ecode) throws Exception {
	        String subSql = "";
	        // bracketed sections of the template are dropped when their parameter is empty
	        if (StringUtils.isNotBlank(userName)) 
	        	subSql = " [ and r.seller_Id in(select id from Wp_Seller where user_Name like :userName) ] ";
	        if (!"root".equals(ecode) && !"aibao".equals(ecode))
	        	subSql = new StringBuilder(subSql).append(" and (r.Software_service_id = :ecode or r.Service_proxy_id = :ecode)").toString();
	        
	        String queryHql = new StringBuilder("select sum(case when r.status ='1' then r.sell_Amount else 0 end),sum(case when r.status ='1' then r.aibao_Commission else 0 end),sum(case when r.status ='1' then r.seller_Commission else 0 end) ")
										 			.append(",sum(case when r.status ='1' then r.channel_Commission else 0 end) , sum(case when r.status ='1' then r.sell_count else 0 end) ")
										 			.append(",sum(case when r.status ='3' then r.sell_count else 0 end),sum(case when r.status ='3' then r.sell_Amount else 0 end)," +
										 					"sum(case when r.status not in ('1','3') then r.sell_count else 0 end),sum(case when r.status not in ('1','3') then r.sell_Amount else 0 end)," +
										 					"r.channel_id,r.Service_proxy_id,sum(case when r.status ='1' then r.proxy_comm_amount else 0 end) as serviceamount " +
										 					",g.service_company_name " +
										 			" from Wp_Pay_Daily r ,wp_seller_servicer g where  1=1 and r.Service_proxy_id is not null and r.Service_proxy_id=g.id ")
							    .append(subSql)
							    .append(" [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ] " +
							    		"[ and r.channel_id=:channelId ] [ and r.Service_proxy_id like :serviceProxyId]")
							    .append(" group by r.channel_id,r.Service_proxy_id ")
							    .toString();
		        
		     // The derived table selects report_date only to have a column; the count comes from
		     // the number of channel and proxy-id groups that survive the filters.
		     String countHql = new StringBuilder("select count(1) from (select r.report_date from wp_pay_daily r where  1=1 and r.Service_proxy_id is not null ")
		    	    								   .append(subSql).append(" [ and date_format(report_Date,'%Y-%m-%d') >= :startDate ] [ and date_format(report_Date,'%Y-%m-%d') <= :endDate ]")
		    	    								   .append(" [ and r.channel_id=:channelId ]  [ and r.Service_proxy_id like :serviceProxyId] ")
		    	    								   .append("group by r.channel_id,r.Service_proxy_id) p ")
		    	    								   .toString() ;
	
		    	     // Largest proxy commission first, using the serviceamount alias from the
		    	     // select list.
		    	     queryHql = new StringBuilder(queryHql).append(" order by serviceamount desc").toString();
		    	
		    	     QueryModel qm = new QueryModel();
		    	     qm.setSqlTemplate(true);
		    	     qm.setSqlTemplate(true);
		    	     qm.setQuerySql(queryHql);
		    	     qm.setCountSql(countHql);
		    	     qm.setNativeSql(true);
		    	     qm.addQueryParamer("startDate", transStartDate);
		    	     qm.addQueryParamer("endDate", transEndDate);
		    	     qm.addQueryParamer("channelId", channelId);
		    	     qm.addQueryParamer("serviceProxyId", StringUtils.isNotBlank(serviceProxyId) ? new StringBuilder("%").append(serviceProxyId).append("%").toString() : "");
		    	     if (!"root".equals(ecode) && !"aibao".equals(ecode))
		    	    	 qm.addQueryParamer("ecode", ecode);
		    	     // Always bound, as an empty string when blank; when userName is blank, subSql
		    	     // contains no :userName clause at all.
		    	     qm.addQueryParamer("userName", StringUtils.isNotBlank(userName) ? new StringBuilder("%").append(userName).append("%").toString() : "");
		    	     return getPagedList(pagedList, qm);
	 }
	   
}
