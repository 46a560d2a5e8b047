/*
 * Reads and changes seller activities, activities, their menu-content links and sign-ups through
 * the inherited Hibernate base DAO. Paged searches build a QueryModel that holds a list HQL string
 * and a matching count HQL string with bracketed optional clauses, then pass it with the caller's
 * PagedList to getPagedList. Bulk deletes and status updates build one positional placeholder per
 * id and bind parameters in that same order, using withLeadingParam when a value comes before the
 * ids. Uniqueness checks run native count queries and read the first element of the result list.
 * The class declares no fields, so calls share no state of their own.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpActivityEntity;
import com.pelronex.subsystem.points.model.WpSellerActivityEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * @Desc seller activity dao
 */
@Repository
public class SellerActivityDao extends HibernateBaseQueryDAOImpl<WpSellerActivityEntity> {
    
    /**
     * Pages one seller's activities, newest created first. The list and count HQL carry identical
     * filters so the total matches the rows. sellerId is a fixed condition, while the bracketed
     * clauses hold the optional ones. Start dates are compared as date_format strings, so
     * startTime and endTime must use the same zero-padded year-month-day form for string order to
     * follow date order.
     */
    public PagedList loadSellerActivitys(PagedList pagedList,String sellerId,String name,String type,String startTime, String endTime)throws Exception{
        String queryHql = "from WpSellerActivityEntity r where 1=1 and r.sellerId=:sellerId [and r.name like :name] " +
                " [and r.type= :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] "
                + "order by r.createTime desc ";
        String countHql = "select count(r) from WpSellerActivityEntity r where 1=1 and r.sellerId=:sellerId [and r.name like :name] "
                + " [and r.type = :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        // A null name is bound as an empty string instead of being wrapped, so "%null%" is never
        // searched. A given name such as "run" becomes "%run%" for a contains match.
        qm.addQueryParamer("name", name==null?"":"%"+name+"%");
        qm.addQueryParamer("type", type);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }
    
    public WpSellerActivityEntity getSellerActivityById(String id)
    {
        // Primary-key lookup through the Hibernate template, cast to the entity type.
        // HibernateTemplate.get returns null when no row has that id.
        return (WpSellerActivityEntity)getHibernateTemplate().get(WpSellerActivityEntity.class, id);
    }
    
    public void deleteSellerActivityById(String id) {
        // Runs as one bulk HQL delete instead of loading the entity first.
        executeHql("delete from WpSellerActivityEntity where id = ? ", new Object[] { id });
    }
    
    public void deleteSellerActivityByIds(List<String> ids) {
        // The guard matters: with an empty list the buffer would stay empty and deleteCharAt(0)
        // would throw.
        if(ids!=null &&ids.size()>0){
            StringBuffer sb = new StringBuffer();
            for (String id : ids) {
                // Appends one ",?" per id. For three ids the buffer holds ",?,?,?", and dropping
                // the leading comma leaves "?,?,?".
                sb.append(",?");
            }
            sb.deleteCharAt(0);
            // Native SQL against the table; the id array binds to the placeholders in list order.
            this.executeSql("delete from WP_SELLER_ACTIVITY where id in ("+sb.toString()+")", ids.toArray());
        }
    }
    
    @SuppressWarnings("unchecked") 
    public List<WpSellerActivityEntity>  loadAllSellerActivity(String sellerId){
        // Returns every activity of the seller, matched through the seller association's id,
        // newest created first and not paged.
        String queryHql = "from WpSellerActivityEntity r where r.seller.id=? order by r.createTime desc";
        return queryHql(queryHql,new Object[]{sellerId});
    }
    
    public void publicSellerActivity(List<String> ids,String selected) {
        if(ids!=null &&ids.size()>0){
            StringBuffer sb = new StringBuffer();
            for (String id : ids) {
                sb.append(",?");
            }
            sb.deleteCharAt(0);
            // Bind order must follow placeholder order: the status value fills "set t.status = ?"
            // and the ids fill the IN list. For example, selected "1" with ids [a, b] binds ["1",
            // a, b].
            this.executeHql("update WpSellerActivityEntity t " + " set t.status = ? where id in (" + sb.toString() + ")", withLeadingParam(selected, ids));
        }
    }

    public int countSellerActivity(String sellerId){
        // Counts only the seller's rows with status '1', read back as a single int through native
        // SQL.
        return this.querySqlSingleIntValue("select count(r.id) from WP_SELLER_ACTIVITY r where r.seller_Id=? and r.status='1'", new Object[]{sellerId});
    }
    
