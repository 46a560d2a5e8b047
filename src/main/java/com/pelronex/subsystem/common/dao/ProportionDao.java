/*
 * Builds and runs HQL aggregate queries that split one seller's sales over a date range by guide,
 * cashier, payment method, VIP flag and commodity type, returning summed amounts and counts for
 * proportion reports. Most reports come in pairs: a List form that binds positional ? parameters
 * in the same order its where clause is built, and a PagedList form that binds named parameters
 * through a QueryModel and pairs the grouped query with a count query over the same where clause.
 * Queries run through queryHql and getPagedList inherited from HibernateBaseQueryDAOImpl, except
 * loadSellDetail, which uses the session directly so it can bind a list of ids.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellDetailDayEntity;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * Spring repository typed to WpSellDetailDayEntity for the base DAO, though every query names its
 * own entities in the HQL text.
 */
@Repository
public class ProportionDao extends HibernateBaseQueryDAOImpl<WpSellDetailDayEntity>{
    /**
     * Returns rows of [sum sellAmount, sum commodityNum, sum gainAmount, grouping key] for
     * status-1 sales whose end date falls in the range; condition chooses the grouping key and
     * must be non-null, since equals is called on it.
     */
    public List loadSellInfoDayByCondition(String sellerId,String startTime,String endTime,String condition) {
        // Only the select list is started here; the grouping column is appended after the three
        // sums, so it is always the fourth element of each row.
        String hql = "select sum(r.sellAmount),sum(r.commodityNum),sum(r.gainAmount) ";
        
        // date_format reduces endTime to 'YYYY-MM-DD' text, so both bounds are compared as strings
        // and must use that format; both ends are inclusive, so passing the same day for start and
        // end selects just that day.
        String sql = "from WpSellInfoEntity r " +
                " where r.sellerId=? and r.status = 1 "
                + "and date_format(r.endTime,'%Y-%m-%d') >= ? "
                + "and date_format(r.endTime,'%Y-%m-%d') <= ? ";
        
        if(condition.equals("guider")){
            hql += ",r.saleId "+sql+" GROUP BY r.saleId";
        }else if(condition.equals("cashier")){
            hql += ",r.employeeId "+sql+" GROUP BY r.employeeId";
        }else if(condition.equals("payMethod")){
            // Payment rows with payType 0 are left out of this breakdown; the clause begins with
            // "and" directly after the trailing space of the shared where text.
            hql += ",r.payType "+sql+"and payType <> 0 GROUP BY r.payType";
        }else if(condition.equals("customer")){
            hql += ",r.isVip "+sql+" GROUP BY isVip";
        }
        // Three values bound positionally in the order the ? markers appear: sellerId, startTime,
        // endTime.
        List sellInfo = this.queryHql(hql, new Object[]{sellerId,startTime,endTime});
        return sellInfo;
    }
    
    /**
     * Same status-1, inclusive date-range filter as loadSellInfoDayByCondition but with no
     * aggregation, returning one id per matching sale.
     */
    public List loadSellInfoDayByType(String sellerId,String startTime,String endTime) {
        
        String hql = "select id "+
                    "from WpSellInfoEntity r" +
                    " where r.sellerId=? and r.status = 1 "
                    + "and date_format(r.endTime,'%Y-%m-%d') >= ? "
                    + "and date_format(r.endTime,'%Y-%m-%d') <= ? ";
        
        List sellInfo = this.queryHql(hql, new Object[]{sellerId,startTime,endTime});
        return sellInfo;
    }
    
    /**
     * Sums price, quantity and gain per commodityTypeId over the detail rows whose sellId is in
     * Ids, returning [sum sellPrice, sum sellNum, sum gainAmount, commodityTypeId] rows.
     */
    public List loadSellDetail(String sellerId,Object[] Ids) {
        String hql = "select sum(sellPrice),sum(sellNum),sum(gainAmount),commodityTypeId from WpSellDetailEntity where sellerId =:sellerId and sellId in (:id) GROUP BY commodityTypeId";
        Query query = this.getSession().createQuery(hql);
        query.setParameter("sellerId", sellerId);
        // setParameterList expands Ids into the IN list, which positional binding through queryHql
        // cannot do.
        query.setParameterList("id", Ids);
        return query.list();
    }

    /**
     * Per commodity type totals from the daily detail table, with the type row joined by matching
     * r.commodityTypeId to ct.id; each date bound is added only when StringUtil.isEmpty does not
     * report it empty, so a missing bound leaves that side of the range open.
     */
    public List loadSellInfoDayByCommodityType(String sellerId, String startTime, String endTime) {
        // Values are appended in step with each ? added to sb, keeping positional binding aligned;
        // with only endTime given, the parameters are [sellerId, endTime].
        List listArray = new ArrayList();
        StringBuffer sb = new StringBuffer(" where r.commodityTypeId= ct.id and r.commodityTypeId is not null and r.sellerId=?");
        listArray.add(sellerId);
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
            listArray.add(startTime);
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
            listArray.add(endTime);
        }
        
