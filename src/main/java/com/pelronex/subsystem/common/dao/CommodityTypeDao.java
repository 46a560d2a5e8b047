/*
 * Reads and soft-deletes a seller's commodity types, which form a tree through their parent id.
 * Deletion sets status to '9', and every read here excludes status '9', counting a null status as
 * '0'. Most lists are ordered by sequence. The class also checks that a name is unique among a
 * seller's active types and generates new type ids.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;

import java.util.Date;
import java.util.List;

import org.hibernate.SQLQuery;
import org.springframework.stereotype.Repository;

@Repository
public class CommodityTypeDao extends HibernateBaseQueryDAOImpl<WpCommodityTypeEntity> {
	public List<WpCommodityTypeEntity> loadAllCommodityType(String sellerId){
		return this.queryHql("from WpCommodityTypeEntity t where t.sellerId=? and IFNULL(t.status,'0')<>'9' order by t.sequence asc", new Object[]{ sellerId });
	}
	
	public PagedList loadAllCommodityType(PagedList pagedList, String sellerId){
		
		String queryHql = "from WpCommodityTypeEntity r where sellerId=:sellerId and IFNULL(r.status,'0')<>'9' order by r.sequence asc";
		String countHql = "select count(r) from WpCommodityTypeEntity r where sellerId=:sellerId and IFNULL(r.status,'0')<>'9' ";
		
		QueryModel qm  =new QueryModel();
		
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Returns true when no active type of this seller has the name. The bracketed clause skips the
	 * type's own id, so an edited type does not count against itself.
	 */
	public boolean checkCommodityTypeUnique(String sellerId, String name, String id) throws Exception{
		QueryModel qm  =new QueryModel();
		
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_COMMODITY_TYPE where id in ( select id from WP_COMMODITY_TYPE where seller_Id=:sellerId and name = :name and IFNULL(status,'0')<>'9' [and id <> :id])");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", name);
		qm.addQueryParamer("id", id);
		
		// The count comes back as the single value of the first row and is read through its text
		// form.
		int count = Integer.valueOf( this.getList(qm).get(0).toString() );
		if(count==0){
			return true;
		}
		return false;
	}
	
	public WpCommodityTypeEntity getCommodityTypeById(String id){
		return (WpCommodityTypeEntity) this.getHibernateTemplate().get(WpCommodityTypeEntity.class, id); 
	}
	
	public WpCommodityTypeEntity getCommodityTypeByCode(String code){
		List<WpCommodityTypeEntity> list =  this.queryHql("from WpCommodityTypeEntity t where t.id=?  and IFNULL(t.status,'0')<>'9' ", new Object[]{code});
		if(list!=null && list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	public WpCommodityTypeEntity getCommodityTypeByName(String name,String sellerId){
		List<WpCommodityTypeEntity> list =  this.queryHql("from WpCommodityTypeEntity t where t.name=? and t.sellerId = ? and IFNULL(t.status,'0')<>'9' ", new Object[]{name,sellerId});
		if(list!=null && list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * Soft delete: the row stays, but status becomes '9' and the current time is written into the
	 * SQL text as a formatted string, while id is bound.
	 */
	public void deleteCommodityTypeById(String id){
		String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		String sql = new StringBuilder("update WP_COMMODITY_TYPE set status = '9', last_Update_Time='").append(date).append("' where id = ?").toString(); 
		this.executeSql(sql, new Object[]{id});
	}
	
	public void deleteCommodityTypeByIds(List<String> ids){
		// Returning on an empty list also keeps deleteCharAt from running on an empty buffer,
		// which would throw.
		if(ids==null || ids.size()<=0){
			return;
		}
		
		// Builds one placeholder per id and drops the leading comma: three ids give "?,?,?".
		StringBuffer sb = new StringBuffer();
		for(String id : ids){
			sb.append(",?");
		}
		sb.deleteCharAt(0);
		
		String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		// Rows belonging to the one seller id written here are never updated by this batch delete.
		String sql = new StringBuilder("update WP_COMMODITY_TYPE set status = '9', last_Update_Time='").append(date)
								.append("' where seller_id!='S161119160826711646557' and id in (").append(sb.toString()).append(")")
								.toString();
		
		this.executeSql(sql, ids.toArray());
	}
	
	
	@SuppressWarnings("rawtypes")
	public List loadCommodityTypeByParentId(String sellerId,String parentId){
		// A null or empty parentId selects root types, whose parent is null or empty.
		if(parentId!=null && !"".equals(parentId)){
			return this.queryHql(" from WpCommodityTypeEntity t where t.sellerId=? and t.parentId=? and IFNULL(t.status,'0')<>'9' order by t.sequence  asc",new Object[]{sellerId,parentId});
		}else{
			return this.queryHql(" from WpCommodityTypeEntity t where t.sellerId=? and (t.parentId is null or t.parentId = '') and IFNULL(t.status,'0')<>'9' order by t.sequence  asc",new Object[]{sellerId});
		}
	}
	
	@SuppressWarnings("rawtypes")
	public List loadCommodityTypeByIsInventory(String sellerId,String isInventory){
		@SuppressWarnings("unchecked")
		List list =  this.queryHql(" from WpCommodityTypeEntity t where t.sellerId=? and t.isInventory=? and IFNULL(t.status,'0')<>'9' order by t.sequence  asc", new Object[]{sellerId,isInventory});
		return list;
	}
	
	@SuppressWarnings("rawtypes")
	public List getCommodityTypeTreeBySellerId(String sellerId){
		@SuppressWarnings("unchecked")
		List list =  this.queryHql(" from WpCommodityTypeEntity t where t.sellerId=? and IFNULL(t.status,'0')<>'9' order by sequence asc", new Object[]{sellerId});
		return list;
	}
	
	public List<WpCommodityTypeEntity> getCommodityTypeBySellerId(String sellerId){
		// The recursion starts at active roots with a null parent and descends to active children.
		// A deleted type stops the walk, so its descendants are left out. The seller filter is
		// applied only after the recursion.
		String sql = new StringBuilder("WITH RECURSIVE t AS (SELECT * FROM wp_commodity_type WHERE parent_Id is null and IFNULL(status,'0')<>'9' UNION ALL SELECT c.* FROM wp_commodity_type c JOIN t ON c.parent_Id = t.id WHERE IFNULL(c.status,'0')<>'9') ")
						.append("SELECT {r.*} from t r where seller_Id=? order by sequence asc")
						.toString();
		
		// {r.*} together with addEntity maps the result columns onto WpCommodityTypeEntity;
		// sellerId is bound to the only positional parameter.
		SQLQuery sQuery = this.getSession().createSQLQuery(sql).addEntity("r", WpCommodityTypeEntity.class);
		sQuery.setString(0, sellerId);
		return sQuery.list();
	}
	
	@SuppressWarnings("rawtypes")
	public List getCommodityTypeTree(String sellerId){
		@SuppressWarnings("unchecked")
		List list =  this.queryHql(" from WpCommodityTypeEntity t where t.sellerId=? and IFNULL(t.status,'0')<>'9' order by sequence asc", new Object[]{sellerId});
		return list;
	}
	
	public List getTypeTreeBySellerIdSelected(String sellerId){
		@SuppressWarnings("unchecked")
		//selected为null的,属于默认产品,需要做显示和查询!
		List list =  this.queryHql(" from WpCommodityTypeEntity t where t.sellerId=? and IFNULL(t.status,'0')<>'9' and (selected ='1' or selected is null) order by sequence asc", new Object[]{sellerId});
		return list;
	}
	
	/**
	 * 统计下级目录个数
	 * 
	 * */
	public int countSubType(String sellerId, String typeId){
		// Counts only the active direct children of typeId, not deeper descendants.
		return this.querySqlSingleIntValue("select count(r.id) from WP_COMMODITY_TYPE r where r.seller_Id=? and IFNULL(r.status,'0')<>'9' and r.PARENT_ID =?", new Object[]{sellerId, typeId});
	}
	
	/**
	 * 获取所有下一级商品类别
	 * */
	public List<WpCommodityTypeEntity> loadAllSonCommodityTypeList(String sellerId){
		String queryHql = "from WpCommodityTypeEntity r where r.sellerId=? and PARENT_COMMODITY_TYPE_ID is not null and IFNULL(r.status,'0')<>'9' order by sequence asc";
		return this.queryHql(queryHql, new Object[]{sellerId});
	}
	
	public String createTypeId(){
		// The id is "CT", then the current time in the GETID_SDF format, then a random number from
		// 0 to 99999998 without padding, so id length varies.
		StringBuilder singleNo = new StringBuilder("CT").append(SysConstants.GETID_SDF.format(new Date()));//单号
		return singleNo.append(SysConstants.GETID_RANDOM.nextInt(99999999)).toString();
	}
}
