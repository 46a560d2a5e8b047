/*
 * Maintains the brands defined by a parent seller: load by id, hard delete, a paged search and a
 * full list. Both the search and the list are ordered by sequence ascending.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpParentSellerBrandEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ParentSellerBrandDao extends HibernateBaseQueryDAOImpl{
	
	
	public WpParentSellerBrandEntity getParentSellerBrandById(String id){
		return  getHibernateTemplate().get(WpParentSellerBrandEntity.class, id);
	}
	
	public boolean deleteBrand(String id){
		// Removes the row outright, unlike the status '9' soft delete used for sellers, and always
		// returns true.
		executeHql("delete from WpParentSellerBrandEntity where id = ?",new Object[] {id});
		return true;
	}
	
	public PagedList loadParentSellerBrandList(PagedList pagedList, String parentSellerId, String id,
			String brandName) {
        String queryHql = "from WpParentSellerBrandEntity r where r.parentSellerId =:parentSellerId " +
        		"[ and r.id like:id ] [ and r.brandName like:brandName] order by r.sequence asc ";
       
        String countHql = "select count(r) from WpParentSellerBrandEntity r where r.parentSellerId=:parentSellerId "
        		+ "[ and r.id like:id ] [ and r.brandName like:brandName]  ";
               
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("parentSellerId", parentSellerId);
        // A blank id or brandName becomes an empty string; otherwise both match anywhere in the
        // value, so 'tea' gives '%tea%'.
        qm.addQueryParamer("id", StringUtils.isBlank(id) ? "" : "%" + id + "%");
        qm.addQueryParamer("brandName", StringUtils.isBlank(brandName) ? "" : "%" + brandName + "%");
        return getPagedList(pagedList, qm);
	}
	public List<WpParentSellerBrandEntity> loadAllParentSellerBrandList(String parentSellerId){
		// Returns an unpaged, unfiltered list of every brand of the parent seller, in sequence
		// order.
		return queryHql("from WpParentSellerBrandEntity t where t.parentSellerId=? order by t.sequence asc",new Object[] {parentSellerId});
	}
}
