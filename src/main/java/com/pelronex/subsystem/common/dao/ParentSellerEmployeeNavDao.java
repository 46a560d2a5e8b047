/*
 * Reads navigation data as raw lists. It returns top-level parent-seller navigation entries (those
 * with no parent) in index order, and child entries ordered by parent and then index. It also
 * returns per-employee navigation rows, and per-seller navigation rows for a given work type.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEmployeeEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ParentSellerEmployeeNavDao extends HibernateBaseQueryDAOImpl<WpParentSellerEmployeeEntity> {

	public List loadRootParentNavigation() {
		return queryHql("from WpParentSellerNavigationEntity r where r.parentNavId is null order by navIndex");
	}

	public List loadSubParentNavigation() {
		// Ordering by parentNavId first keeps children of the same parent next to each other, with
		// each group in navIndex order.
		return queryHql("from WpParentSellerNavigationEntity r where r.parentNavId is not null order by parentNavId,navIndex");
	}

	public List loadEmployeeAllNavigation(String employeeId) {
		return queryHql("from WpSellerEmployeeNavEntity r where r.employeeId =?", employeeId);
	}

	public List loadParentEmployeeByNavigation(String workType, String parentSellerId) {
		return queryHql("from WpSellerEmployeeNavigationEntity r where r.workType =? and r.sellerId = ?", workType, parentSellerId);
	}

}
