/*
 * Serves the branch-office sellers under a parent seller: load by id, soft delete by setting
 * status to '9', and a paged search. The search always limits rows to one parentSellerId and hides
 * status '9', treating a null status as '0'. The other filters sit in bracketed template sections.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSeller;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ParentSellerBranchOfficeDao extends HibernateBaseQueryDAOImpl{
	
	
	public WpSeller getSellerById(String id){
		return  getHibernateTemplate().get(WpSeller.class, id);
	}
	
	public boolean deleteSeller(String id){
		// This is a soft delete: the row stays and only drops out of loadSellerList. The method
		// returns true whether or not a row matched.
		executeHql("update WpSeller set status='9' where id = ? ",new Object[] {id});
		return true;
	}
	
	public PagedList loadSellerList(PagedList pagedList, String parentSellerId, String id,
			String ename, String userName, String mobile, String parentSellerEreaId, 
			String parentSellerTypeId, String parentSellerBrandId) {
        // Text fields use like with a contains pattern, while type and brand are matched exactly.
        // Results are sorted newest first by createDate.
        String queryHql = "from WpSeller r where r.parentSellerId =:parentSellerId " +
        		"and ifnull(r.status,'0') <>'9' [ and r.id like:id ] [ and r.ename like:ename ] "
        		+ " [ and r.userName like:userName ] [ and r.mobile like:mobile ] "
        		+ "[ and r.parentSellerEreaId like:parentSellerEreaId ] " + 
        		" [ and r.parentSellerTypeId =:parentSellerTypeId] [ and r.parentSellerBrandId =:parentSellerBrandId] order by r.createDate desc ";
        
        String countHql = "select count(r) from WpSeller r where r.parentSellerId=:parentSellerId "
        		+ "and ifnull(r.status,'0') <>'9' [ and r.id like:id ] [ and r.ename like:ename ] " + 
        		" [ and r.userName like:userName ] [ and r.mobile like:mobile ] "
        		+ "[ and r.parentSellerEreaId like:parentSellerEreaId ] "
        		+ " [ and r.parentSellerTypeId =:parentSellerTypeId] [ and r.parentSellerBrandId =:parentSellerBrandId]  ";
               
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("parentSellerId", parentSellerId);
        qm.addQueryParamer("parentSellerTypeId", parentSellerTypeId);
        qm.addQueryParamer("parentSellerBrandId", parentSellerBrandId);
        // Blank filters become an empty string instead of '%%'. For example, a parentSellerEreaId
        // of '01' becomes '%01%' and matches any value containing it.
        qm.addQueryParamer("parentSellerEreaId", StringUtils.isBlank(parentSellerEreaId) ? "" : "%" + parentSellerEreaId + "%");
        // The id filter is also a partial match, so '12' finds ids such as 'A123'.
        qm.addQueryParamer("id", StringUtils.isBlank(id) ? "" : "%" + id + "%");
        qm.addQueryParamer("ename", StringUtils.isBlank(ename) ? "" : "%" + ename + "%");
        qm.addQueryParamer("userName", StringUtils.isBlank(userName) ? "" : "%" + userName + "%");
        qm.addQueryParamer("mobile", StringUtils.isBlank(mobile) ? "" : "%" + mobile + "%");
        return getPagedList(pagedList, qm);
}
}
