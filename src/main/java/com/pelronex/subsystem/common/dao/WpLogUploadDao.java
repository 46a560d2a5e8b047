/*
 * Pages upload-log records for sellers through one QueryModel template query built on the
 * inherited HibernateBaseQueryDAOImpl helpers.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.bus.model.WpLogUpload;

import java.text.ParseException;
import java.util.Date;

import org.springframework.stereotype.Repository;

@Repository
public class WpLogUploadDao extends HibernateBaseQueryDAOImpl<WpLogUpload>{

    /**
     * The list query joins WpSeller to return its ename with each log row, while the count query
     * reads WpLogUpload alone. Both filter the date that str_to_date parses from createdTime with
     * the "%Y-%m-%d" pattern against startTime and endTime.
     */
    public PagedList loadLogs(PagedList pagedList, String sellerId, Date startTime, Date endTime) throws ParseException {
        String queryHql= "select t.ename,r.parentFile,r.sellerId,r.createdTime as createdTime,r.filename as fileName from WpLogUpload r , WpSeller t  where 1=1 and t.id =r.sellerId  [and t.id like :sellerId] [and r.sellerId like :sellerId]  [and str_to_date(r.createdTime,'%Y-%m-%d')  >= :startTime] [and str_to_date(r.createdTime,'%Y-%m-%d') <= :endTime] order by r.createdTime desc";
        String countHql = "select count(r) from WpLogUpload r where 1=1  [and r.sellerId like :sellerId] [and str_to_date(r.createdTime,'%Y-%m-%d') >= :startTime] [and str_to_date(r.createdTime,'%Y-%m-%d') <= :endTime]";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        // An empty sellerId is sent as null, so empty and null are treated alike; the one value
        // feeds both the t.id and the r.sellerId conditions.
        qm.addQueryParamer("sellerId", sellerId!=null && !"".equals(sellerId)?sellerId:null);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return this.getPagedList(pagedList, qm);
    }



}
