/*
 * Pages one seller's loss-detail rows, optionally narrowed to a single loss record, through a
 * QueryModel whose row and count HQL share the same filters.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpLossDetailEntity;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：损耗详情操作<br>
 * </p>
 */
@Repository
@SuppressWarnings("unchecked")
public class LossDetailDao extends HibernateBaseQueryDAOImpl<WpLossDetailEntity>{

    /**
     * 加载所有损耗详情
     * @param pagedList
     * @param sellerId
     * @param inventoryId 损耗记录id
     * @return
     */
    public PagedList loadAllLossDetail(PagedList pagedList, String sellerId,String inventoryId) {
        // The parameter named inventoryId is compared with lossId. The bracketed clause narrows
        // the rows to one loss record.
        String queryHql  ="from WpLossDetailEntity r where r.sellerId=:sellerId [ and r.lossId =:inventoryId ] ";
        String countHql ="select count(r) from WpLossDetailEntity r where r.sellerId=:sellerId [ and r.lossId =:inventoryId ]";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        // Each name must match a named parameter in the HQL strings. inventoryId binds the
        // bracketed lossId clause.
        qm.addQueryParamer("inventoryId", inventoryId);
        return getPagedList(pagedList, qm);
    }
}
