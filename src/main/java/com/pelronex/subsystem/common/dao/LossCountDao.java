/*
 * Builds a per-product loss summary for one seller. It sums quantities and amounts over loss
 * details whose parent loss record falls in an optional day range, with optional cause and name or
 * bar-code filters.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpLossDetailEntity;

import org.springframework.stereotype.Repository;

/**
 * 损耗统计操作
 * 
 */
@Repository
@SuppressWarnings("unchecked")
public class LossCountDao extends HibernateBaseQueryDAOImpl<WpLossDetailEntity>{

    /**
     * 按商品加载损耗统计
     * @param pagedList
     * @param sellerId
     * @param lossCause
     * @param cond
     * @param startTime
     * @param endTime
     * @return
     */
    public PagedList loadAllLossCount(PagedList pagedList, String sellerId,String lossCause,String cond,String startTime,String endTime) {
    	String condSql = "";
        // The name or bar-code filter is spliced in only when cond has text. This keeps the :cond
        // parameter out of the query otherwise.
        if(!StringUtil.isEmpty(cond)) {
        	condSql = "and (r.commodityName like :cond or r.barCode like :cond)";
        }
        // Each row is an Object array holding name, bar code, total quantity and total amount
        // (price times quantity). COALESCE turns an all-null sum into 0. The subquery keeps only
        // details whose loss record belongs to the same seller and falls in the day range.
        String queryHql  ="select r.commodityName , r.barCode , COALESCE(sum(r.lossNum),0) ,COALESCE(sum(r.commodityPrice*r.lossNum),0) "
        				 + "from WpLossDetailEntity r where r.sellerId=:sellerId [and r.lossCause=:lossCause] "+condSql+" "
        				 + "and r.lossId in(select li.id from WpLossInfoEntity li where li.sellerId=:sellerId "
        				 + "[and date_format(li.lossDate,'%Y-%m-%d') >= :startTime] [and date_format(li.lossDate,'%Y-%m-%d') <= :endTime]) "
        				 + "group by r.commodityName, r.barCode";
        // The count is the number of distinct bar codes under the same filters, which gives the
        // pager its total of grouped rows.
        String countHql ="select count(distinct barCode) from WpLossDetailEntity r where r.sellerId=:sellerId [and lossCause=:lossCause] "+condSql+" "
				 		+"and r.lossId in(select li.id from WpLossInfoEntity li where li.sellerId=:sellerId "
				 		+"[and date_format(li.lossDate,'%Y-%m-%d') >= :startTime] [and date_format(li.lossDate,'%Y-%m-%d') <= :endTime])";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("lossCause", lossCause);
        // Wraps the text for a contains match, for example "milk" becomes "%milk%". Both the name
        // and the bar-code comparisons use it.
        qm.addQueryParamer("cond", StringUtil.isEmpty(cond) ? "" : "%"+cond+"%");
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        return getPagedList(pagedList, qm);
    }
}
