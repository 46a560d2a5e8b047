/*
 * Reads the line items of a purchase, either paged through QueryModel and getPagedList or as a
 * plain list, and loads a single line by id. The class is typed on WpPurchaseInfoEntity, but its
 * queries name WpPurchaseDetailEntity directly, so what comes back are detail rows. Each paged
 * method pairs a row query with a count query that uses the same where clause.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpPurchaseDetailEntity;
import com.pelronex.subsystem.points.model.WpPurchaseInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PurchaseDetailDao extends HibernateBaseQueryDAOImpl<WpPurchaseInfoEntity> {

    /**
     * 获取详情
     *
     * @param pagedList
     * @param purchaseId
     * @return
     */
    public PagedList loadAllPurchaseDetailInfo(PagedList pagedList, String purchaseId) {
        String queryHql = "from WpPurchaseDetailEntity r where r.purchaseId=:purchaseId";
        String countHql = "select count(r) from WpPurchaseDetailEntity r where r.purchaseId=:purchaseId";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("purchaseId", purchaseId);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 获取未全部到货的详情
     *
     * @param pagedList
     * @param purchaseId
     * @return
     */
    public PagedList loadExcludePurchaseDetailInfo(PagedList pagedList, String purchaseId) {
        // Keeps only lines whose purchaseNum differs from arrivalNum. A line with 10 ordered and
        // 10 arrived is left out, while 10 ordered and 6 arrived is kept.
        String queryHql = "from WpPurchaseDetailEntity r where r.purchaseId=:purchaseId and r.purchaseNum!=r.arrivalNum ";
        String countHql = "select count(r) from WpPurchaseDetailEntity r where r.purchaseId=:purchaseId and r.purchaseNum!=r.arrivalNum ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("purchaseId", purchaseId);

        return this.getPagedList(pagedList, qm);
    }

    /**
     * 根据采购单号获取采购单详情
     *
     * @param sellerId
     * @param purchaseId
     * @return
     */
    public List<WpPurchaseDetailEntity> loadAllPurchaseDetailInfoList(String sellerId, String purchaseId) {
        // Unlike the paged lookups, this one also requires the seller to match. Seller and
        // purchase id are bound positionally, in that order.
        String queryHql = "from WpPurchaseDetailEntity r where r.sellerId=? and r.purchaseId=?";
        return this.queryHql(queryHql, new Object[]{sellerId, purchaseId});
    }


    public WpPurchaseDetailEntity getPurchaseDetailById(String id) {
        // Returns null when no line has this id.
        return (WpPurchaseDetailEntity) getHibernateTemplate().get(WpPurchaseDetailEntity.class, id);
    }
}
