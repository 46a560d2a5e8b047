/*
 * Queries the package instances that customers hold from a seller, and the transactions recorded
 * against a package. loadPackageInfo lists only packages with at least one item count above zero.
 * loadPackageInfos pages through packages with optional filters, and loadPackageTrans pages
 * through the transactions of one package; both sort newest first.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpPackageInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PackageInfoDao extends
	    HibernateBaseQueryDAOImpl<WpPackageInfoEntity> {
    
     public List loadPackageInfo(String sellerId,String customerId) throws Exception{
            // COALESCE treats a missing item count as 0, so a package whose three counts are all
            // null or zero is left out. For example, counts of (0, null, 2) keep the row.
            String queryHql = "from WpPackageInfoEntity r where r.seller.id=? and r.sellerCustomer.id=? and (COALESCE(r.itemNum1,0)>0 or COALESCE(r.itemNum2,0)>0 or COALESCE(r.itemNum3,0)>0)";
            return queryHql(queryHql, new Object[]{sellerId,customerId});
    }
	public PagedList loadPackageInfos(PagedList pagedList, String sellerId,String customerId,String tplId,
			String name, String startTime,String endTime) throws Exception {
		// The date filters compare the creation date as yyyy-MM-dd text, so startTime and endTime
		// must use that format. Because the comparison is on the date text, each bound covers its
		// whole day.
		String queryHql = "from WpPackageInfoEntity r where 1=1 [and r.seller.id=:sellerId] [and r.sellerCustomer.id=:customerId] [and r.tplId=:tplId] [and r.name like :name]  " +
				"[and r.type= :type] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime] [and date_format(r.createTime,'%Y-%m-%d') <= :endTime] order by r.createTime desc ";
		String countHql = "select count(r) from WpPackageInfoEntity r where 1=1 [and r.seller.id=:sellerId] [and r.sellerCustomer.id=:customerId] [and r.tplId=:tplId] [and r.name like :name]  " +
				"[and r.type = :type] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime] [and date_format(r.createTime,'%Y-%m-%d') <= :endTime] ";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("tplId", tplId);
		// A null name becomes an empty string; otherwise it becomes a contains pattern such as
		// '%gift%'. An empty but non-null name becomes '%%'.
		qm.addQueryParamer("name", name == null ? "" : "%" + name + "%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
	}
	public PagedList loadPackageTrans(PagedList pagedList, String packageId) throws Exception {
		// Returns the transactions of one package, newest first, with packageId in a bracketed
		// section like the filters above.
		String queryHql = "from WpPackageTransEntity r where 1=1 [and r.packageId=:packageId]  order by r.createTime desc ";
		String countHql = "select count(r) from WpPackageTransEntity r where 1=1 [and r.packageId=:packageId] ";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("packageId", packageId);
		return getPagedList(pagedList, qm);
	}
	/**
	 * Loads the package by primary key through the Hibernate template.
	 */
	public WpPackageInfoEntity getPackageInfoById(String id) {
		return getHibernateTemplate().get(WpPackageInfoEntity.class, id);
	}
	
	 
}
