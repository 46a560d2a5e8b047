/*
 * Handles data access for property-management records: accounts, the house cards linked to them,
 * and fee data. Accounts and cards are found by customer, and single lookups return the first
 * match or null. The fee-data queries and delete share a cutoff computed from a month count, so
 * the unfiltered load returns exactly the rows that a delete with the same arguments would remove.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.wuye.model.WpWuyeAccountEntity;
import com.pelronex.subsystem.wuye.model.WpWuyeCardEntity;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 *物业信息
 *
 */
@Repository
public class WuYeDao extends HibernateBaseQueryDAOImpl<WpWuyeAccountEntity> {

    public WpWuyeAccountEntity getWuYeById(String id) {
        return (WpWuyeAccountEntity)getHibernateTemplate().get(WpWuyeAccountEntity.class, id);
    }

    public WpWuyeCardEntity getWuYeHouseById(String id){
        return (WpWuyeCardEntity)getHibernateTemplate().get(WpWuyeCardEntity.class, id);
    }

    public List loadWuYeHouseByCustomerId(String customerId){
        // Only cards with status '0' are listed.
        return queryHql("from WpWuyeCardEntity r where r.status='0' and r.customerId=?", new Object[]{customerId});
    }

    public void deleteWuYeHouse(String customerId){
        // Removes every card of the customer, whatever its status, unlike the status-filtered
        // listing above.
        executeHql("delete from WpWuyeCardEntity where customerId=?", new Object[]{customerId});
    }

    public WpWuyeCardEntity getWuYeHouseByCustomerId(String customerId,String icCardNo){
        String queryHql = "from WpWuyeCardEntity r where r.customerId=? and r.iccardNo=?";
        List<WpWuyeCardEntity> list = queryHql(queryHql, new Object[]{customerId,icCardNo});
        // Only the first of possibly several matching cards is returned; no match gives null.
        if (list.size() > 0)
            return (WpWuyeCardEntity)list.get(0);
        return null;
    }

    public WpWuyeAccountEntity getWuYeByCustomerId(String customerId,String type){
        // COALESCE makes an account with no type count as type '1', so asking for '1' also finds
        // untyped accounts.
        String queryHql = "from WpWuyeAccountEntity r where r.customerId=? and COALESCE(r.type,'1')=?";
        List<WpWuyeAccountEntity> list = queryHql(queryHql, new Object[]{customerId,type});
        if (list.size() > 0)
            return (WpWuyeAccountEntity)list.get(0);
        return null;
    }

    public void deleteWuYeData(String customerId,String houseNo,int dateType){
        // The cutoff is DateUtil.getAddMonth called with the negated dateType, then bound as a
        // "yyyy-MM-dd HH:mm" string; only rows dated at or after it are deleted.
        java.util.Date date = DateUtil.getAddMonth(-dateType);
        executeHql("delete from WpWuyeDataEntity where customerId=? and houseNo=? and wuYeDate>=?",
                new Object[]{customerId,houseNo,DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm")});
    }

    public List loadWuYeData(String customerId,String houseNo,int dateType,String feeState){
        java.util.Date date = DateUtil.getAddMonth(-dateType);
        // feeState "1" keeps rows with status '1'; "0" keeps rows with status '0' and rows without
        // a status; any other value, including null, applies no status filter.
        if("1".equals(feeState)){
            return queryHql("from WpWuyeDataEntity r where r.customerId=? and r.houseNo=? and r.wuYeDate>=? and r.status='1'",
                    new Object[]{customerId,houseNo,DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm")});
        }else if("0".equals(feeState)){
            return queryHql("from WpWuyeDataEntity r where r.customerId=? and r.houseNo=? and r.wuYeDate>=? and COALESCE(r.status,'0')='0'",
                    new Object[]{customerId,houseNo,DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm")});
        }else{
            return queryHql("from WpWuyeDataEntity r where r.customerId=? and r.houseNo=? and r.wuYeDate>=?",
                    new Object[]{customerId,houseNo,DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm")});
        }
    }

}
