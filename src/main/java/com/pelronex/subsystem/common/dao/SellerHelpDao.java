/*
 * Lists seller help questions in pages, filtered by question type, usage flag and a name
 * substring. It also loads, updates and saves single entries through the Hibernate template. Each
 * blank filter value is passed as null, so every filter is optional for the template query.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerHelpEntity;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerHelpDao extends HibernateBaseQueryDAOImpl<WpSellerHelpEntity>{
	/**
	 * Results come newest id first. The count query uses the same three filters, so the page total
	 * matches.
	 */
	public PagedList loadSellerHelp(PagedList pagedList,WpSellerHelpEntity sellerhelp) throws Exception{
		String queryHql="select r from WpSellerHelpEntity r "
         +" where "
         + " 1=1 [and r.questionType =:questionType]  "
         + "[and r.questionName like :questionName] "
         + "[and r.isUse =:isUse] "
         + "  order by r.id desc ";
        String countHql = "select count(r) from WpSellerHelpEntity r "
         +" where "
         + " 1=1 "
         + " [and r.questionType =:questionType]  "
         + "[and r.questionName like :questionName] "
         + "[and r.isUse =:isUse] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
		qm.addQueryParamer("questionType",StringUtils.isBlank(sellerhelp.getQuestionType())?null:sellerhelp.getQuestionType());
		qm.addQueryParamer("isUse",StringUtils.isBlank(sellerhelp.getIsUse())?null:sellerhelp.getIsUse());
		// The question name becomes a substring pattern: "fee" is sent as "%fee%".
		qm.addQueryParamer("questionName",StringUtils.isBlank(sellerhelp.getQuestionName())?null:("%"+sellerhelp.getQuestionName()+"%"));
		return this.getPagedList(pagedList,qm);     
       	
	}
	
	public WpSellerHelpEntity getSellerHelpById(String id) {
		return (WpSellerHelpEntity) getHibernateTemplate().get(WpSellerHelpEntity.class, id);
	}
	
	/**
	 * Uses update, which works on an entity that already has an identity. save below inserts or
	 * updates as needed.
	 */
	public void updateSellerHelp(WpSellerHelpEntity product){
    	getHibernateTemplate().update(product);
	}
	
	public void save(WpSellerHelpEntity product) {
		getHibernateTemplate().saveOrUpdate(product);
	}

}
