/*
 * Reads the seller navigation tree and the navigation entries assigned to employees by seller,
 * work type or employee. It also loads single entries and deletes them. Employee navigation rows
 * that have status '9' are filtered out through COALESCE, while rows with a null status are kept.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeNavigationEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeNavigationToUploadEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerEmployeeNavDao extends HibernateBaseQueryDAOImpl<WpSellerEmployeeEntity>{
	public List loadRootNavigation(){
		// Top-level entries are those with no parent, ordered by their index.
		return this.queryHql("from WpSellerNavigationEntity r where r.parentId is null order by index");
	}
	
	public List loadSubNavigation(){
		// Sorting by parentId first keeps the children of one parent together, each group in index
		// order.
		return this.queryHql("from WpSellerNavigationEntity r where r.parentId is not null order by parentId,index");
	}

	public List loadEmployeeAllNavigation(String employeeId){
		return this.queryHql("from WpSellerEmployeeNavEntity r where r.employeeId =?",employeeId);
	}
	public List loadEmployeeByTypeNavigation(String workType,String sellerId){
		// COALESCE turns a null status into an empty string, so null-status rows pass the <> '9'
		// filter instead of being dropped.
		return this.queryHql("from WpSellerEmployeeNavigationEntity r "
		+ "where r.workType =? and r.sellerId = ?"
		+ " and COALESCE(r.status,'') <> '9' ",workType,sellerId);
	}
	
	public List loadEmployeeAllNavBySellerId(String sellerId){
		return this.queryHql("from WpSellerEmployeeNavEntity r where r.sellerId =?",sellerId);
	}
	public List loadEmployeeAllNavigationBySellerId(String sellerId){
		return this.queryHql("from WpSellerEmployeeNavigationEntity r "
		+ "where r.sellerId =? and COALESCE(r.status,'') <>'9' ",sellerId);
	} 
	public WpSellerEmployeeNavigationEntity getSellerEmployeeNavById(String id) {
		return (WpSellerEmployeeNavigationEntity) getHibernateTemplate().get(WpSellerEmployeeNavigationEntity.class, id);
	}
    public WpSellerEmployeeNavigationToUploadEntity getSellerEmployeeNavToUploadById(String id) {
		return (WpSellerEmployeeNavigationToUploadEntity) getHibernateTemplate().get(WpSellerEmployeeNavigationToUploadEntity.class, id);
	 }

	public void deleteSellerEmployeeNavigationById(String id) {
		// Unlike employees, navigation rows are removed from the table rather than marked with
		// status '9'.
		executeHql("delete from WpSellerEmployeeNavigationEntity where id = ? ", id);
	}

}
