/*
 * Builds paged and plain Hibernate queries over purchase records, filtered by seller and, method
 * by method, by supplier, purchase id, purchase type, status, pay date and purchase date, and also
 * runs a few updates and deletes. Each paged method fills a QueryModel with a row query and a
 * count query that share one where clause. It binds named parameters and hands both queries to the
 * inherited getPagedList along with the caller's PagedList. Comma-separated id and type lists go
 * through splitInValues, which yields one bound placeholder per value, so list values are never
 * written into the query text. The filters differ between methods, so each row query and its count
 * query must be changed together.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpPurchaseInfoEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Spring repository typed on WpPurchaseInfoEntity. The inherited helpers getPagedList, executeSql,
 * executeHql and queryHql do the actual database work.
 */
@Repository
public class PurchaseDao extends HibernateBaseQueryDAOImpl<WpPurchaseInfoEntity> {

    /**
     * 获取采购信息
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllPurchaseInfo(PagedList pagedList, String sellerId) {
        // Sorted by purchase date, oldest first. The count query leaves out the order by because
        // it returns a single number.
        String queryHql = "from WpPurchaseInfoEntity r where r.sellerId=:sellerId order by r.purchaseDate";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where r.sellerId=:sellerId ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 采购订单列表
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllInfoSupplierId(PagedList pagedList, String sellerId, String supplierId, String purchaseId, String startTime, String endTime) {
        // Seller and supplier are always required, and the supplier is reached through the
        // supplierInfo association. Purchase id, start date and end date sit in bracketed template
        // sections. Dates are compared on their yyyy-MM-dd text with the time part dropped, so an
        // end date includes every purchase made on that day.
        String queryHql = "from WpPurchaseInfoEntity r where r.sellerId=:sellerId and r.supplierInfo.id=:supplierId [and id=:purchaseId] [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] order by r.purchaseDate";
        // Must keep the same where clause as the row query, or the page total will not match the
        // rows returned.
        String countHql = "select count(r) from WpPurchaseInfoEntity r where r.sellerId=:sellerId and r.supplierInfo.id=:supplierId  [and id=:purchaseId] [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("supplierId", supplierId);
        qm.addQueryParamer("purchaseId", purchaseId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 采购待结算订单列表
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllInfoSupplierIdSettle(PagedList pagedList, String sellerId, String supplierId, String purchaseId, String startTime, String endTime) {
        // Same filters as loadAllInfoSupplierId, narrowed to rows with status '2' and a null
        // pay_date.
        String queryHql = "from WpPurchaseInfoEntity r where status='2' and pay_date is null and r.sellerId=:sellerId and r.supplierInfo.id=:supplierId [and id=:purchaseId] [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] order by r.purchaseDate";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where status='2' and pay_date is null and r.sellerId=:sellerId and r.supplierInfo.id=:supplierId  [and id=:purchaseId] [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("supplierId", supplierId);
        qm.addQueryParamer("purchaseId", purchaseId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 采购待确认订单列表
     *
     * @param pagedList
     * @param sellerId
     * @param supplierId
     * @param purchaseId
     * @param startTime
     * @param endTime
     * @return
     */
    public PagedList loadAllPurchaseNeedeConfirm(PagedList pagedList, String sellerId, String supplierId, String purchaseId, String startTime, String endTime) {
        // Unlike the methods above, the supplier is optional here and is compared on r.supplierId
        // rather than through supplierInfo. Status may be '1' or '2', and the purchase id is
        // matched with like.
        String queryHql = "from WpPurchaseInfoEntity r where status in('1','2') and r.sellerId=:sellerId [and r.supplierId=:supplierId] [and id like :purchaseId] [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] order by r.purchaseDate";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where status in('1','2') and r.sellerId=:sellerId [and r.supplierId=:supplierId]  [and id like :purchaseId] [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("supplierId", supplierId);
        // A non-blank id is wrapped in % wildcards for a substring match, so 'P12' becomes
        // '%P12%'. A blank or null id is bound as an empty string instead of a bare wildcard
        // pattern.
        qm.addQueryParamer("purchaseId", StringUtils.isNotBlank(purchaseId) ? new StringBuilder("%").append(purchaseId).append("%").toString():"");
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);

        return this.getPagedList(pagedList, qm);
    }


