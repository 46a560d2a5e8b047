/*
 * Pages the merchant discount rows attached to one takeaway order, selected by order id, through a
 * QueryModel run by getPagedList.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.meituan.model.WpWaimaiActivityExtraEntity;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：美团外卖<br>
 * </p>
 */
@Repository
@SuppressWarnings("unchecked")
public class MeituanActivityExtraDao extends HibernateBaseQueryDAOImpl<WpWaimaiActivityExtraEntity>{

    /**
     * 加载订单中所有商家优惠
     * @param pagedList
     * @param orderId
     * @return
     */
    public PagedList loadAllMeituanActivityExtra(PagedList pagedList, String orderId) {
        // There is no order by, so the row order is left to the database. The count shares the
        // filter, so its total matches the rows.
        String queryHql  ="from WpWaimaiActivityExtraEntity r where r.orderId=:orderId";
        String countHql ="select count(r) from WpWaimaiActivityExtraEntity r where r.orderId=:orderId";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setNativeSql(false);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.addQueryParamer("orderId", orderId);
        return getPagedList(pagedList, qm);
    }


}
