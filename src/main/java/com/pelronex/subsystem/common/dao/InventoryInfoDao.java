/*
 * Pages one seller's inventory-count records, newest first, optionally limited to a day range
 * through bracketed template clauses in both the row and the count HQL.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpInventoryInfoEntity;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：盘点记录操作<br>
 * </p>
 */
@Repository
@SuppressWarnings("unchecked")
public class InventoryInfoDao extends HibernateBaseQueryDAOImpl<WpInventoryInfoEntity>{

    /**
     * 加载所有盘点记录
     * @param pagedList
     * @param sellerId
     * @param startTime
     * @param endTime
     * @return
     * @throws Exception
     */
    public PagedList loadInventoryInfo(PagedList pagedList, String sellerId,String startTime,String endTime) throws Exception {
    	// Formatting inventoryDate as zero-padded year-month-day text makes string comparison
    	// follow date order and include the whole end day. startTime and endTime must be in that
    	// same form.
    	String queryHql = "from WpInventoryInfoEntity r where r.sellerId=:sellerId [and date_format(r.inventoryDate,'%Y-%m-%d') >=:startTime] [and date_format(r.inventoryDate,'%Y-%m-%d') <=:endTime] order by r.inventoryDate desc";
    	String countHql = "select count(r) from WpInventoryInfoEntity r where r.sellerId=:sellerId [and date_format(r.inventoryDate,'%Y-%m-%d') >=:startTime] [and date_format(r.inventoryDate,'%Y-%m-%d') <=:endTime]";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        // Each name here must match a named parameter in the bracketed clauses above.
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return getPagedList(pagedList, qm);
    }
}
