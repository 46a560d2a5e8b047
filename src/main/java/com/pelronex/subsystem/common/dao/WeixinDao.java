/*
 * Runs the Hibernate queries and updates behind a customer-facing ordering flow, keyed by seller,
 * place, customer and per-user open id. It covers cart and attention rows, orders and sell records
 * from a recent window, customers and sellers found through open-id links or QR-code records, and
 * call-waiter requests. Several order queries first load the WpSeller. Only when its
 * isCombineWxOrder flag is "0" and an open id is given do they insert an extra open-id placeholder
 * mid-query, so each parameter array or index is built to match. Single-row lookups return the
 * first row of the list, or null when nothing matches.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpOpenIdNavEntity;
import com.pelronex.subsystem.points.model.WpOrderCallWaiterEntity;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WxUserEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class WeixinDao extends HibernateBaseQueryDAOImpl {

    /**
     * Filters attention rows by the nested commodityInfo id, so the query joins through that
     * association; an empty list means nothing matched.
     */
    public List loadAttentionContentInfo(String ecode,String customerId,String commodityInfoId){
        return queryHql("from WxAttention r where r.ecode=? and r.customerId=? and r.commodityInfo.id=?",new Object[]{ecode,customerId,commodityInfoId});
    }

    public List loadOrderContentInfo(String ecode,String customerId,String commodityInfoId){
        return queryHql("from WxBuyCar r where r.ecode=? and r.customerId=? and r.commodityInfo.id=?",new Object[]{ecode,customerId,commodityInfoId});
    }
    /**
     * The cutoff is one month back from DateUtil.getAddMonth(-1), formatted yyyy-MM-dd and
     * compared as a string against createTime formatted the same way. Any time on the cutoff day
     * therefore still matches.
     */
    public List loadOrder(String customerId){
        Date date = DateUtil.getAddMonth(-1);
        return queryHql("from WpOrderEntity r where r.customerId=? and date_format(r.createTime,'%Y-%m-%d')>=?",new Object[]{customerId,DateUtil.fmtDateToString(date, "yyyy-MM-dd")});
    }

    /**
     * Returns open orders (status 0) for one seller, place and submit type from the last day or
     * so, newest first. The cutoff is DateUtil.getAddDay(-1) compared at day precision.
     */
    public List loadOrder(String sellerId,String placeId,String openIdOne,String submit ) {
        Date date = DateUtil.getAddDay(-1);
        String onlySql = "";
        WpSeller seller = this.getHibernateTemplate().get(WpSeller.class, sellerId);
        String isCombineWxOrder = seller.getIsCombineWxOrder();
        // Narrows to one user only when the flag is exactly "0" and openIdOne is non-blank. A
        // blank or different flag, or a blank open id, returns orders of every user at the place.
        if(StringUtils.isNotBlank(isCombineWxOrder)  && isCombineWxOrder.equals("0") && StringUtils.isNotBlank(openIdOne)){
            onlySql = " and r.userOpenId = ? ";
        }
        // the open id parameter is only bound when the open id condition is present
        Object[] params = onlySql.isEmpty()
                ? new Object[]{sellerId,placeId,DateUtil.fmtDateToString(date, "yyyy-MM-dd"),submit}
                : new Object[]{sellerId,placeId,openIdOne,DateUtil.fmtDateToString(date, "yyyy-MM-dd"),submit};
        // Placeholders run sellerId, placeId, [openId], date, submit, so the chosen params array
        // must list values in that same order.
        return queryHql(new StringBuilder("from WpOrderEntity r where r.status = 0 and r.sellerId=? and r.placeId = ? ").append(onlySql).append(" and date_format(r.createTime,'%Y-%m-%d')>=? and r.submitType = ? order by r.createTime desc").toString(),params);
    }

    /**
     * Unlike the place-based query, this one has no place or status filter and returns all of the
     * user's orders at the seller since the day cutoff.
     */
    public List loadOrderForXCX(String sellerId,String openId) {
        Date date = DateUtil.getAddDay(-1);
        return queryHql("from WpOrderEntity r where  r.sellerId=? and r.userOpenId = ? and date_format(r.createTime,'%Y-%m-%d')>=?  order by r.createTime desc",new Object[]{sellerId,openId,DateUtil.fmtDateToString(date, "yyyy-MM-dd")});
    }

    /**
     * Returns status '9', submitType '1', payStatus '1' orders created at or after the
     * DateUtil.getOneHour value, compared down to the second.
     */
    public List loadReturnOrder(String sellerId,String placeId,String openIdOne) {
        Date date = DateUtil.getOneHour();
        String onlySql = "";
        WpSeller seller = this.getHibernateTemplate().get(WpSeller.class, sellerId);
        String isCombineWxOrder = seller.getIsCombineWxOrder();
        if(StringUtils.isNotBlank(isCombineWxOrder)  && isCombineWxOrder.equals("0") && StringUtils.isNotBlank(openIdOne)){
            onlySql = " and r.userOpenId = ? ";
        }
        // The open-id value sits third, matching where onlySql puts its placeholder before the
        // time placeholder.
        Object[] params = onlySql.isEmpty()
                ? new Object[]{sellerId,placeId,DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm:ss")}
                : new Object[]{sellerId,placeId,openIdOne,DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm:ss")};
        return queryHql(new StringBuilder("from WpOrderEntity r where r.status = '9' and r.sellerId=? and r.placeId = ? ").append(onlySql).append(" and date_format(r.createTime,'%Y-%m-%d %H:%i:%s')>=? and r.submitType = '1' and r.payStatus='1' order by r.createTime desc").toString(),params);
    }
    
    /**
     * Returns open sell records (status '0') since the day cutoff. A null isDeleted counts as '0'
     * through COALESCE, so records never flagged are still returned.
     */
    public List loadSellOrder(String sellerId, String placeId, String openIdOne) {
        String onlySql = "";
        WpSeller seller = this.getHibernateTemplate().get(WpSeller.class, sellerId);
        String isCombineWxOrder = seller.getIsCombineWxOrder();
        if(StringUtils.isNotBlank(isCombineWxOrder)  && isCombineWxOrder.equals("0") && StringUtils.isNotBlank(openIdOne)){
            onlySql = " and s.openId = ? ";
        }
        Date date = DateUtil.getAddDay(-1);
        Query query = getSession().createQuery(new StringBuilder("from WpSellInfoEntity s where s.sellerId=? and s.placeId like ? ").
                append(onlySql).append(" and s.status = '0' and  date_format(s.sellTime,'%Y-%m-%d')>=? and COALESCE(s.isDeleted,'0')='0' order by s.sellTime desc").toString() );
        query.setParameter(0, sellerId);
        // placeId is wrapped in % for a substring match, e.g. "A1" also matches "A12" and "BA1"; a
        // null placeId becomes "%null%".
        query.setParameter(1, new StringBuilder("%").append(placeId).append("%").toString());
        // Positional parameters follow the order of ? in the text, so the date index moves from 2
        // to 3 when the open-id placeholder is present.
        int dateIndex = 2;
        if(!onlySql.isEmpty()){
            query.setParameter(2, openIdOne);
            dateIndex = 3;
        }
        query.setParameter(dateIndex, DateUtil.fmtDateToString(date, "yyyy-MM-dd"));
        return query.list();
    }
    
    public List loadSellOrderFinish(String sellerId, String placeId, String openIdOne) {
        String onlySql = "";
        WpSeller seller = this.getHibernateTemplate().get(WpSeller.class, sellerId);
        String isCombineWxOrder = seller.getIsCombineWxOrder();
        if(StringUtils.isNotBlank(isCombineWxOrder)  && isCombineWxOrder.equals("0") && StringUtils.isNotBlank(openIdOne)){
            onlySql = " and s.openId = ? ";
        }
        // The cutoff comes from DateUtil.getHour and is compared against endTime to the second.
        Date date = DateUtil.getHour();
        Query query = getSession().createQuery(new StringBuilder("from WpSellInfoEntity s where s.sellerId=? and s.placeId like ? ").
                append(onlySql).append(" and s.status = '1' and  date_format(s.endTime,'%Y-%m-%d %H:%i:%s')>=? and COALESCE(s.isDeleted,'0')='0' order by s.endTime desc").toString() );
        query.setParameter(0, sellerId);
        query.setParameter(1, new StringBuilder("%").append(placeId).append("%").toString());
        int dateIndex = 2;
        if(!onlySql.isEmpty()){
            query.setParameter(2, openIdOne);
            dateIndex = 3;
        }
        query.setParameter(dateIndex, DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm:ss"));
        // setMaxResults(1) keeps only the latest finished record by endTime, so the list holds
        // zero or one element.
        return query.setMaxResults(1).list();
    }
    
    public List loadSellOrderDetail(String orderId){
        return queryHql("from WpSellDetailEntity r where r.sellId=? ",new Object[]{orderId});
    }

    public List loadOrderDetail(String orderId){
        return queryHql("from WpOrderDetailEntity r where r.orderId=?",new Object[]{orderId});
    }

    public List loadOrderDetailByStatus(String orderId){
        // IFNULL makes rows with a null status count as status 0.
        return queryHql("from WpOrderDetailEntity r where r.orderId=? and IFNULL(r.status,'0') = 0",new Object[]{orderId});
    }

    public int getBuyCarCount(String ecode,String customerId) {
        // Native SQL on the WX_BUY_CAR table; it counts cart rows for the customer, not
        // quantities.
        return this.querySqlSingleIntValue("select count(r.id) from WX_BUY_CAR r where r.ecode=? and r.customer_Id=?", new Object[]{ecode,customerId});
    }
    public List loadAttention(String ecode,String customerId){
        return queryHql("from WxAttention r where r.ecode=? and r.customerId=?",new Object[]{ecode,customerId});
    }
    public WpCustomerInfoEntity getCustomerById(String id){
        return this.getHibernateTemplate().get(WpCustomerInfoEntity.class,id);
    }
    public WpCustomerInfoEntity getCustomerByName(String ecode,String loginName,String name){
        // With no order by, which row comes back when several match is up to the database.
        List<WpCustomerInfoEntity> list = queryHql("from WpCustomerInfoEntity where ecode=? and loginName=? and name=?",new Object[]{ecode,loginName,name});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }
    public WpOpenIdNavEntity getOpenIdNavByOpenId(String aFrom, String openId){
        List<WpOpenIdNavEntity> list = queryHql("from  WpOpenIdNavEntity o where o.aFrom=? and o.openId=?",new Object[]{aFrom,openId});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public WpOpenIdNavEntity getOpenIdNavByUnionid(String unionid){
        List<WpOpenIdNavEntity> list = queryHql("from  WpOpenIdNavEntity o where o.unionid=?",new Object[]{unionid});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public WpCustomerInfoEntity getCustomerByNavOpenId(String openId){
        // Reaches the customer through the open-id link entity rather than the customer's own
        // openId column used by getCustomerByOpenId.
        List<WpCustomerInfoEntity> list = queryHql("select c from WpCustomerInfoEntity c, WpOpenIdNavEntity o where c.id=o.customer.id and o.openId=?",new Object[]{openId});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public WpCustomerInfoEntity getCustomerByOpenId(String openId){
        List<WpCustomerInfoEntity> list = queryHql("select c from WpCustomerInfoEntity c where c.openId=?",new Object[]{openId});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }



    public WpSeller getSellerBySceneId(String sceneId,String ticket){
        // Joins sellers to their QR-code records on sellerId; both sceneId and ticket must match.
        List<WpSeller> list = queryHql("select s from WpSeller s,WpSellerQrcode r where s.id=r.sellerId and r.sceneId=? and r.ticket=?",new Object[]{sceneId,ticket});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }
    public WpSeller getSellerByTicket(String ticket){
        List<WpSeller> list = queryHql("select s from WpSeller s,WpSellerQrcode r where s.id=r.sellerId and r.ticket=?",new Object[]{ticket});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }


    public WpOrderEntity getOrderById(String id){
        return this.getHibernateTemplate().get(WpOrderEntity.class,id);
    }
    public WpOrderEntity getOrderByIds(String sellerId,String placeId){
        List<WpOrderEntity> list = queryHql("select s from WpOrderEntity s where s.sellerId=? and s.placeId=? and s.endTime = null and s.payStatus = null and s.status = null",new Object[]{sellerId,placeId});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }
    public void deleteOrderById(String id){
        executeHql("delete from WpOrderEntity  where id = ? ",new Object[]{id});
    }

    public void deleteAttentionById(String id){
        executeHql("delete from WpCustomerWxAttentionEntity  where id = ? ",new Object[]{id});
    }
    public void deleteAddressById(String id){
        executeHql("delete from WxCustomerAddressEntity  where id = ? ",new Object[]{id});
    }

    
    /**
     * Builds "S", then the current time in the SysConstants.GETID_SDF format, then a random int
     * from 0 to 99999998. The number is not zero-padded, so the length of the result varies.
     */
    public String createSellNo() {
    	String singleNo = new StringBuilder("S").append(SysConstants.GETID_SDF.format(new Date())).toString();
    	return new StringBuilder(singleNo).append(SysConstants.GETID_RANDOM.nextInt(99999999)).toString();
    }

    public List loadCustomerAddress(String ecode,String customerId){
        return queryHql("from WxCustomerAddressEntity where customerId=?",new Object[]{customerId});
    }

    /**
     * Sums num × price over the customer's cart rows joined to commodities, cast to two decimals.
     * A cart line of 3 at 2.50 and one of 1 at 4.00 gives 11.50.
     */
    public double getCarTotalMeney(String ecode,String customerId){
        Object obj =  querySqlSingleValue("select cast(sum(r.num*d.price) as decimal(18,2)) from WX_BUY_CAR r,WP_COMMODITY_INFO d where r.COMMODITY_ID= d.id and r.ecode=? and r.customer_Id=?", new Object[]{ecode,customerId});
        // SUM over no rows yields null, so an empty cart returns 0 before the BigDecimal cast is
        // reached.
        if(obj==null || StringUtils.isBlank(obj.toString())){
            return 0;
        }else{
            BigDecimal b = (BigDecimal)obj;
            return b.doubleValue();
        }
    }


    public List loadSellerOpenId(String sellerId){
        // Selects only the openId values, so the list holds those values rather than entities.
        return queryHql("select openId from WpOpenIdNavSellerEntity where seller.id=?",new Object[]{sellerId});
    }

    public WxUserEntity getWxUserByOpenId(String openId){
        List<WxUserEntity> list = queryHql("from  WxUserEntity o where o.openId=?",new Object[]{openId});
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public WpOrderCallWaiterEntity loadCallWaiter(String sellerId,String placeId,String openIdOne) {
        String sqlStr = "";
        // Here the open-id filter depends only on openIdOne being non-blank; the seller's combine
        // flag is not consulted.
        if(StringUtils.isNotBlank(openIdOne)){
            sqlStr = " and r.openId=? ";
        }
        Object[] params = sqlStr.isEmpty() ? new Object[]{sellerId,placeId} : new Object[]{sellerId,placeId,openIdOne};
        List<WpOrderCallWaiterEntity> list =  queryHql(new StringBuilder("from WpOrderCallWaiterEntity r where r.sellerId=? and r.placeId=? ").append(sqlStr).toString(),params);
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public List<WpOrderCallWaiterEntity> loadCallWaiterList(String sellerId){

        // Returns call requests with isPush '0' for the seller, with no place or time filter.
        List<WpOrderCallWaiterEntity> list =  queryHql("from WpOrderCallWaiterEntity r where r.sellerId=? and r.isPush='0' ",new Object[]{sellerId});
        return list;
    }

    /**
     * ids is one string with values separated by ','. The placeholder count passed is the number
     * of split ids, so it lines up with the bound array.
     */
    public void batchUpdatePushCall(String ids){
        Object[] idParams = splitIds(ids);
        executeSql(new StringBuilder("update wp_order_call_waiter set is_push='1' where id in(").append(inPlaceholders(idParams.length)).append(")").toString(), idParams);
    }
    
    /**
     * Same id handling as batchUpdatePushCall, but sets status to '1' instead of is_push.
     */
    public void dealPushCall(String ids) {
        Object[] idParams = splitIds(ids);
        executeSql(new StringBuilder("update wp_order_call_waiter set status='1' where id in(").append(inPlaceholders(idParams.length)).append(")").toString(), idParams);
	}

    private static Object[] splitIds(String ids) {
        // Splits on the three-character separator ',' with limit -1 so trailing empty parts are
        // kept; "a','b','c" gives a, b, c. A null input becomes the single value "null".
        String[] parts = String.valueOf(ids).split("','", -1);
        Object[] result = new Object[parts.length];
        System.arraycopy(parts, 0, result, 0, parts.length);
        return result;
    }
}
