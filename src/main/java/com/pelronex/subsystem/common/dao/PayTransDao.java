/*
 * Reads, deletes, pages and totals payment transaction records, mixing entity-level HQL from the
 * inherited Hibernate base DAO with native SQL on the wp_pay_trans table. The paged loaders build
 * a query and a matching count query, collect named parameters in a QueryModel, and hand both to
 * getPagedList. The list and total methods instead append positional placeholders and fill an
 * ordered parameter list. Filters are added only for non-blank arguments, so placeholders and
 * parameters must be added together.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpPayTransEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class PayTransDao extends HibernateBaseQueryDAOImpl<WpPayTransEntity> {
    
    /**
     * HibernateTemplate.get looks up the row by primary key and returns null when none exists.
     */
    public WpPayTransEntity getPayTransById(String id) {
        WpPayTransEntity ret = getHibernateTemplate().get(WpPayTransEntity.class, id);
        return ret;
    }

    public void deletePayTransById(String id) {
        executeHql("delete from WpPayTransEntity where id = ? ", id);
    }

    /**
     * A null or empty list does nothing. The guard also keeps deleteCharAt from running on an
     * empty buffer, which would throw.
     */
    public void deletePayTransByIds(List<String> ids) {
        if (ids != null && ids.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String id : ids) {
                sb.append(",?");
            }
            // Three ids build ",?,?,?". Dropping the leading comma gives "?,?,?", one placeholder
            // per id, in list order.
            sb.deleteCharAt(0);
            executeSql("delete from wp_pay_trans where id in (" + sb.toString() + ")", ids.toArray());
        }
    }

    /**
     * Pages one seller's transactions, newest first. The sellerId argument is always bound, while
     * sellId and type filters are added only when given.
     */
    public PagedList loadPayTranss(PagedList pagedList, String sellerId, String type, String sellId, String startTime, String endTime)
            throws Exception {

    	String sql ="";
    	String typeSql ="";
    	if(StringUtils.isNotBlank(sellId)){

    		// One keyword is matched against the sell, order and recharge ids at once, using the
    		// same bound pattern for all three.
    		sql = " and ( r.sellId like :sellId or r.orderId like :sellId or r.rechargeId like :sellId) ";
    	}
    	if(StringUtils.isNotBlank(type)){
    		typeSql = " and ( r.type like :type) ";
    	}
        // Dates are compared as 'yyyy-MM-dd' strings, so startTime and endTime must use that form;
        // both bounds include the whole day. The bracketed clauses are left to the template
        // handling switched on below.
        String queryHql = "from WpPayTransEntity r where  sellerId=:sellerId "+sql+typeSql+" [and date_format(r.transDate,'%Y-%m-%d')>=:startTime] [and date_format(r.transDate,'%Y-%m-%d')<=:endTime] ";
        String countHql = "select count(r) from WpPayTransEntity r where sellerId=:sellerId "+sql+typeSql+" [and date_format(r.transDate,'%Y-%m-%d')>=:startTime] [and date_format(r.transDate,'%Y-%m-%d')<=:endTime] ";
        
        // Only the list query is sorted; the count query does without an order by.
        queryHql += " order by r.transDate desc";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);

        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        if(StringUtils.isNotBlank(sellId)){
        	qm.addQueryParamer("sellId", StringUtils.isBlank(sellId) ? "" : "%" + sellId + "%");
        }
        if(StringUtils.isNotBlank(type)){
        	// Several name fragments are turned into a stored type code before matching. For
        	// example, "支付" becomes "2" and is bound as "%2%". Any other text is matched as typed.
        	if(type.equals("微信")||type.equals("微")||type.equals("信")){
        		type ="1";
        		
        	}
        	if(type.equals("支付宝")||type.equals("支")||type.equals("付")||type.equals("宝")||type.equals("支付")){
        		type="2";
        	}
        	
        	qm.addQueryParamer("type", StringUtils.isBlank(type) ? "" : "%" + type + "%");
        }

        return this.getPagedList(pagedList, qm);
    }
    
    // 根据sellId获取流水数据
    public WpPayTransEntity getPayTransBySellId(String sellId){
    	List<WpPayTransEntity> list = queryHql(" from WpPayTransEntity s where s.sellId = ? order by s.status desc,s.transDate desc ", sellId);
    	return list.size() > 0 ? list.get(0) : null;
    }

    // 根据orderId获取流水数据
    public WpPayTransEntity getPayTransByOrderId(String orderId) {
        List<WpPayTransEntity> list = queryHql(" from WpPayTransEntity s where s.orderId = ?  order by s.status desc,s.transDate desc ", orderId);
        return list.size() > 0 ? list.get(0) : null;
    }

    // 根据transactionId获取流水数据
    public WpPayTransEntity getPayTransByTransactionId(String transactionId) {
        List<WpPayTransEntity> list = queryHql(" from WpPayTransEntity s where s.transactionId = ? order by s.status desc,s.transDate desc ", transactionId);
        return list.size() > 0 ? list.get(0) : null;
    }
    
    /**
     * Pages transactions across all sellers. A seller can be selected by a fragment of the
     * seller's user name through a subquery on WpSeller.
     */
    public PagedList loadPayTransByUserName(PagedList pagedList, String userName,String type, String sellId, String transStartDate,
                                            String transEndDate,String status) throws Exception {
    	
    	String subSql ="";
    	String typeSql ="";
    	if (StringUtils.isNotBlank(userName)) {
            subSql = " and r.sellerId in(select id from WpSeller where userName like :userName) ";
        }
    	if(StringUtils.isNotBlank(type)){
    		typeSql = " and ( r.type like :type) ";
    	}

        String queryHql = "from WpPayTransEntity r where  1=1 [and r.sellId like :sellId]" +
                " [ and date_format(transDate,'%Y-%m-%d') >= :startDate ]" +
                " [ and date_format(transDate,'%Y-%m-%d') <= :endDate ]" +
                " [ and status=:status ]" +
                subSql        +
                typeSql+
                " order by transDate desc ";

        String countHql = "select count(r) from WpPayTransEntity r where 1=1 [and r.sellId like :sellId]" +
                " [ and date_format(transDate,'%Y-%m-%d') >= :startDate ]" +
                " [ and date_format(transDate,'%Y-%m-%d') <= :endDate ]" +
                " [ and status=:status ]" +
                subSql+typeSql;
        
        // Appended after the count query was built, so only the list query gains sellerId as a
        // second sort key after transDate.
        queryHql += ", r.sellerId desc";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);

        qm.addQueryParamer("startDate", transStartDate);
        qm.addQueryParamer("endDate", transEndDate);
        qm.addQueryParamer("status", status);
        // sellId is always bound, as an empty string when blank, unlike the userName and type
        // parameters.
        qm.addQueryParamer("sellId", StringUtils.isBlank(sellId) ? "" : "%" + sellId + "%");
        if (StringUtils.isNotBlank(userName)) {
            qm.addQueryParamer("userName", "%" + userName + "%");
        }
        if(StringUtils.isNotBlank(type)){
        	qm.addQueryParamer("type", StringUtils.isBlank(type) ? "" : "%" + type + "%");
        }

        return this.getPagedList(pagedList, qm);
    }

    /**
     * Returns every transaction of one seller, oldest first, with no paging.
     */
    public List loadAllPayTransByCondToCollect(String sellerId) {
        String sqlCond = "";

        String queryHql = "from WpPayTransEntity r where r.sellerId=? order by r.transDate";
        
        return queryHql(queryHql, sellerId);
    }
    
    /**
     * Returns every matching transaction with no paging. The type text is matched as given,
     * without the name-to-code step used in loadPayTranss.
     */
    public List loadAllPayTrans(String sellId, String userName,String type, String transStartDate, String transEndDate,
			String status) {
    	
    	
        String sqlCond = "";

        String subSql = "";
        String typeSql ="";
        // The positional parameters must be added in the same order as their placeholders appear
        // in the final query string.
        List params = new ArrayList();
        if (StringUtils.isNotBlank(userName)) {
            subSql += " and r.sellerId in(select id from WpSeller where userName like ?) ";
            params.add("%" + userName + "%");
        }
        
        if(StringUtils.isNotBlank(type)){
        	
        	typeSql += " and ( r.type like ?) ";
        }
        
        
        if (StringUtils.isNotBlank(sellId)) {
            subSql += " and r.sellId like ?";
            params.add("%" + sellId + "%");
        }
        if (StringUtils.isNotBlank(transStartDate)) {
            subSql += " and date_format(transDate,'%Y-%m-%d') >=?";
            params.add(transStartDate);
        }
        if (StringUtils.isNotBlank(transEndDate)) {
            subSql += " and date_format(transDate,'%Y-%m-%d') <=?";
            params.add(transEndDate);
        }
        if (StringUtils.isNotBlank(status)) {
            subSql += " and status=?";
            params.add(status);
        }
        // the type condition follows all other conditions in the query
        if (StringUtils.isNotBlank(type)) {
            params.add("%" + type + "%");
        }

        String queryHql = "from WpPayTransEntity r where  1=1   " + subSql +typeSql
                + " order by transDate desc ";
        return queryHql(queryHql, params.toArray());
	}
    /**
     * Sums sell_amount and seller_commission for one seller in a time range. The result is the
     * single aggregate row, and with no matching rows each sum is null.
     */
    public Object[] countTotalPayTrans(String sellerId, String startTime, String endTime, String status) {
        
        
    	// IFNULL counts a missing amount or commission as zero instead of leaving it out of the
    	// sum.
    	String querySql = "select SUM(IFNULL(sell_amount,'0')),SUM(IFNULL(seller_commission,'0')) from wp_pay_trans ";
        
        List params = new ArrayList();
        StringBuffer sb = new StringBuffer(" where seller_id=? and TRANS_DATE>=? and TRANS_DATE<=?");
        params.add(sellerId);
        params.add(startTime);
        // Adding " 23:59:59" to a date-only end value makes the range include the whole last day.
        params.add(endTime + " 23:59:59");
        if (StringUtils.isNotBlank(status)) {
            sb.append(" and status=? ");
            params.add(status);
        }
        List<Object[]> list = querySql(querySql + sb.toString(), params.toArray());
        
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Works like the four-argument version, with added sellId and type filters. Type names are
     * mapped to codes the same way as in loadPayTranss.
     */
    public Object[] countTotalPayTrans(String sellerId, String startTime, String endTime, String status,  String type, String sellId) {
        String querySql = "select SUM(IFNULL(sell_amount,'0')),SUM(IFNULL(seller_commission,'0')) from wp_pay_trans ";
        
        List params = new ArrayList();
        StringBuffer sb = new StringBuffer(" where seller_id=? and TRANS_DATE>=? and TRANS_DATE<=?");
        params.add(sellerId);
        params.add(startTime);
        params.add(endTime + " 23:59:59");
        if (StringUtils.isNotBlank(status)) {
            sb.append(" and status=? ");
            params.add(status);
        }

        if(StringUtils.isNotBlank(sellId)){
            // Unlike loadPayTranss, this keyword is matched only against sell_Id, not the order or
            // recharge ids.
            sb.append(" and sell_Id like ?");
            params.add("%" + sellId + "%");
        }
        if(StringUtils.isNotBlank(type)){
        	if(type.equals("微信")||type.equals("微")||type.equals("信")){
        		type ="1";
        		
        	}
        	if(type.equals("支付宝")||type.equals("支")||type.equals("付")||type.equals("宝")||type.equals("支付")){
        		type="2";
        	}
            sb.append(" and ( type like ?) ");
            params.add("%" + type + "%");
        }
        
        List<Object[]> list = querySql(querySql + sb.toString(), params.toArray());
        return list.size() > 0 ? list.get(0) : null;
    }

	/**
	 * Totals amounts and commissions across all sellers. startDate and endDate are required
	 * because their placeholders are always present, and the other filters are optional.
	 */
	public Object[] countTotalPays(String sellId,String transStartDate, String transEndDate,
			String status, String userName,String type) {
		 String querySql = "select SUM(IFNULL(sell_amount,'0')),SUM(IFNULL(seller_commission,'0')) from wp_pay_trans r";
		 List params = new ArrayList();
		 StringBuffer sb = new StringBuffer(" where TRANS_DATE>=? and TRANS_DATE<=?  ");
		 params.add(transStartDate);
		 params.add(transEndDate + " 23:59:59");
		 
		 if(StringUtils.isNotBlank(sellId)){
			 sb.append(" and r.sell_Id like ?");
			 params.add("%" + sellId + "%");
		 }
    	 if(StringUtils.isNotBlank(status)){
    		 sb.append(" and status=?");
    		 params.add(status);
    	 }
		 if(StringUtils.isNotBlank(userName)){
			 // This native subquery reads the Wp_Seller table's user_Name column, the same filter
			 // the HQL methods express through WpSeller.
			 sb.append(" and r.seller_Id in(select id from Wp_Seller where user_Name like ?) ");
			 params.add("%" + userName + "%");
		 }
		 // The type pattern is bound as given, with no name-to-code mapping.
		 if(StringUtils.isNotBlank(type)){
		    sb.append(" and ( r.type like ?) ");
		    params.add("%" + type + "%");
		 }
		 List<Object[]> list = querySql(querySql + sb.toString(), params.toArray());
	     return list.size() > 0 ? list.get(0) : null;
	}

}
