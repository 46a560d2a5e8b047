/*
 * Queries and changes the content items and menu-content links of a menu. The paged lists use
 * template QueryModels whose bracketed filters match the named parameters, and they sort selected
 * items first. Publishing is a two-step update that clears the selected flag across a menu and
 * then sets it on one row, so a menu normally has a single published item that getPublicContent or
 * getMenuContent can read. The other lookups return the first match or null, and the deletes use
 * HQL by id or level, or native SQL for id lists.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpContentInfoEntity;
import com.pelronex.subsystem.points.model.WpMenuContentEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class WpContentInfoDao extends HibernateBaseQueryDAOImpl<WpContentInfoEntity> {

	/**
	 * Blank title or content filters are bound as null, while any other text is wrapped as
	 * "%text%" for a substring match.
	 */
	public PagedList loadContentInfo(PagedList pagedList,String menuId,String title,String content) throws Exception{
		String queryHql = "from WpContentInfoEntity r where 1=1 [and menuInfo.id=:menuId] [and r.title like :title] [and r.content like :content] order by selected desc";
		String countHql = "select count(r) from WpContentInfoEntity r where 1=1 [and menuInfo.id=:menuId] [and r.title like :title] [and r.content like :content]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("menuId", menuId);
		qm.addQueryParamer("title", StringUtils.isBlank(title)?null:"%"+title+"%");
		qm.addQueryParamer("content", StringUtils.isBlank(content)?null:"%"+content+"%");
		return getPagedList(pagedList, qm);
	}
	
	@SuppressWarnings("rawtypes")
	public PagedList contentInfoListByMenu(PagedList pagedList,String menuId,String type,String title,String content) throws Exception{
		String queryHql = "from WpContentInfoEntity r where 1=1 [and menuInfo.id=:menuId] [and r.title like :title] [and r.content like :content] [and r.selected = :selected] order by selected desc";
		String countHql = "select count(r) from WpContentInfoEntity r where 1=1 [and menuInfo.id=:menuId] [and r.title like :title] [and r.content like :content] [and r.selected = :selected]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("menuId", menuId);
		qm.addQueryParamer("title", StringUtils.isBlank(title)?null:"%"+title+"%");
		qm.addQueryParamer("content", StringUtils.isBlank(content)?null:"%"+content+"%");
		if("4".equals(type)){
			qm.addQueryParamer("selected", "1");
		}
		return getPagedList(pagedList, qm);
	}

	/**
	 * 由主键ID获取内容信息
	 * @param id
	 * @return
	 */
	public WpContentInfoEntity getContentInfoById(String id){
		return getHibernateTemplate().get(WpContentInfoEntity.class, id);
	}
	/**
	 * 由菜单ID获取首页内容信息
	 * @param menuId
	 * @return
	 */
	public WpContentInfoEntity getContentInfoByMenuId(String menuId){
		// When a menu has several content items, only the first in query order is returned.
		List<WpContentInfoEntity> list = queryHql("from WpContentInfoEntity r where r.menuInfo.id=?", new Object[]{menuId});
		if(list.size()>0)
			return list.get(0);
		return null;
	}
	
	/**
	 * 根据业务ID 获取菜单相关内容
	 * @param menuId
	 * @param busId
	 * @return
	 */
	public WpMenuContentEntity getMenuContentByBusId(String menuId,String busId){
		// The business id and the menu id must both match, and the first match is returned, or
		// null if there is none.
		List<WpMenuContentEntity> list = queryHql("from WpMenuContentEntity r where r.busId=? and r.menuInfo.id=?", new Object[]{busId,menuId});
		if(list.size()>0)
			return list.get(0);
		return null;
	}
	
	/**
	 * 由菜单ID获取未关联商品的首页内容信息
	 * @param menuId
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List loadContentInfoByMenuId(String menuId){
		// Only content that has no linked commodity is returned.
		return queryHql("from WpContentInfoEntity r where r.menuInfo.id=? and r.commodityInfo.id is null", new Object[]{menuId});
	}
	
	
	
	/**
	 * 由主键ID删除内容信息
	 * @param id
	 */
	public void deleteContentInfoById(String id){
		 executeHql(" delete WpContentInfoEntity where id = ? ", new Object[]{id});
	}


	/**
	 * 选择发布菜单内容
	 * @param menuId
	 * @param id
	 * @param selected
	 */
	public void publicContent(String menuId,String id,String selected){
		// Every item in the menu is cleared first, so at most one item ends up selected; doing the
		// steps the other way round would clear the item just published.
		executeHql("update WpContentInfoEntity t set t.selected = ? where menuInfo.id=?",new Object[]{"0",menuId});
		// Any value other than "1" leaves the whole menu unpublished after the clear.
		if("1".equals(selected))
			executeHql("update WpContentInfoEntity t  set t.selected = ? where id=?",new Object[]{"1",id});
	}
	
	/**
	 * 选择发布菜单相关内容
	 * @param menuId
	 * @param id
	 * @param selected
	 */
	public void publicMenuContent(String menuId,String id,String selected){
		// Unlike publicContent, the target row here always gets the given selected value, even
		// "0".
		executeHql("update WpMenuContentEntity t  set t.selected = ? where menuInfo.id=?",new Object[]{"0",menuId});
		executeHql("update WpMenuContentEntity t  set t.selected = ? where id=?",new Object[]{selected,id});
	}
	
	/**
	 * 获取当前发布内容
	 * @param menuId
	 * @return
	 */
	public WpContentInfoEntity getPublicContent(String menuId){
		// The selected flag is compared with the number 1 here, while getMenuContent compares it
		// with the string '1'.
		List<WpContentInfoEntity> list = queryHql("from WpContentInfoEntity r where r.menuInfo.id=? and r.selected=1", new Object[]{menuId});
		if(list.size()>0)
			return list.get(0);
		return null;
	}
	
	
	/**
	 * 由等级编号删除内容信息
	 * @param id
	 */
	public void deleteContentInfoByLevelId(String id){
		 // This removes all content items linked to the given level id, not a single item.
		 executeHql(" delete WpContentInfoEntity  where recLevel.id = ? ", new Object[]{id});
	}
	
	
	/**
	 * This deletes rows with native SQL through one "?" per id, for example "?,?" for two ids; an
	 * empty or null list does nothing.
	 */
	public void deleteContentInfoByIds(List<String> ids){
		if(ids!=null&&ids.size()>0){
			StringBuffer sb  = new StringBuffer();
			for(String id : ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql(" delete from WP_CONTENT_INFO where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	
	/**
	 * This builds placeholders the same way as deleteContentInfoByIds but deletes from
	 * WP_MENU_CONTENT.
	 */
	public void deleteMenuContentInfoByIds(List<String> ids){
		if(ids!=null&&ids.size()>0){
			StringBuffer sb  = new StringBuffer();
			for(String id : ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql(" delete from WP_MENU_CONTENT where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	/**
	 * This returns the first menu-content link whose selected flag is '1', which publicMenuContent
	 * sets.
	 */
	public WpMenuContentEntity getMenuContent(String menuId){
		List<WpMenuContentEntity> list = queryHql("from WpMenuContentEntity r where r.menuInfo.id=? and r.selected='1'", new Object[]{menuId});
		if(list.size()>0)
			return list.get(0);
		return null;
	}
	

}
