/*
 * Data access for seller customer types: HQL and native SQL queries that read one seller's types,
 * page them, walk the parent-child hierarchy, count dependants and mark types deleted. Every read
 * filters out rows whose status is '9', which is the value the delete method writes, so deletion
 * only sets a flag and keeps the row. COALESCE or ifnull turns a null status into an empty string,
 * so rows with no status still pass the filter.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpSellerCustomerTypeEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerCustomerTypeDao extends HibernateBaseQueryDAOImpl<WpSellerCustomerTypeEntity> {
	
	@SuppressWarnings("unchecked")
	public WpSellerCustomerTypeEntity getSellerCustomerTypeById(String id){
		// Hibernate get returns null when no row has this id, so callers receive null rather than
		// an exception.
		Object object = this.getHibernateTemplate().get(WpSellerCustomerTypeEntity.class, id);
		return  (WpSellerCustomerTypeEntity) object;
	}
	
	public List loadAllSellerCustomerType(String sellerId){
		return this.queryHql("from WpSellerCustomerTypeEntity t where t.sellerId=? and COALESCE(t.status,'')<>'9' order by t.sequence", new Object[]{sellerId});
	}

	public PagedList loadAllSellerCustomerType(PagedList pagedList,String sellerId) {
		// The list query and the count query use the same filter, so the page total matches the
		// rows listed.
		String queryHql = "from WpSellerCustomerTypeEntity r where r.sellerId=:sellerId and COALESCE(r.status,'')<>'9'  order by r.sequence";
		String countHql = "select count(r) from WpSellerCustomerTypeEntity r where r.sellerId=:sellerId and COALESCE(r.status,'')<>'9' ";
		QueryModel qm= new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		pagedList = this.getPagedList(pagedList, qm);
 		
		return pagedList;
    }
	
	public PagedList loadAllSellerCustomerTypeLike(PagedList pagedList,String sellerId,String typeName) {
		String queryHql = "from WpSellerCustomerTypeEntity r where sellerId=:sellerId and ifnull(status,'')<>'9' [and typeName like :typeName ] order by r.sequence";
		String countHql = "select count(r) from WpSellerCustomerTypeEntity r where sellerId=:sellerId and ifnull(status,'')<>'9' [and typeName like :typeName ]";
		QueryModel qm= new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);  
 		// The typeName parameter is bound only when it is not blank, and it is wrapped in %
 		// wildcards, so "gold" matches any name containing it; the bracketed like clause in both
 		// templates refers to this parameter.
 		if(StringUtils.isNotBlank(typeName)){
			qm.addQueryParamer("typeName", "%"+typeName+"%");
		} 
		pagedList = this.getPagedList(pagedList, qm);
		
		return pagedList;
	}
	
	public List loadSellerCustomerTypeByParentId(String sellerId,String parentId){
		// A null or empty parentId selects root types, whose parentId is either null or an empty
		// string.
		if(parentId==null || "".equals(parentId)){			
			return this.queryHql(" from WpSellerCustomerTypeEntity t where t.sellerId=? and (t.parentId is null or t.parentId='') and COALESCE(t.status,'')<>'9' order by t.sequence", new Object[]{sellerId});
		}else{			
			return this.queryHql(" from WpSellerCustomerTypeEntity t where t.sellerId=? and t.parentId=? and COALESCE(t.status,'')<>'9' order by t.sequence", new Object[]{sellerId,parentId});
		}
	}
	
	public int countSellerCustomer(String sellerId,String sellerCustomerTypeId){
		// Counts the seller's customer info rows whose TYPE equals the given type id; the status
		// of those rows is not checked here.
		return this.querySqlSingleIntValue("select count(r.id) from WP_SELLER_CUSTOMER_INFO r where r.seller_Id=? and r.TYPE=?", new Object[]{sellerId,sellerCustomerTypeId});
	}
	
	public int countSellerCustomerType(String sellerId,String sellerCustomerTypeId){
		// Counts non-deleted types whose parent is the given type, looking only one level down.
		return this.querySqlSingleIntValue("select count(r.id) from WP_SELLER_CUSTOMER_TYPE r where r.seller_Id=? and r.PARENT_ID=? and COALESCE(r.status,'')<>'9'", new Object[]{sellerId,sellerCustomerTypeId});
	}
	
	public void deleteSellerCustomerTypeByIds(List<String> ids){
		// A null or empty list does nothing, which also keeps deleteCharAt from running on an
		// empty buffer.
		if(ids!=null && ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			 // Drops the leading comma, so three ids give "?,?,?".
			 sb.deleteCharAt(0);
			 String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
			 // Sets status '9' and the current time on each row; the ids bind to the placeholders
			 // in list order.
			 this.executeSql("update  WP_SELLER_CUSTOMER_TYPE set STATUS='9', last_Update_Time='"+date+"'  where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	@SuppressWarnings("all")
	public List<WpSellerCustomerTypeEntity> getSellerCustomerTypeTreeBySellerId(String sellerId){
		// No tree is assembled here: rows come back flat and in no set order.
		return this.queryHql(" from WpSellerCustomerTypeEntity t where t.sellerId=? and COALESCE(t.status,'')<>'9'", new Object[]{sellerId});
	}

	/** 验证同一个商户下的类型是否唯一 */
	public boolean checkSellerCustomerTypeUnique(String sellerId, String typeName, String id){
		QueryModel qm = new QueryModel();

		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The id exclusion lets an edited type keep its own name without counting itself as a
		// duplicate.
		qm.setQuerySql("select r.ID from WP_SELLER_CUSTOMER_TYPE r where r.SELLER_ID=:sellerId [and r.TYPE_NAME=:typeName] [and r.ID<>:id] and COALESCE(r.status,'')<>'9' ");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("typeName", typeName);
		qm.addQueryParamer("id", id);
		// The name counts as unique only when no row matches; for example, one other active type
		// with the same name gives a count of 1 and a result of false.
		int count = getList(qm).size();
		if(count == 0){
			return true;
		}
		return false;
	}
}
