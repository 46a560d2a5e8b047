/*
 * Handles package templates: a paged search across the sellers of one circle, fetch, delete and a
 * per-seller listing, plus checks used before saving. checkPackageTplByCommodityIdUnique reports
 * whether no other template of the seller already uses a commodity. checkSellerCustomerPackageInfo
 * reports whether a customer holds no package of the seller, and countPackageInfo counts the
 * instances created from one template.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpPackageTplEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PackageTplDao extends
	    HibernateBaseQueryDAOImpl<WpPackageTplEntity> {
	 
	 public PagedList loadPackageTpls(PagedList pagedList, String circleId, String ename, String tradeId, 
			 String startTime,String endTime) throws Exception {
			// circleId sits outside the brackets, so every search is limited to the sellers of one
			// circle; the other filters are bracketed template sections.
			String queryHql = "from WpPackageTplEntity r where 1=1 and r.seller.circleId=:circleId [and r.seller.ename like :ename] " +
					"[and r.seller.tradeId = :tradeId] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime] [and date_format(r.createTime,'%Y-%m-%d') <= :endTime] order by r.createTime desc";
			String countHql = "select count(r) from WpPackageTplEntity r where 1=1 and r.seller.circleId=:circleId [and r.seller.ename like :ename] " +
					"[and r.seller.tradeId = :tradeId] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime] [and date_format(r.createTime,'%Y-%m-%d') <= :endTime]";
			
			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("circleId", circleId);
			qm.addQueryParamer("tradeId", tradeId);
			qm.addQueryParamer("startTime", startTime);
			qm.addQueryParamer("endTime", endTime);
			// A null ename becomes an empty string; otherwise it becomes a contains pattern such
			// as '%shop%'.
			qm.addQueryParamer("ename", ename == null ? "" : "%" + ename + "%");
			return getPagedList(pagedList, qm);
		}
		public WpPackageTplEntity getPackageTplById(String id) {
			return getHibernateTemplate().get(WpPackageTplEntity.class, id);
		}
		public void deletePackageTplById(String id){
			executeHql("delete from WpPackageTplEntity   where id = ? ",new Object[] {id});
		}
		
		public List<WpPackageTplEntity> loadAllPackageTpl(String sellerId){
			// Returns every template of the seller, ordered by the sequence field.
			String queryHql = "from WpPackageTplEntity  where seller.id=? order by sequence";
			return queryHql(queryHql,new Object[] {sellerId});
		}
		//查询套包实例数量
		public int countPackageInfo(String tplId){
			// Runs native SQL against WP_PACKAGE_INFO and returns the number of instances built
			// from the template, or 0 when there are none.
			return this.querySqlSingleIntValue("select count(r.id) from WP_PACKAGE_INFO r where r.TPL_ID=?",new Object[] {tplId});
		}
		
	 public  WpPackageTplEntity  getPackageTplByCommodityId(String sellerId,String commodityId){
		 // If several templates share the commodity, the first one returned is used, and null is
		 // returned when none match.
		 List<WpPackageTplEntity> list = queryHql("from WpPackageTplEntity where seller.id=? and commodityInfo.id=?",new Object[]{sellerId,commodityId});
		 if(list != null && list.size() >0){
			 return list.get(0);
		 }else{
			 return null;
		 }
	 }
	 
	 public boolean checkPackageTplByCommodityIdUnique(String sellerId,String commodityId,String id) throws Exception{
		 QueryModel qm = new QueryModel();
		 qm.setSqlTemplate(true);
		 qm.setNativeSql(true);
		 // Counts the seller's templates that use the commodity. The bracketed id clause leaves
		 // out the row with the given id, so a template being saved again does not clash with
		 // itself.
		 qm.setQuerySql("select count(*)  from WP_PACKAGE_TPL where id in ( select id from WP_PACKAGE_TPL where seller_id=:sellerId and commodity_Id = :commodityId [and id <> :id] )");
		 qm.addQueryParamer("sellerId", sellerId);
		 qm.addQueryParamer("commodityId", commodityId);
		 qm.addQueryParamer("id", id);
		 // count(*) returns one row, whose value is read through toString so any numeric type
		 // works. A count of 0 means the commodity is unused and the method returns true.
		 int count = Integer.valueOf(this.getList(qm).get(0).toString());
		 if(count==0){
			 return true;
		 }
		 return false;
	 }
	 public boolean checkSellerCustomerPackageInfo(String sellerId,String sellerCustomerId){
		 QueryModel qm = new QueryModel();
		 qm.setSqlTemplate(true);
		 qm.setNativeSql(true);
			qm.setQuerySql("select count(*)  from wp_package_info where SELLER_CUSTOMER_ID=:sellerCustomerId and SELLER_ID=:sellerId");
		 qm.addQueryParamer("sellerCustomerId", sellerCustomerId);
		 qm.addQueryParamer("sellerId", sellerId);
		 // Returns true when the customer holds no package of this seller; one or more rows gives
		 // false.
		 int count = Integer.valueOf(this.getList(qm).get(0).toString());
		 if(count==0){
			 return true;
		 }
		 return false;
	 }
	 
	 
	
}
