/*
 * Pages time card totals per commodity for a seller, optionally narrowed by a text search on
 * commodity fields.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpTimecardInfoEntity;

import org.springframework.stereotype.Repository;

@Repository
public class TimecardDao extends HibernateBaseQueryDAOImpl<WpTimecardInfoEntity>{

	public PagedList loadTimecard(final PagedList pagedList, final String sellerId,final String cond) {

		String condSql="";
		if(!StringUtil.isEmpty(cond)){
			// The search matches a name, barcode or pinyin code containing cond; the same fragment
			// goes into both queries so the count matches.
			condSql=" and t.commodityId in (select ci.id from WpCommodityInfoEntity ci where ci.name like :cond or ci.barCode like :cond or ci.pinyinCode like :cond)";
		}
		// Builds one TimecardInfoVo per commodity with total, used and remaining counts, and
		// COALESCE turns empty sums into 0.
		final String queryHql = " select new com.pelronex.subsystem.common.vo.TimecardInfoVo(t.commodityId, COALESCE(sum(t.totalTimeNum),0), COALESCE(sum(t.useTimeNum),0), COALESCE(sum(t.totalTimeNum - t.useTimeNum),0) ) from WpTimecardInfoEntity t where t.sellerId=:sellerId "  + condSql + " group by t.commodityId ";
		
		final String countHql = "select count(distinct t.commodityId) from WpTimecardInfoEntity t  where t.sellerId=:sellerId" + condSql;
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// The cond parameter is always bound: a null or empty cond binds "", while "ab" becomes
		// "%ab%".
		qm.addQueryParamer("cond", cond==null||"".equals(cond)?"":"%"+cond+"%");
		// Runs the full unpaged query first; with no rows, the incoming pagedList is returned
		// untouched.
		int i = this.getList(qm).size();
		if(i<1){
			return pagedList;
		}
		return getPagedList(pagedList, qm);
	}
}
