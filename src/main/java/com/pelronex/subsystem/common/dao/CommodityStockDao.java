/*
 * Pages a seller's stock change records, optionally narrowed by change type, a name or barcode
 * keyword and an inclusive day range. The query and count strings carry identical filters so the
 * page total matches the rows; both go into one QueryModel with named parameters.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpCommodityStockEntity;

import org.springframework.stereotype.Repository;

@Repository
public class CommodityStockDao extends HibernateBaseQueryDAOImpl<WpCommodityStockEntity> {
	
	/**
	 * 商品进货、出货、盘点记录
	 * 
	 * */
	public PagedList loadStockChange(PagedList pagedList, String sellerId, String changeType, String cond, String startTime, String endTime){
		
		String condSql = "";
		if( !StringUtil.isEmpty(cond) ){
			// Both name and barcode test the same :cond value, so one keyword matches either
			// column.
			condSql = "and (commodityName like :cond or barCode like :cond)";
		}
		
		String queryHql = new StringBuilder("from WpCommodityStockEntity r where r.sellerId=:sellerId [and changeType=:changeType] ")
									.append(condSql)
									.append(" [and date_format(changeDate,'%Y-%m-%d') >= :startTime] [and date_format(changeDate,'%Y-%m-%d') <= :endTime]")
									.toString();
		
		String countHql = new StringBuilder("select count(r) from WpCommodityStockEntity r where r.sellerId=:sellerId [and changeType=:changeType] ")
									.append(condSql)
									.append(" [and date_format(changeDate,'%Y-%m-%d') >= :startTime] [and date_format(changeDate,'%Y-%m-%d') <= :endTime]")
									.toString();
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("changeType", changeType);
		// The keyword is wrapped in % for a substring match, e.g. "ab" becomes "%ab%"; with no
		// keyword an empty string is bound while the clause is absent.
		qm.addQueryParamer("cond", StringUtil.isEmpty(cond) ? "":new StringBuilder("%").append(cond).append("%").toString());
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		
		return this.getPagedList(pagedList, qm);
	}
}
