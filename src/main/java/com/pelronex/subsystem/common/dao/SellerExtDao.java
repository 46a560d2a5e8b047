/*
 * Keeps the per-seller extension record, which holds sale scale, quota and counter fields, one
 * record per seller. It offers lookups, a paged list, a uniqueness check on ecode, deletes, and
 * two ways to create a record with zeroed counters. getSellerExtByCode creates and persists a
 * record when the seller has none, so its callers always get an entity back.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerExt;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerExtDao extends HibernateBaseQueryDAOImpl<WpSellerExt>{

	/**
	 * Returns the first record for the seller, or null. It never creates one, unlike
	 * getSellerExtByCode.
	 */
	public WpSellerExt getSellerExtBySellerId(String sellerId) {
		List<WpSellerExt> list = this.queryHql("from WpSellerExt r where  r.sellerId=? ", sellerId);
		if(list.size()>0){
			return list.get(0);
		}else{
		   return null;
		}
	}
	 public List loadSellerExt(String ecode){
		 
		 // Only rows whose isDelete is 0 are returned.
		 return this.queryHql(" from WpSellerExt where isDelete=0 and ecode=?",ecode);

	 }
	 
	 public PagedList loadSellerExts(PagedList pagedList,String ecode,String name) throws Exception {
			String queryHql ="from WpSellerExt r where "
				+ "1=1 "+"[and r.ecode=:ecode]"
				+ " order by r.id";
			 String countHql = "select count(r) from WpSellerExt r where 1=1 [and r.ecode=:ecode]  ";
			QueryModel qm=new QueryModel();
			qm.setSqlTemplate(true);
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("ecode",ecode);
			return this.getPagedList(pagedList, qm);
		}

	 /**
	  * Returns true when no other row has this ecode. No status or isDelete filter applies, so
	  * deleted-flag rows still count. The bracketed id clause leaves the record being edited out
	  * of the count.
	  */
	 public boolean checkSellerExtUnique(String ecode,String id)throws Exception{
		 QueryModel qm = new QueryModel();
		 qm.setSqlTemplate(true);
		 qm.setNativeSql(true);
		 String querySql="select count(*)  from WP_SELLER_EXT where id in ( select id from WP_SELLER_EXT where ecode=:ecode [and id <> :id])";
		 qm.setQuerySql(querySql);
		 qm.addQueryParamer("ecode", ecode);
		 qm.addQueryParamer("id", id);
		
		 int  count=Integer.valueOf(this.getList(qm).get(0).toString());
		  if(count==0){
            return true;			 
		  }else{
			 return false; 
		  }
	 }

		public WpSellerExt getSellerExtById(String id) {
			return (WpSellerExt) getHibernateTemplate().get(WpSellerExt.class, id);
		}
		/**
		 * A get-or-create lookup: when the seller has no record, it builds and saves one with sale
		 * scale 0 and returns it.
		 */
		public WpSellerExt getSellerExtByCode(String sellerId) {
			List<WpSellerExt> list=this.queryHql("from WpSellerExt t where t.sellerId=?",sellerId);
			if(list==null||list.size()<=0){
				 return this.createNewSellerExt(sellerId, 0l);
			}
			return list.get(0);
		}
	  
		/**
		 * Hard-deletes all the given ids in one statement, with one placeholder per id. A null or
		 * empty list does nothing.
		 */
		public void deleteSellerExtByIds(List<String> ids) {
			if(ids!=null&&ids.size()>0){
				StringBuffer sb=new StringBuffer();
				for(int i=0;i<ids.size();i++){
					sb.append(",?");
				}
				sb.deleteCharAt(0);
				executeSql(new StringBuilder("delete from  WP_SELLER_EXT where id in (")
				             .append(sb.toString())
				             .append(")")
						      .toString(),ids.toArray());
			}
		}

	/**
	 * Zeroes the quota, attention, call and comment counters and sets the given sale scale. The
	 * entity is saved once before the seller id is set and once after.
	 */
	public WpSellerExt createNewSellerExt(String sellerId,long scale){
		WpSellerExt sellerExt=new WpSellerExt();
		sellerExt.setSaleScale(scale);
		 sellerExt.setAccountQuota(0l);
		 sellerExt.setAttentionNum(0l);
		 sellerExt.setCallNum(0l);
		 sellerExt.setCommentsNum(0l);
		sellerExt.setCommentsScale(0d);
		this.saveEntity(sellerExt);
		sellerExt.setSellerId(sellerId);
		 this.saveEntity(sellerExt);
		return sellerExt;
	  }
	
	public void deleteSellerExtById(String id) {
		executeHql(" delete from WpSellerExt where id = ? ", id);
	}

	/**
	 * Same defaults as the two-argument overload, except that the sale scale is 10. The seller id
	 * is set before a single save.
	 */
	public WpSellerExt createNewSellerExt(String sellerId) {
		WpSellerExt sellerExt=new WpSellerExt();
		 sellerExt.setAccountQuota(0l);
		 sellerExt.setSaleScale(10l);
		 sellerExt.setSellerId(sellerId);
		 sellerExt.setAttentionNum(0l);
		 sellerExt.setCallNum(0l);
		 sellerExt.setCommentsNum(0l);
		 sellerExt.setCommentsScale(0d);
		 this.saveEntity(sellerExt);
		return sellerExt;
	}
}
