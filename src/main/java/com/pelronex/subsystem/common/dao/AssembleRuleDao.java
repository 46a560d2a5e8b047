/*
 * Reads and deletes assemble-rule records for one seller through the Hibernate base DAO it
 * extends. The paged lookup builds a list query and a count query that share the same optional
 * filter clause and parameter set, so the total used for paging covers the same rows as the page.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpAssembleRuleEntity;

import org.springframework.stereotype.Repository;

@Repository
public class AssembleRuleDao extends HibernateBaseQueryDAOImpl<WpAssembleRuleEntity> {
	public PagedList loadAssembleRule(PagedList pagedList, String sellerId, String cond) throws Exception {
		String condSql="";
		
		// When cond is empty the filter clause is left out, so every rule of the seller is
		// returned.
		if(!StringUtil.isEmpty(cond))
			 condSql = "and (r.aCommodityName like :cond or r.aBarCode like :cond)";
		String queryHql = new StringBuilder("from WpAssembleRuleEntity r where r.sellerId=:sellerId ").append(condSql).toString();
		String countHql = new StringBuilder("select count(r) from WpAssembleRuleEntity  r where r.sellerId=:sellerId ").append(condSql).toString();
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// The search text is wrapped in % wildcards for a contains match, so cond "abc" binds
		// "%abc%" and can match either the commodity name or the bar code.
		qm.addQueryParamer("cond", StringUtil.isEmpty(cond)? "" : new StringBuilder("%").append(cond).append("%").toString());
		return this.getPagedList(pagedList, qm);
	}
	
	public WpAssembleRuleEntity getAssembleRuleById(String id){
		return (WpAssembleRuleEntity)this.getHibernateTemplate().get(WpAssembleRuleEntity.class, id);
	}
	
	public void deleteById(String id){
		executeHql("delete from WpAssembleRuleEntity   where id = ? ",new Object[] { id });
	}
}
