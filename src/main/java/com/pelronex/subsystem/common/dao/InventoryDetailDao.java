/*
 * Pages the detail rows of one inventory count, selected by inventory id, through a QueryModel
 * that getPagedList runs with matching row and count HQL.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpInventoryDetailEntity;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：盘点详情操作<br>
 * </p>
 */
@Repository
@SuppressWarnings("unchecked")
public class InventoryDetailDao extends HibernateBaseQueryDAOImpl<WpInventoryDetailEntity>{

    /**
     * 加载所有盘点详情
     * @param pagedList
     * @param inventoryId
     * @return
     */
    public PagedList loadAllInventoryDetail(PagedList pagedList, String inventoryId) {
        // There is no order by, so the row order within a page is left to the database. The count
        // uses the same filter, so the total matches the rows paged.
        String queryHql  ="from WpInventoryDetailEntity r where r.inventoryId=:inventoryId";
        String countHql ="select count(r) from WpInventoryDetailEntity r where r.inventoryId=:inventoryId";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("inventoryId", inventoryId);
        return getPagedList(pagedList, qm);
    }
}
