/*
 * Repository for a seller's loss-cause rows. It pages them by seller id through a QueryModel and
 * deletes a single row by id with HQL.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpLossCauseEntity;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：损耗原因操作<br>
 * </p>
 */
@Repository
@SuppressWarnings("unchecked")
public class LossCauseDao extends HibernateBaseQueryDAOImpl<WpLossCauseEntity> {

    /**
     * 获取所有损耗原因
     * @param pagedList
     * @param sellerId
     * @return
     */
    public PagedList loadAllLossCause(PagedList pagedList, String sellerId) {
        // Both strings filter only by seller and have no order by, so the total count matches the
        // paged rows.
        String queryHql = "from WpLossCauseEntity r where r.sellerId=:sellerId";
        String countHql = "select count(r) from WpLossCauseEntity r where r.sellerId=:sellerId";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        return getPagedList(pagedList, qm);
    }

    /**
     * 根据id删除原因信息
     * @param id
     */
    public void deleteLossCauseById(String id) {
        // Runs a bulk HQL delete with id bound to the positional parameter.
        executeHql("delete from WpLossCauseEntity   where id = ? ", id);
    }
}