    /**
     * Pages menu-content rows joined to their activity by busId equal to the activity id; the
     * selected result is the menu-content entity, not the activity. Rows sort by selected
     * descending, then activity start descending. A blank name (null, empty or whitespace) is
     * bound as "".
     */
    public PagedList loadActivitys(PagedList pagedList,String menuId,String name,String startTime, String endTime)throws Exception{
        String queryHql = "select r from WpMenuContentEntity r,WpActivityEntity a where r.busId=a.id [and a.name like :name] [and r.menuInfo.id = :menuId] [and date_format(a.startTime,'%Y-%m-%d') >= :startTime] "
                + " [and date_format(a.startTime,'%Y-%m-%d') <= :endTime] order by  r.selected desc,a.startTime desc";
        String countHql = "select count(r) from WpMenuContentEntity r,WpActivityEntity a where r.busId=a.id [and a.name like :name] [and r.menuInfo.id = :menuId] "
                + "[and date_format(a.startTime,'%Y-%m-%d') >= :startTime] "
                + " [and date_format(a.startTime,'%Y-%m-%d') <= :endTime]";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("menuId", menuId);
        qm.addQueryParamer("name", StringUtils.isBlank(name)?"":"%"+name+"%");
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }
    
    /**
     * Pages sign-ups of one activity, newest first, with optional contains matches on the
     * customer's name and mobile and a date range on sign-up creation time. activityId sits
     * outside the brackets as a fixed condition. A blank name or mobile is bound as an empty
     * string.
     */
    public PagedList loadActivitySignUps(PagedList pagedList,String activityId,String name,String mobile,String startTime, String endTime)throws Exception{
        String queryHql = "from WpActivitySignUpEntity r where activity.id=:activityId [and r.customer.name like :name] [and r.customer.mobile like :mobile] "
                + "[and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  [and date_format(r.createTime,'%Y-%m-%d') <= :endTime] "
                + "order by r.createTime desc";
        String countHql = "select count(r) from WpActivitySignUpEntity r where activity.id=:activityId [and r.customer.name like :name] [and r.customer.mobile like :mobile] "
                + "[and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  [and date_format(r.createTime,'%Y-%m-%d') <= :endTime]";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false); 
        qm.addQueryParamer("name", StringUtils.isBlank(name)?"":"%"+name+"%");
        qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?"":"%"+mobile+"%");
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        qm.addQueryParamer("activityId", activityId);
        return this.getPagedList(pagedList, qm);
    }
    
    /** 
     * 英文名称 唯一性验证
     * 
     * flag  true 唯一; false : 不唯一
     * 
     * **/
    public boolean checkActivityUnique(String ename,String id) throws Exception{
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setNativeSql(true);
        qm.setQuerySql("select count(*)  from WP_Activity where id in ( select id from WP_Activity where ename = :ename [and id <> :id])");
        qm.addQueryParamer("ename",ename);
        qm.addQueryParamer("id", id);
        // When id is given, the inner query leaves that row out, so saving an existing activity
        // does not count its own ename as a clash. The first list element's string form is parsed,
        // so any numeric type returned by the driver works. A count of 0 means unique.
        int count = Integer.valueOf(this.getList(qm).get(0).toString());
        if(count == 0){
            return true;
        }else{
            return false;
        }
    }
    
    public boolean checkActivityUserNameUnique(String userName,String id)throws Exception{
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setNativeSql(true);
        // Same pattern as the ename check, applied to userName: the row with the given id is
        // excluded, and true comes back only when no other activity row has the name.
        qm.setQuerySql("select count(*)  from WP_Activity where id in ( select id from WP_Activity where userName = :userName [and id <> :id])");
        qm.addQueryParamer("userName",userName);
        qm.addQueryParamer("id", id);

        int count = Integer.valueOf(this.getList(qm).get(0).toString());
        if(count == 0){
            return true;
        }else{
            return false;
        }
    }
    
    public WpActivityEntity getActivityById(String id)
    {
        return (WpActivityEntity)getHibernateTemplate().get(WpActivityEntity.class, id);
    }
    
    public SysCityEntity getCityById(Long id)
    {
        // The Long key is looked up by its decimal text through String.valueOf, e.g. 42L becomes
        // "42". A null id becomes the string "null".
        return (SysCityEntity)getHibernateTemplate().get(SysCityEntity.class, String.valueOf(id));
    }
    
    public void deleteActivityById(String id) {
        // Removes a single activity by id. Unlike deleteActivityByIds, this statement touches no
        // menu-content rows.
        executeHql(" delete from WpActivityEntity where id = ? ", new Object[] { id });
    }
    
    public void deleteActivityByIds(List<String> ids) {
        if(ids!=null &&ids.size()>0){
            StringBuffer sb = new StringBuffer();
            for (String id : ids) {
                sb.append(",?");
            }
            sb.deleteCharAt(0);
            // The same placeholder string and id array serve both statements. The second statement
            // removes menu-content rows whose busId is one of the deleted activity ids.
            this.executeSql("delete from WP_Activity where id in ("+sb.toString()+")", ids.toArray());
            this.executeSql("delete from WP_MENU_CONTENT where busId in ("+sb.toString()+")", ids.toArray());
        }
    }
    
    public int getActivitySignUpNumById(String id){
        // Native count of sign-up rows for the given activity id.
        return this.querySqlSingleIntValue("select count(t.id) from WP_ACTIVITY_SIGNUP t where t.ACTIVITY_ID=?", new Object[]{id});
    }
    
    /**
     * Returns true when the customer has no sign-up for the activity yet, meaning a new sign-up
     * would not duplicate one.
     */
    public boolean checkActivitySignUnique(String customerId,String activityId){
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setNativeSql(true);
        qm.setQuerySql("select count(*)  from WP_ACTIVITY_SIGNUP where CUSTOMER_ID = :customerId and ACTIVITY_ID = :activityId");
        qm.addQueryParamer("customerId",customerId);
        qm.addQueryParamer("activityId", activityId);
        int count = Integer.valueOf(this.getList(qm).get(0).toString());
        if(count == 0){
            return true;
        }else{
            return false;
        }
    }
    
    public void deleteActivitySignUpById(String customerId,String activityId) {
        // Deletes by the customer and activity pair instead of by a sign-up id, removing every row
        // that matches both.
        executeSql("delete from WP_ACTIVITY_SIGNUP where CUSTOMER_ID=? and ACTIVITY_ID = ? ", new Object[] {customerId,activityId });
    }
    
    
    
    /**
     * Overload that pages seller activities across sellers. It filters through the seller
     * association (circle, id, ename, trade), by status and by start date, and orders by sequence.
     * A null ename is bound as "", while any other value is wrapped for a contains match.
     */
    public PagedList loadSellerActivitys(PagedList pagedList,String circleId,String sellerId,String ename, String status,String tradeId, String startTime, String endTime) throws Exception {
        String queryHql = "from WpSellerActivityEntity r where 1=1 [and r.seller.circleId=:circleId] "
                + "[and r.seller.id = :sellerId] [and r.seller.ename like :ename] [and r.seller.tradeId = :tradeId] "
                + "[and r.status= :status] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] "
                + "order by r.sequence ";
        String countHql = "select count(r) from WpSellerActivityEntity r where 1=1 [and r.seller.circleId=:circleId] "
                + "[and r.seller.id = :sellerId] [and r.seller.ename like :ename] [and r.seller.tradeId = :tradeId] [and r.status = :status] "
                + "[and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("circleId", circleId);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("status", status);
        qm.addQueryParamer("tradeId", tradeId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        qm.addQueryParamer("ename", ename == null ? "" : "%" + ename + "%");
        return this.getPagedList(pagedList, qm);
    }
    
    public void updatesellerActivityStatusByIds(List<String> ids,String status){
        if(ids!=null &&ids.size()>0){
            StringBuffer sb = new StringBuffer();
            for (String id : ids) {
                sb.append(",?");
            }
            sb.deleteCharAt(0);
            // Only two transitions run. "3" moves rows now at '1' to 3, and "1" moves rows now at
            // '3' back to 1. The current-status condition leaves rows in any other state alone,
            // and any other status argument updates nothing.
            if("3".equals(status)){
                // The new status is bound as an Integer ahead of the ids, so it fills the first
                // placeholder.
                this.executeSql("update WP_SELLER_ACTIVITY t set t.status=?  where t.status='1' and t.id in ("+sb.toString()+")", withLeadingParam(3, ids));
            }else if("1".equals(status)){
                this.executeSql("update WP_SELLER_ACTIVITY t set t.status=?  where t.status='3' and t.id in ("+sb.toString()+")", withLeadingParam(1, ids));
            }
        }
    }

    /** 参数数组: 首个参数后接各 id **/
    private static Object[] withLeadingParam(Object first, List<String> ids) {
        // Builds the bind array for "value, then ids" statements: first goes at index 0 and the
        // ids follow in list order.
        List<Object> params = new ArrayList<Object>();
        params.add(first);
        params.addAll(ids);
        return params.toArray();
    }
   
}
