/*
 * Manages a seller's items: a name uniqueness check, lookups by id or id list, single and batch
 * hard deletes, and a check that an item is unused before it is deleted. The id-list methods all
 * build one "?" per id, and add the seller id last when they also filter by seller.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerItemDao extends HibernateBaseQueryDAOImpl<WpSellerItemEntity>{

	/**
	 * Returns true when no other item of this seller has the name. The bracketed id clause leaves
	 * the item being edited out of the count, and there is no status filter.
	 */
	public boolean checkSellerItemUnique(String sellerId,String name,String id)throws Exception{
		 QueryModel qm = new QueryModel();
		 qm.setSqlTemplate(true);
		 qm.setNativeSql(true);
		 String querySql="select count(*)  from WP_SELLER_ITEM where id in ( select id from WP_SELLER_ITEM where seller_id=:sellerId and name = :name [and id <> :id] )";
		 qm.setQuerySql(querySql);
		 qm.addQueryParamer("sellerId",sellerId);
		 qm.addQueryParamer("name", name);
		 qm.addQueryParamer("id", id);
		
		 int  count=Integer.valueOf(this.getList(qm).get(0).toString());
		  if(count==0){
         return true;			 
		  }else{
			 return false; 
		  }
	}
	
	
	public WpSellerItemEntity getSellerItemById(String id) {
		return (WpSellerItemEntity) getHibernateTemplate().get(WpSellerItemEntity.class, id);
	}
	
	public void deleteSellerItemById(String id) {
		executeHql("delete from WpSellerItemEntity where id = ? ", id);
	}


	// an item still referenced by schedulings or reservations cannot be deleted
	public boolean canDeleteSellerItem(String id) {
		// Scheduling references are checked first, and a hit returns false at once. Reservations
		// are only queried when the scheduling count is zero.
		int count=querySqlSingleIntValue("select count(t.id) from WP_SELLER_SCHEDULING t where t.ITEM_ID = ? ",id);
		if(count>0){
			return false;
		}
		 count=querySqlSingleIntValue("select count(t.id) from WP_SELLER_RESERVATION t where t.ITEM_ID = ? ",id);
		if(count>0){
			return false;
		}
		return true;
	}


	/**
	 * A null or empty list does nothing. Otherwise every listed id is deleted in one statement.
	 */
	public void deleteSellerItemByIds(List<String> ids) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(int i=0;i<ids.size();i++){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql(new StringBuilder("delete from WP_SELLER_Item where id in (")
			             .append(sb.toString())
			             .append(")")
					      .toString(),ids.toArray());
		}
		
	}


	/**
	 * Joins the names of the listed items that belong to this seller into one comma-separated
	 * string through GROUP_CONCAT. Returns null for a null or empty list.
	 */
	public String querySellerItemNames(String sellerId, List<String> ids) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(int i=0;i<ids.size();i++){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			List<Object> params=new ArrayList<Object>(ids);
			// The seller id comes after the ids because its placeholder follows the in-list. For
			// ids [x,y], the parameters are x, y, sellerId.
			params.add(sellerId);
			return (String) querySqlSingleValue(new StringBuilder("select GROUP_CONCAT(r.name) from WP_SELLER_Item r where r.id in (")
			              .append(sb.toString())
			              .append(") and r.seller_Id=?")
					        .toString(),params.toArray());
		}
		return null;
	}
	
	
	/**
	 * Loads the listed items of this seller as entities. A null or empty list gives null, not an
	 * empty list.
	 */
	public List querySellerItems(String sellerId, List<String> ids) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(int i=0;i<ids.size();i++){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			List<Object> params=new ArrayList<Object>(ids);
			params.add(sellerId);
			return this.queryHql(new StringBuilder("from WpSellerItemEntity r where r.id in (")
			             .append(sb.toString())
			             .append(") and r.sellerId=?")
					        .toString(),params.toArray());
		}
		return null;
	}


	public List<WpSellerItemEntity> loadAllSellerItem(String sellerId) {
		String queryHql = "from WpSellerItemEntity r where r.sellerId=?";
		return this.queryHql(queryHql,sellerId);
	}
	
	
}
