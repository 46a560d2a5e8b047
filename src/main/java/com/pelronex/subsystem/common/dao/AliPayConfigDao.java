/*
 * Reads and updates seller Alipay configuration records through Hibernate. Single lookups go by
 * primary key, seller or store, and a comma-separated id list is turned into an IN query. Two
 * search methods filter configs by fields of the owning WpSeller through an id subquery: one is
 * paged with a matching count query, the other returns the whole list. Approval results are
 * written back with a native SQL update.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerAlipayConfigEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unchecked")
public class AliPayConfigDao extends HibernateBaseQueryDAOImpl {

	public WpSellerAlipayConfigEntity getAlipayConfigById(String id) {
		// Hibernate's get returns null when no row has this id.
		return (WpSellerAlipayConfigEntity) this.getHibernateTemplate().get(WpSellerAlipayConfigEntity.class, id);
	}

	public WpSellerAlipayConfigEntity getAlipayConfigBySellerId(String sellerId) {
		List<WpSellerAlipayConfigEntity> list = this.queryHql(" from WpSellerAlipayConfigEntity p where p.sellerId = ?",
				new Object[] { sellerId });
		// Returns the first row of the query result, or null when the seller has none.
		return list.size() > 0 ? list.get(0) : null;
	}

	public List<WpSellerAlipayConfigEntity> loadAliPayConfigByStoreId(String storeId) {
		List<WpSellerAlipayConfigEntity> list = this.queryHql(" from WpSellerAlipayConfigEntity p where p.storeId = ?",
				new Object[] { storeId });
		return list;
	}

	public PagedList loadAlipayConfig(PagedList pagedList, String ename, String userName, String mobile,
			String startTime, String endTime, String status,String sellerId) throws Exception {

		// The subquery picks seller ids by seller fields. createDate is formatted as yyyy-MM-dd
		// text, so startTime and endTime must use that format and are compared as strings, with
		// both ends inclusive.
		String query = " select r.id from WpSeller r "
				+ " where  1=1   [and r.ename like :ename] [and r.id like :sellerId] [and r.userName like :userName]  "
				+ "[and r.mobile like :mobile] " + "[and date_format(r.createDate,'%Y-%m-%d') <=:endTime] "
				+ "[and date_format(r.createDate,'%Y-%m-%d') >=:startTime ] ";

		String queryHql = "select r from WpSellerAlipayConfigEntity r "
				+ " where  1=1 and r.sellerId in(" + query	+ ")" 
				+ " [ and r.status=:status ] order by r.id desc ";

		// Uses the same subquery and status filter as the select, minus the ordering, so the total
		// matches the rows being paged.
		String countHql = "select count(r) from WpSellerAlipayConfigEntity r "	
				+ " where  1=1 and r.sellerId in(" + query	+ ")" 
				+ " [ and r.status=:status ] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		// A blank text filter is passed as null. Any other value is wrapped for a substring LIKE
		// match, so "abc" becomes "%abc%". Dates and status are passed unchanged.
		qm.addQueryParamer("userName", StringUtils.isBlank(userName) ? null : "%" + userName + "%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("ename", StringUtils.isBlank(ename) ? null : "%" + ename + "%");
		qm.addQueryParamer("sellerId", StringUtils.isBlank(sellerId) ? null : "%" + sellerId + "%");
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile) ? null : "%" + mobile + "%");
		qm.addQueryParamer("status", status);
		return (PagedList) getPagedList(pagedList, qm);
	}
	
	public void updateAlipayConfig(String id ,String status,String storeId,String approvalRemark,String alipayApprovalRemark){
		// The values are bound in placeholder order with id last, and approval_time takes the
		// database's current time.
		String updateSql = "update wp_seller_alipay_config set status= ?,store_Id=?,approval_remark=?," +
				"alipay_approval_remark=?,approval_time=sysdate() where id=? ";
		this.executeSql(updateSql,new Object[]{status,storeId,approvalRemark,alipayApprovalRemark,id});
	}
	public List loadAlipayConfigById(String ids) {
		String contractid="";
		// ids are bound as positional parameters, one placeholder per id
		List<Object> params = new ArrayList<Object>();
		if(StringUtils.isNotBlank(ids)){
			String[] idArray = ids.split(",");
		
			if(idArray!=null && idArray.length>0){
				for(String id :idArray){
					contractid +="?,";
					params.add(id);
				}
			
			// Drops the trailing comma, so ids "a,b" give "?,?," and then "?,?", bound to "a" and
			// "b".
			contractid = contractid.substring(0,(contractid.length()-1));
		}else{
			contractid +="?";
			params.add(ids);
		}
			
		}
		// A null or blank ids string leaves no placeholders, so an empty list is returned without
		// querying.
		if(contractid.length()==0){
			return new ArrayList();
		}
		List list =  this.queryHql(" from WpSellerAlipayConfigEntity p where id in ("+contractid +") order by id",params.toArray());
		return list;
	}
	
	
	/**
	 * Runs the same filters as loadAlipayConfig except sellerId, with no paging and no count
	 * query.
	 */
	public List loadAlipayConfigList(String ename, String userName, String mobile,
			String startTime, String endTime, String status) {
		String query = " select r.id from WpSeller r "
				+ " where  1=1   [and r.ename like :ename] [and r.userName like :userName]  "
				+ "[and r.mobile like :mobile] " + "[and date_format(r.createDate,'%Y-%m-%d') <=:endTime] "
				+ "[and date_format(r.createDate,'%Y-%m-%d') >=:startTime ] ";

		String queryHql = "select r from WpSellerAlipayConfigEntity r "
				+ " where  1=1 and r.sellerId in(" + query	+ ")" 
				+ " [ and r.status=:status ] order by r.id desc ";

		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		
		qm.addQueryParamer("userName", StringUtils.isBlank(userName) ? null : "%" + userName + "%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("ename", StringUtils.isBlank(ename) ? null : "%" + ename + "%");
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile) ? null : "%" + mobile + "%");
		qm.addQueryParamer("status", status);
		qm.setQuerySql(queryHql);
		qm.setNativeSql(false);
		return   getList(qm);
	}
	
	public List loadAliPayConfigs() {
		return this.queryHql("", new Object[] {  });
	}
}