        // ProportionVo needs a constructor taking these seven values in this order; COALESCE turns
        // a null sum into 0, and count(r) counts daily detail rows, not sales.
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(ct.name, count(r), COALESCE(sum(r.sellNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellDetailDayEntity r, WpCommodityTypeEntity ct "+sb.toString();
        // Grouping is by type name, so distinct types that share a name are merged into one row.
        queryHql += "  group by ct.name";
        
        List ls = this.queryHql(queryHql, listArray.toArray());
        return ls;
    }
      
    /**
     * Paged form of the commodity-type breakdown; the same clauses are built, but with named
     * parameters, so no ordered value list is needed.
     */
    public PagedList loadSellInfoDayByCommodityType(PagedList pagedList,String sellerId, String startTime, String endTime) {
        StringBuffer sb = new StringBuffer(" where r.commodityTypeId= ct.id and r.commodityTypeId is not null and r.sellerId=:sellerId");
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=:startTime");
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=:endTime");
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(ct.name, count(r), COALESCE(sum(r.sellNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellDetailDayEntity r, WpCommodityTypeEntity ct "+sb.toString();
        queryHql += "  group by ct.name";
        
        // Counting distinct ct.name over the same where clause gives the number of grouped rows
        // the main query returns, which the paging uses as its total.
        String countHql = "select count(distinct ct.name) from WpSellDetailDayEntity r, WpCommodityTypeEntity ct " + sb.toString();
        QueryModel qm=new QueryModel();
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        // All three named parameters are added whichever date clauses were appended above.
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }

    /**
     * Per sales-helper totals: daily sale rows joined to the employee whose id equals r.saleId,
     * grouped by workName; unlike the commodity-type query, the second value sums r.saleCount
     * rather than counting rows.
     */
    public List loadSellInfoDayByHelper(String sellerId, String startTime, String endTime) {
        
        List listArray = new ArrayList();
        StringBuffer sb = new StringBuffer(" where r.saleId= se.id and r.saleId is not null and r.sellerId=?");
        listArray.add(sellerId);
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
            listArray.add(startTime);
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
            listArray.add(endTime);
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(se.workName, sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r, WpSellerEmployeeEntity se "+sb.toString();
        queryHql += "  group by se.workName";
        
        List ls = this.queryHql(queryHql, listArray.toArray());
        return ls;
    }
    
    /**
     * Paged form of the helper breakdown, counting distinct workName values so the total matches
     * the number of grouped rows.
     */
    public PagedList loadSellInfoDayByHelper(PagedList pagedList,String sellerId, String startTime, String endTime) {
        StringBuffer sb = new StringBuffer(" where r.saleId= se.id and r.saleId is not null and r.sellerId=:sellerId");
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=:startTime");
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=:endTime");
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(se.workName, sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r, WpSellerEmployeeEntity se "+sb.toString();
        queryHql += "  group by se.workName";
        
        String countHql = "select count(distinct se.workName) from WpSellInfoDayEntity r, WpSellerEmployeeEntity se " + sb.toString();
        QueryModel qm=new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }
    
    /**
     * Paged per-cashier totals, joining on employeeId; rows with a null employeeId drop out
     * because the equality join cannot match them, so no explicit null check is written.
     */
    public PagedList loadSellInfoDayByCashier(PagedList pagedList,String sellerId, String startTime, String endTime) {
        StringBuffer sb = new StringBuffer(" where r.employeeId= se.id and r.sellerId=:sellerId");
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=:startTime");
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=:endTime");
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(se.workName, sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r, WpSellerEmployeeEntity se "+sb.toString();
        queryHql += "  group by se.workName";
        
        // Counts distinct workName values over the same where clause, matching the grouping of the
        // main query.
        String countHql = "select count(distinct se.workName) from WpSellInfoDayEntity r, WpSellerEmployeeEntity se " + sb.toString();
        QueryModel qm=new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }
    
    /**
     * List form of the cashier breakdown, binding sellerId and whichever date bounds are present
     * in the order their ? markers were appended.
     */
    public List loadSellInfoDayByCashier(String sellerId, String startTime, String endTime) {
        List listArray = new ArrayList();
        StringBuffer sb = new StringBuffer(" where r.employeeId= se.id and r.sellerId=?");
        listArray.add(sellerId);
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
            listArray.add(startTime);
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
            listArray.add(endTime);
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(se.workName, sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r, WpSellerEmployeeEntity se "+sb.toString();
        queryHql += "  group by se.workName";
        
        List ls = this.queryHql(queryHql, listArray.toArray());
        return ls;
    }
    
    /**
     * Paged payment-method totals: with no group by, the query yields a single row of per-channel
     * sums plus the overall total.
     */
    public PagedList loadSellInfoDayByPayType(PagedList pagedList,String sellerId, String startTime, String endTime) {
        StringBuffer sb = new StringBuffer(" where r.sellerId=:sellerId");
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=:startTime");
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=:endTime");
        }
        
        // This constructor call passes ten values, three fewer than the List form at
        // loadSellInfoDayByPayType, which also sums customAmount, meituanAmount and freeAmount.
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(COALESCE(sum(r.cashAmount),0), COALESCE(sum(r.alipayAmount),0), COALESCE(sum(r.alipayOnlineAmount),0), COALESCE(sum(r.timepayAmount),0), COALESCE(sum(r.wxpayAmount),0), COALESCE(sum(r.wxpayOnlineAmount),0),COALESCE(sum(r.unionpayAmount),0),"
                        + " COALESCE(sum(r.pointspayAmount),0), COALESCE(sum(r.prepayAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r "+sb.toString();
        // Because every row is already filtered to one sellerId, this count is 1 when any row
        // matches and 0 when none do.
        String countHql = "select count(distinct r.sellerId)  from WpSellInfoDayEntity r " + sb.toString();
        QueryModel qm=new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }
    
    /**
     * Paged totals split by r.isVip, with one grouped row per distinct isVip value and a count
     * query over the same values.
     */
    public PagedList loadSellInfoDayByVip(PagedList pagedList,String sellerId, String startTime, String endTime) {
        StringBuffer sb = new StringBuffer(" where r.sellerId=:sellerId");
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=:startTime");
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=:endTime");
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(r.isVip, sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r "+sb.toString();
        queryHql += "  group by r.isVip";
        
        String countHql = "select count(distinct r.isVip)  from WpSellInfoDayEntity r " + sb.toString();
        QueryModel qm=new QueryModel();
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }
    
    /**
     * Single-row payment-method totals as a List; the ProportionVo constructor here takes thirteen
     * values, ending with the custom, meituan and free amounts.
     */
    public List loadSellInfoDayByPayType(String sellerId, String startTime, String endTime) {
        List listArray = new ArrayList();
        StringBuffer sb = new StringBuffer(" where r.sellerId=?");
        listArray.add(sellerId);
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
            listArray.add(startTime);
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
            listArray.add(endTime);
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(COALESCE(sum(r.cashAmount),0), COALESCE(sum(r.alipayAmount),0), COALESCE(sum(r.alipayOnlineAmount),0), COALESCE(sum(r.timepayAmount),0), COALESCE(sum(r.wxpayAmount),0), COALESCE(sum(r.wxpayOnlineAmount),0),COALESCE(sum(r.unionpayAmount),0),"
                + " COALESCE(sum(r.pointspayAmount),0), COALESCE(sum(r.prepayAmount),0), COALESCE(sum(r.totalAmount),0) ,COALESCE(sum(r.customAmount),0),COALESCE(sum(r.meituanAmount),0),COALESCE(sum(r.freeAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r "+sb.toString();
        
        // listArray holds one to three values, depending on which date bounds were non-empty,
        // matching the ? markers in sb.
        List ls = this.queryHql(queryHql, listArray.toArray());
        return ls;
    }
    
    /**
     * List form of the VIP split, returning one ProportionVo per isVip value, with sums defaulting
     * to 0 through COALESCE.
     */
    public List loadSellInfoDayByVip(String sellerId, String startTime, String endTime) {
        List listArray = new ArrayList();
        StringBuffer sb = new StringBuffer(" where r.sellerId=?");
        listArray.add(sellerId);
        
        if(!StringUtil.isEmpty(new String[]{startTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')>=?");
            listArray.add(startTime);
        }
        
        if(!StringUtil.isEmpty(new String[]{endTime})){
            sb.append(" and date_format(r.sellTime,'%Y-%m-%d')<=?");
            listArray.add(endTime);
        }
        
        String queryHql = "select new com.pelronex.subsystem.common.vo.ProportionVo(r.isVip, sum(r.saleCount), COALESCE(sum(r.commodityNum),0), COALESCE(sum(r.costAmount),0), COALESCE(sum(r.sellAmount),0), COALESCE(sum(r.gainAmount),0), COALESCE(sum(r.totalAmount),0) ) ";
        queryHql += " from WpSellInfoDayEntity r "+sb.toString();
        queryHql += "  group by r.isVip";
        
        List ls = this.queryHql(queryHql, listArray.toArray());
        return ls;
    }
}
