/*
 * Maintains parent seller accounts: a paged search with optional contains filters, password
 * updates stored as lowercase MD5 hashes, and load by id. resetPassword builds one native update
 * that covers all the given ids. editPassword hashes a supplied password for a single account.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEntity;
import com.soltetia.MD5Util;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ParentSellerDao extends HibernateBaseQueryDAOImpl<WpParentSellerEntity> {
	
	 public PagedList loadParentSellerList(PagedList pagedList, String ename, String userName, String mobile,
			                String softwareServiceId, String serviceProxyId) {
		        // Starts with 1=1 so that each bracketed filter can begin with 'and'. No ordering
		        // is applied.
		        String queryHql = " from WpParentSellerEntity r where 1=1 [ and r.ename like:ename ] [ and r.userName like:userName ]" 
		                 + " [ and r.mobile like:mobile ] [ and r.softwareServiceId like:softwareServiceId ] "
		        		 + "[ and r.serviceProxyId like:serviceProxyId]" ;
		        String countHql =  " select count(r) from WpParentSellerEntity r where 1=1 [ and r.ename like:ename ] [ and r.userName like:userName ]" 
		                 + " [ and r.mobile like:mobile ] [ and r.softwareServiceId like:softwareServiceId ] "
		        		 + "[ and r.serviceProxyId like:serviceProxyId] " ;
		        QueryModel qm = new QueryModel();
		        qm.setSqlTemplate(true);
		        qm.setNativeSql(false);
		        qm.setQuerySql(queryHql);
		        qm.setCountSql(countHql);
		        // Every filter, including the two id fields, is a contains match, and blank values
		        // become an empty string.
		        qm.addQueryParamer("ename", StringUtils.isBlank(ename) ? "" : "%" + ename + "%");
		        qm.addQueryParamer("userName", StringUtils.isBlank(userName) ? "" : "%" + userName + "%");
		        qm.addQueryParamer("mobile", StringUtils.isBlank(mobile) ? "" : "%" + mobile + "%");
		        qm.addQueryParamer("softwareServiceId", StringUtils.isBlank(softwareServiceId) ? "" : "%" + softwareServiceId + "%");
		        qm.addQueryParamer("serviceProxyId", StringUtils.isBlank(serviceProxyId) ? "" : "%" + serviceProxyId + "%");
		        return getPagedList(pagedList, qm);
	}
	
	public void resetPassword(List<String> ids){
        // A null or empty list does nothing, so no update with an empty in() is ever issued.
        if(ids != null && ids.size() > 0){
            StringBuffer sb = new StringBuffer();
            // first parameter is the password, followed by one placeholder per id
            Object[] params = new Object[ids.size() + 1];
            // The reset value is hashed the same way editPassword hashes its input, so both
            // methods store hashes of the same form.
            params[0] = MD5Util.md5LowerCase("123456");
            int i = 1;
            for(String id : ids){
                // Each id adds ',?', and the leading comma is removed after the loop. Three ids
                // therefore give '?,?,?'.
                sb.append(",?");
                params[i++] = id;
            }
            sb.deleteCharAt(0);
            executeSql("update wp_parent_seller set password=?  where id in ("+sb.toString()+")",params);
        }
    }
	
	public void editPassword(String password,String id){
		// Hashes the given password to lowercase MD5 before binding it, matching resetPassword.
		executeSql("update wp_parent_seller set password = ?  where id = ? ",new Object[]{MD5Util.md5LowerCase(password), id});
	}
	
	public WpParentSellerEntity getWpParentSellerEntityById(String id){
		return getHibernateTemplate().get(WpParentSellerEntity.class, id);
	}
}
