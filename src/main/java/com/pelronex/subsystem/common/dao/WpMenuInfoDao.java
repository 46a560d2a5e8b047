/*
 * Reads, checks and deletes menu entries in WP_MENU_INFO, using HQL on WpMenuInfoEntity and native
 * SQL. Entries form a tree through a parent link (menuInfo in HQL, PARENT_ID in SQL), and the
 * lists come back ordered by sequence, then id. canMenuInfoDel lets a caller test for children
 * before a delete.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpMenuInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class WpMenuInfoDao extends HibernateBaseQueryDAOImpl<WpMenuInfoEntity>{

	@SuppressWarnings("unchecked")
	public List loadMenuInfoByParentId(String circleId,String parentId) {
		// A null or empty parentId selects the circle's top-level menus, whose parent link is
		// null.
		if(parentId==null||"".equals(parentId)){
			return queryHql(" from WpMenuInfoEntity t where t.circleId=? and t.menuInfo.id is null order by sequence,id",new Object[]{circleId });
		}else{
			return queryHql(" from WpMenuInfoEntity t where t.circleId=? and t.menuInfo.id=? order by sequence,id",new Object[]{circleId,parentId });
		}
	}
	
	@SuppressWarnings("unchecked")
	public List loadAllMenuInfo(String circleId) {
		return queryHql(" from WpMenuInfoEntity t where t.circleId=? order by sequence,id",new Object[]{circleId });
	}
	
	public boolean checkMenuInfoUnique(String circleId,String menuId,String id)throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_MENU_INFO where id in ( select id from WP_MENU_INFO where circle_Id=:circleId and menu_Id = :menuId [and id <> :id])");
		qm.addQueryParamer("circleId", circleId);
		qm.addQueryParamer("menuId", menuId);
		qm.addQueryParamer("id", id);
		// The count arrives as the first row of the result list and is parsed from its string
		// form.
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if(count==0){
			return true;
		}
		return false;
	}
	
	public WpMenuInfoEntity getMenuInfoById(String id) {
		@SuppressWarnings("unchecked")
		List<WpMenuInfoEntity> list = queryHql("from WpMenuInfoEntity t where id=?",new Object[]{id });
		// Returns the first match, or null when no row has this id.
		if(list!=null&&list.size()>0){
			return list.get(0);
		}
		return null;
	}

	public void deleteMenuInfoById(String id) {
		executeHql(" delete from WpMenuInfoEntity where id = ? ",new Object[] { id });
	}
	public boolean canMenuInfoDel(String id){
		// Any row naming this id as PARENT_ID blocks deletion.
		int c = querySqlSingleIntValue("select count(id) from WP_MENU_INFO where PARENT_ID=?",new Object[] { id });
		if(c>0){
			return false;
		}
		return true;
	}

	public void deleteMenuInfoByIds(List<String> ids) {
		// An empty list is skipped, so no "in ()" clause is ever built.
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			// Drops the leading comma: three ids give ",?,?,?", which becomes "?,?,?".
			sb.deleteCharAt(0);
			executeSql("delete from WP_MENU_INFO where id in ("+sb.toString()+")", ids.toArray());
		}
	}

	/**
	 * Unlike the two-argument overload, this is not limited to one circle and has no top-level
	 * case.
	 */
	public List loadMenuInfoByParentId(String menuId) {
		return this.queryHql("from WpMenuInfoEntity r where r.menuInfo.id =? order by sequence,id", new Object []{menuId});
	}

	
}
