/*
 * Pages one seller's loss records, newest loss date first, optionally bounded by a start and end
 * day given as bracketed template clauses in both the row and the count HQL.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpLossInfoEntity;

import org.springframework.stereotype.Repository;

/**
 * 损耗记录操作
 * 
 */
@Repository
@SuppressWarnings("unchecked")
public class LossInfoDao extends HibernateBaseQueryDAOImpl<WpLossInfoEntity>{

    /**
     * 加载所有损耗
     * @param pagedList
     * @param sellerId
     * @param startTime
     * @param endTime
     * @return
     * @throws Exception
     */
    public PagedList loadLossInfo(PagedList pagedList, String sellerId,String startTime,String endTime) throws Exception {
        // lossDate is formatted as zero-padded year-month-day text, so the string comparisons
        // follow date order and include the whole end day. The inputs must be in that same form.
        String queryHql = "from WpLossInfoEntity r where r.sellerId=:sellerId [and date_format(r.lossDate,'%Y-%m-%d') >=:startTime] "
        		+ "[and date_format(r.lossDate,'%Y-%m-%d') <=:endTime] order by r.lossDate desc";
        String countHql = "select count(r) from WpLossInfoEntity r where r.sellerId=:sellerId [and date_format(r.lossDate,'%Y-%m-%d') >=:startTime] "
        		+ "[and date_format(r.lossDate,'%Y-%m-%d') <=:endTime]";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return getPagedList(pagedList, qm);
    }
}
