/*
 * Reads and deletes seller special price configurations. Lists come in three forms: every config
 * of a seller except status '9'; a paged list with optional status and name filters, newest
 * specialPriceStartDate first; and valid configs with status '1' that are not flagged deleted,
 * optionally for one commodity. The name uniqueness check runs native SQL against
 * WP_SELLER_special_CONFIG. The base DAO is extended without a type argument, so the id lookup
 * casts and the list methods return raw List.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerSpecialConfigEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerSpecialConfigDao extends HibernateBaseQueryDAOImpl{
	public WpSellerSpecialConfigEntity getSellerSpecialConfigById(String id) {
		 return (WpSellerSpecialConfigEntity) getHibernateTemplate().get(WpSellerSpecialConfigEntity.class,id);
	}
	public List loadSellerSpecialConfigs(String sellerId) {
		return queryHql(" from WpSellerSpecialConfigEntity c where c.sellerId = ? and c.status<>'9'",new Object[]{sellerId});
	}
	
	public boolean deleteSpecialConfig(String id) {
			executeHql("delete from WpSellerSpecialConfigEntity where id = ?", new Object[]{id});
			// True is returned whenever executeHql completes; a failure reaches the caller only as
			// an exception.
			return true;
	}
	public PagedList loadSellerSpecialConfigs(PagedList pagedList, String sellerId, String status,
			String specialName) {
		String queryHql = "from WpSellerSpecialConfigEntity r where r.sellerId =:sellerId [and r.status=:status] [and specialName like :specialName]  order by r.specialPriceStartDate desc";
		String countHql = "select count(r) from WpSellerSpecialConfigEntity r where r.sellerId=:sellerId [and r.status=:status] [and specialName like :specialName] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// Here only null maps to the empty string; an empty name yields the pattern '%%'.
		qm.addQueryParamer("specialName", specialName==null?"":("%"+specialName+"%"));
		qm.addQueryParamer("status", status);
		return this.getPagedList(pagedList, qm);
	}
	public boolean checkSpecialNameUnique(final String sellerId ,final String id,final String specialName){
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The ID condition leaves out the row being edited, so a config is not counted as a clash
		// with its own name.
		qm.setQuerySql("select r.ID from WP_SELLER_special_CONFIG r where [r.SELLER_ID=:sellerId] [and r.special_NAME = :specialName] [and r.ID <> :id]");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("specialName", specialName);
		qm.addQueryParamer("id", id);
		// The IDs are fetched and counted by list size; zero clashing rows means the name is
		// unique and true is returned.
		int count = this.getList(qm).size();
		if(count==0){return true;}
		return false;
	}
	public List loadValidSellerSpecialConfigs(String sellerId) {
		// COALESCE maps a null isDeleted to '', so rows with no flag count as not deleted.
		return queryHql(" from WpSellerSpecialConfigEntity c where c.sellerId = ? and status ='1' and COALESCE(c.isDeleted,'')<>'1' ",new Object[]{sellerId});
	}
	public List loadValidSellerSpecialConfigs(String sellerId,String commodityId) {
		return queryHql(" from WpSellerSpecialConfigEntity c where c.sellerId = ? and status ='1' and COALESCE(c.isDeleted,'')<>'1' and c.commodityId=? ",new Object[]{sellerId,commodityId});
	}
	
	
}
