/*
 * Reads and updates sellers' WeChat payment configuration records. The list and paged searches
 * first select matching seller ids from WpSeller, with optional name, user, mobile and
 * creation-date filters. They then return the configs of those sellers, optionally filtered by
 * status, highest id first. Approval writes use native SQL that stamps the approval time from the
 * database clock. loadWxConfigById expands a comma-separated id string into one bound placeholder
 * per id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerAlipayConfigEntity;
import com.pelronex.subsystem.points.model.WpSellerWxConfigEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 微信支付宝收款
 *
 */
@Repository
public class WxPayConfigDao extends HibernateBaseQueryDAOImpl{


    public WpSellerWxConfigEntity getSellerWxConfigById(String id){
        return (WpSellerWxConfigEntity)getHibernateTemplate().get(WpSellerWxConfigEntity.class, id);
    }

    public WpSellerWxConfigEntity getWxpayConfigBySellerId(String sellerId){
        List<WpSellerWxConfigEntity> list = queryHql(" from WpSellerWxConfigEntity p where p.sellerId = ?", new Object[]{sellerId});
        // Returns the first config found for the seller, or null when none exists.
        return list.size() >0?list.get(0):null;
    }

    public List loadWxConfigList(String ename, String userName, String mobile, String startTime, String endTime, String status){
        // The creation date is formatted as 'yyyy-MM-dd' and compared as text, so startTime and
        // endTime must use the same form for the range to work; both bounds are inclusive.
        String query = " select r.id from WpSeller r  where  1=1   [and r.ename like :ename] [and r.userName like :userName]  [and r.mobile like :mobile] [and date_format(r.createDate,'%Y-%m-%d') <=:endTime] [and date_format(r.createDate,'%Y-%m-%d') >=:startTime ] ";
        // Unlike the paged version, this list has no seller id filter and no count query, and it
        // returns every matching config at once.
        String queryHql = new StringBuilder().append("select r from WpSellerWxConfigEntity r  where  1=1 and r.sellerId in(").append(query).append(") [ and r.status=:status ] order by r.id desc ").toString();
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        // Text filters are wrapped as %value% for substring matching, and blank ones are bound as
        // null; dates and status are bound as given.
        qm.addQueryParamer("userName", StringUtils.isBlank(userName)?null:new StringBuilder().append("%").append(userName).append("%").toString());
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        qm.addQueryParamer("ename", StringUtils.isBlank(ename)?null:new StringBuilder().append("%").append(ename).append("%").toString());
        qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?null:new StringBuilder().append("%").append(mobile).append("%").toString());
        qm.addQueryParamer("status", status);
        qm.setQuerySql(queryHql);
        qm.setNativeSql(false);
        return getList(qm);
    }

    public PagedList loadWxConfig(PagedList pagedList,String ename, String userName,String mobile, String startTime, String endTime, String status,String sellerId) throws Exception{
        String query = " select r.id from WpSeller r  where  1=1   [and r.id like :sellerId] [and r.ename like :ename] [and r.userName like :userName]  [and r.mobile like :mobile] [and date_format(r.createDate,'%Y-%m-%d') <=:endTime] [and date_format(r.createDate,'%Y-%m-%d') >=:startTime ] ";
        String queryHql = new StringBuilder().append("select r from WpSellerWxConfigEntity r  where  1=1 and r.sellerId in(").append(query).append(") [ and r.status=:status ] order by r.id desc ").toString();
        // The count query reuses the same seller subquery and status filter without the ordering,
        // so the total agrees with the paged rows.
        String countHql = new StringBuilder().append("select count(r) from WpSellerWxConfigEntity r  where  1=1 and r.sellerId in(").append(query).append(") [ and r.status=:status ] ").toString();
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("userName", StringUtils.isBlank(userName)?null:new StringBuilder().append("%").append(userName).append("%").toString());
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        qm.addQueryParamer("ename", StringUtils.isBlank(ename)?null:new StringBuilder().append("%").append(ename).append("%").toString());
        qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?null:new StringBuilder().append("%").append(mobile).append("%").toString());
        // The seller id is also matched as a substring, so "12" matches any config whose seller id
        // contains 12.
        qm.addQueryParamer("sellerId", StringUtils.isBlank(sellerId)?null:new StringBuilder().append("%").append(sellerId).append("%").toString());
        qm.addQueryParamer("status", status);

        return getPagedList(pagedList, qm);
    }

    public void updateWxConfig(String id,String status, String storeId, String approvalRemark, String alipayApprovalRemark){
        // Parameters bind by position: status, storeId, approvalRemark, then alipayApprovalRemark
        // into wx_approval_remark, and id last; approval_time comes from the database's sysdate(),
        // not the application clock.
        String updateSql = "update wp_seller_wx_config set status= ?,store_Id=?,approval_remark=?,wx_approval_remark=?,approval_time=sysdate() where id=? ";
        executeSql(updateSql, new Object[]{status,storeId,approvalRemark,alipayApprovalRemark,id});
    }

    public List loadWxConfigById(String ids) {
        String contractid = "";
        // ids are bound as query parameters, one placeholder each
        List<Object> params = new ArrayList<Object>();
        if (StringUtils.isNotBlank(ids)) {
            // Each comma-separated piece becomes one "?" and one bound value, so "a,b,c" yields
            // "?,?,?," with params [a, b, c].
            String[] idArray = ids.split(",");
            if (idArray != null && idArray.length > 0) {
                String[] ss = idArray; int length = idArray.length; for (int i = 0; i < length; i++) { String id = ss[i];
                    contractid = new StringBuilder().append(contractid).append("?,").toString(); params.add(id); }

                // Drops the trailing comma left by the loop, so "?,?,?," becomes "?,?,?".
                contractid = contractid.substring(0, contractid.length() - 1);
            } else {
                // Runs only when the split yields no pieces, as with a string made only of commas;
                // the whole string is then bound as a single value.
                contractid = new StringBuilder().append(contractid).append("?").toString();
                params.add(ids);
            }
        }

        // Results are ordered by id, not by the order in which the ids were given.
        List<WpSellerAlipayConfigEntity> list = queryHql(new StringBuilder().append(" from WpSellerWxConfigEntity p where id in (").append(contractid).append(") order by id").toString(), params.toArray());
        return list;
    }

}
