/*
 * Repository for home-page menu rows, each tied to a circle id and an area. Single lookups use HQL
 * or the Hibernate template by key, and paging and the uniqueness check go through a QueryModel.
 * The uniqueness check and the bulk delete run native SQL on WP_INDEX_MENU, while the single
 * delete uses HQL on the entity.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpIndexMenuEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：首页菜单操作<br>
 * </p>
 */
@Repository
@SuppressWarnings({"unchecked","rawtypes"})
public class IndexMenuDao extends HibernateBaseQueryDAOImpl<WpIndexMenuEntity>{

    /**
     * 根据圈子和区域获取首页菜单
     * @param circleId
     * @param area
     * @return
     */
    public WpIndexMenuEntity getIndexMenu(String circleId,String area) {
    	// Returns the first matching row, or null when none match. With no order by, the first row
    	// is not fixed if several rows share the circle and area.
    	List<WpIndexMenuEntity> list= queryHql("from WpIndexMenuEntity where circleId=? and area=?", new Object[]{circleId,area});
        if(list.size()>0){
        	return list.get(0);
        }else {
    	   return null;
        }   
    }
    
	public WpIndexMenuEntity getIndexMenuById(String id){
    	return (WpIndexMenuEntity) this.getHibernateTemplate().get(WpIndexMenuEntity.class, id);
    }
    
    public PagedList loadIndexMenus(PagedList pagedList, String circleId,String area) throws Exception {
        // Both strings carry the same bracketed area clause, so the page rows and the total count
        // apply one filter.
        String queryHql  ="from WpIndexMenuEntity r where r.circleId=:circleId  [and r.area = :area]  order by r.area";
        String countHql ="select count(r) from WpIndexMenuEntity r where r.circleId=:circleId [and r.area = :area] ";
        
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("circleId", circleId);
        qm.addQueryParamer("area", area);
        return getPagedList(pagedList, qm);
    }
    
    /**
     * 检查首页菜单是否唯一
     * @param circleId
     * @param area
     * @param id
     * @return
     * @throws Exception
     */
    public boolean checkIndexMenuUnique(String circleId, String area,String id) throws Exception {
    	
    	QueryModel qm = new QueryModel();
    	qm.setSqlTemplate(true);
    	qm.setNativeSql(true);
		// The bracketed id clause leaves out the row with that id, so a menu being edited is not
		// counted against itself.
		qm.setQuerySql("select count(*)  from WP_INDEX_MENU where id in ( "
				+ "select id from WP_INDEX_MENU where circle_id=:circleId and area = :area [and id <> :id])");
		qm.addQueryParamer("circleId", circleId);
		qm.addQueryParamer("area", area);
		qm.addQueryParamer("id", id);
		// The single count comes back as the first list element and is parsed from its text. Zero
		// gives true.
		int count = Integer.valueOf(this.getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
    }
    
    public SysCityEntity getCityById(Long id){
    	return (SysCityEntity) this.getHibernateTemplate().get(SysCityEntity.class, String.valueOf(id));
    }
    
    /**
     * 删除首页菜单
     * @param id
     */
    public void deleteIndexMenuById(String id) {
        executeHql(" delete from WpIndexMenuEntity  where id = ? ", id);
    }
    /**
     * 删除首页菜单
     * @param ids
     */
    public void deleteIndexMenuByIds(List<String> ids) {
        // Without this return, an empty list would leave no placeholders, deleteCharAt(0) would
        // throw, and "in ()" is not valid SQL.
        if(ids == null || ids.size() <= 0){
            return;
        }
        StringBuffer sb = new StringBuffer();
        // One placeholder per id. For example, three ids build ",?,?,?", and dropping the leading
        // comma leaves "?,?,?", filled in order from ids.toArray().
        for(String id: ids){
            sb.append(",?");
        }
        sb.deleteCharAt(0);
        executeSql(new StringBuilder("delete from WP_INDEX_MENU  where id in (").append(sb.toString()).append(")").toString(), ids.toArray());
    }
    
    public List  loadIndexTemplate(String circleId){
    	return queryHql("from WpIndexTemplateEntity r");
    }

}