    /**
     * 获取采购信息
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllInfoSupplierId2(PagedList pagedList, String sellerId, String supplierId, String startTime, String endTime) {
        // Same as loadAllInfoSupplierId but without the purchase id filter.
        String queryHql = "from WpPurchaseInfoEntity r where r.sellerId=:sellerId and r.supplierInfo.id=:supplierId [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] order by r.purchaseDate";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where r.sellerId=:sellerId and r.supplierInfo.id=:supplierId  [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("supplierId", supplierId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 采购已结算订单列表
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllInfoSupplierId3(PagedList pagedList, String sellerId, String supplierId, String startTime, String endTime) {
        // Only rows that already have a pay_date. Seller and supplier are required, and the date
        // bounds are optional.
        String queryHql = "from WpPurchaseInfoEntity r where pay_date is not null and r.sellerId=:sellerId and r.supplierInfo.id=:supplierId [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] order by r.purchaseDate";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where pay_date is not null and r.sellerId=:sellerId and r.supplierInfo.id=:supplierId  [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("supplierId", supplierId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 获取采购信息
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllInfoByType(PagedList pagedList, String sellerId, String purchaseType, String startTime, String endTime) {
        // Turns purchaseType into one named parameter per value. For example, '1,2' gives types
        // ["1","2"] and typeParams ':purchaseType0,:purchaseType1'. A null or empty purchaseType
        // still yields one empty-string value, so the in list is never empty.
        String[] types = splitInValues(purchaseType);
        StringBuilder typeParams = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            typeParams.append(i == 0 ? "" : ",").append(":purchaseType").append(i);
        }
        String queryHql = "from WpPurchaseInfoEntity r where r.sellerId=:sellerId and purchaseType in ("+typeParams+") order by r.purchaseDate";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where r.sellerId=:sellerId and purchaseType in ("+typeParams+") ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        // Binds each value under the generated name. The indexes must match those written into
        // typeParams.
        for (int i = 0; i < types.length; i++) {
            qm.addQueryParamer("purchaseType" + i, types[i]);
        }

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 获取采购信息
     *
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllInfoByTypeInfoId(PagedList pagedList, String sellerId, String purchaseType, String purchaseInfoId, String startTime, String endTime) {
        String[] types = splitInValues(purchaseType);
        StringBuilder typeParams = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            typeParams.append(i == 0 ? "" : ",").append(":purchaseType").append(i);
        }
        // Same type list as loadAllInfoByType, plus an optional exact purchase id and optional
        // date bounds. Results are sorted newest purchase date first.
        String queryHql = "from WpPurchaseInfoEntity r where r.sellerId=:sellerId [and r.id =:purchaseInfoId] and purchaseType in ("+typeParams+") [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] order by r.purchaseDate desc";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where r.sellerId=:sellerId [and r.id =:purchaseInfoId] and purchaseType in ("+typeParams+") [and date_format(r.purchaseDate,'%Y-%m-%d') >=:startTime] [and date_format(r.purchaseDate,'%Y-%m-%d') <=:endTime] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        for (int i = 0; i < types.length; i++) {
            qm.addQueryParamer("purchaseType" + i, types[i]);
        }
        qm.addQueryParamer("purchaseInfoId", purchaseInfoId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 根据日期或情况获取采购信息信息
     *
     * @param pagedList
     * @param sellerId
     * @param startTime
     * @param endTime
     * @return
     */
    public PagedList loadAllPurchaseInfoByDate(PagedList pagedList, String sellerId, String startTime, String endTime) {
        // Returns every purchase of the seller, oldest purchase date first.
        String queryHql = "from WpPurchaseInfoEntity r where r.sellerId=:sellerId order by r.purchaseDate";
        String countHql = "select count(r) from WpPurchaseInfoEntity r where r.sellerId=:sellerId ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * Sets status '2' and purchase_date to the current time for each id in the comma-separated
     * ids, all in one native update. params holds the status at index 0, the time text at index 1
     * and the ids from index 2 on, which matches the order of the ? marks. For ids 'a,b' the
     * params are ["2", now, "a", "b"] and the placeholders are '?,?'.
     */
    public void suplierPurchaseCfm(String ids) {
        String[] idArray = splitInValues(ids);
        // one bound placeholder per comma-separated id
        StringBuilder placeholders = new StringBuilder();
        Object[] params = new Object[idArray.length + 2];
        params[0] = "2";
        // The current time is formatted to text by DateUtil, and the statement parses it back with
        // the same pattern string.
        params[1] = DateUtil.fmtDateToString(
                new Date(),
                "%Y-%m-%d %H:%i:%s");
        for (int i = 0; i < idArray.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
            params[i + 2] = idArray[i];
        }
        String countSql = "update Wp_Purchase_Info t  set t.status = ?, t.purchase_date=to_date(?,'%Y-%m-%d %H:%i:%s') where t.id in (" + placeholders
                + ")";
        this.executeSql(countSql, params);
    }

    /**
     * Splits a comma-separated list, trims each part and removes one leading and one trailing
     * single quote, so " 'a', b " gives ["a","b"]. Null is treated as empty and gives [""]. The -1
     * limit keeps trailing empty parts, so "a," gives ["a",""].
     */
    private static String[] splitInValues(String values) {
        String[] parts = (values == null ? "" : values).split(",", -1);
        for (int i = 0; i < parts.length; i++) {
            String v = parts[i].trim();
            if (v.startsWith("'")) {
                v = v.substring(1);
            }
            if (v.endsWith("'")) {
                v = v.substring(0, v.length() - 1);
            }
            parts[i] = v;
        }
        return parts;
    }


    /**
     * 执行取消结算
     */
    public void cancelSettle(String id) {
        // Sets payStatus to '0' and clears payDate for one purchase. The positional values are
        // bound in the same order as the ? marks.
        String updateHql = "update WpPurchaseInfoEntity t  set t.payStatus = ?, payDate=null where id = ?";
        this.executeHql(updateHql, new Object[]{"0",
                id});
    }

    public WpPurchaseInfoEntity getPurchaseInfoById(String id) {
        // HibernateTemplate.get returns null when no row has this id.
        return (WpPurchaseInfoEntity) getHibernateTemplate().get(WpPurchaseInfoEntity.class, id);
    }

    public void deletePurchaseInfoById(String id) {
        executeHql("delete from WpPurchaseInfoEntity  where id = ? ", new Object[]{id});
    }


    public boolean loadPurchaseInfo(String sellerId, String supplierId) {
        // Looks for any purchase between this seller and supplier whose status is not '3'.
        String queryHql = "from WpPurchaseInfoEntity r where r.sellerId=? and r.supplierId =? and r.status<>'3' ";
        List list = this.queryHql(queryHql, new Object[]{sellerId, supplierId});
        // True when at least one matching row exists.
        return list.size() > 0;
    }

}
