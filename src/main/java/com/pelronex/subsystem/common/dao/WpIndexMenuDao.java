/*
 * Serves lookups and changes for cities and for partner records, which are mapped as WpSeller and
 * stored in the native WP_PARTNER table. The paged partner search uses a template QueryModel with
 * optional circle, name and mobile filters. The uniqueness checks count matching native rows,
 * leaving out the record being edited, and return true when none remain. Deletes use HQL for a
 * single id and native SQL with a built placeholder list for several ids.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 首页导航信息表dao
 */
@Repository
public class WpIndexMenuDao extends HibernateBaseQueryDAOImpl{

	/**
	 * 根据父ID获取城市列表
	 * @param parentId 父城市ID
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List loadCityByParentId(String ecode,String parentId){
		// A null or empty parent id returns the top-level cities, those with no parent; either way
		// the cities are ordered by cityCode.
		if(parentId==null||"".equals(parentId)){
			return queryHql(" from OptCityEntity t where t.parentId is null   order by t.cityCode ");
		}else{
			return queryHql(" from OptCityEntity t where t.parentId=? order by t.cityCode ", new Object[]{parentId});
		}
	}
	
	public PagedList loadPartners(PagedList pagedList,String circleId,String ename,String mobile) throws Exception{
		String queryHql = "from WpSeller r where 1=1 [and circleId=:circleId] [and r.ename like :ename] [and r.mobile like :mobile] order by r.id";
		String countHql = "select count(r) from WpSeller r where 1=1 [and circleId=:circleId] [and r.ename like :ename] [and r.mobile like :mobile]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		// circleId is parsed as a Long, so a non-numeric value throws NumberFormatException before
		// any query runs; a blank value is bound as null.
		qm.addQueryParamer("circleId", StringUtils.isBlank(circleId)?null:Long.parseLong(circleId));
		qm.addQueryParamer("ename", StringUtils.isBlank(ename)?"":"%"+ename+"%");
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?"":"%"+mobile+"%");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 验证名称是否唯一
	 * @param ename 名称
	 * @return
	 */
	public boolean checkPartnerUnique(String ename,String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The count runs over ids taken from the subquery, which leaves out the given id so that
		// editing a partner does not fail the check against its own name.
		qm.setQuerySql("select count(*)  from WP_PARTNER where id in ( select id from WP_PARTNER where ename = :ename [and id <> :id])");
		qm.addQueryParamer("ename",ename);
		qm.addQueryParamer("id", id);
		// The check returns true only when the count is 0.
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if(count==0)
			return true;
		else
			return false;
	}
	
	/**
	 * 验证用户名是否唯一
	 * @param userName 用户名
	 * @return
	 */
	public boolean checkPartnerUserNameUnique(String userName,String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// This works the same way as checkPartnerUnique but matches on userName.
		qm.setQuerySql("select count(*)  from WP_PARTNER where id in ( select id from WP_PARTNER where userName = :userName [and id <> :id])");
		qm.addQueryParamer("userName",userName);
		qm.addQueryParamer("id", id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if(count==0)
			return true;
		else
			return false;
	}
	
	/**
	 * 获取合伙人
	 * @param id
	 * @return
	 */
	public WpSeller getPartnerById(String id){
		return getHibernateTemplate().get(WpSeller.class, id);
	}
	
	/**
	 * 获取城市
	 * @param id
	 * @return
	 */
	public SysCityEntity getCityById(Long id){
		// The numeric city id is turned into a String key to match the entity's id type; a null id
		// becomes the text "null".
		return getHibernateTemplate().get(SysCityEntity.class, String.valueOf(id));
	}
	
	/**
	 * 删除合伙人
	 * @param id
	 */
	public void deletePartnerById(String id){
		// This deletes through the WpSeller mapping, while deletePartnerByIds writes to WP_PARTNER
		// directly.
		executeHql(" delete from WpSeller where id = ? ", new Object[]{id});
	}
	
	/**
	 * 删除合伙人
	 * @param ids
	 */
	public void deletePartnerByIds(List<String> ids){
		// The empty-list guard prevents deleteCharAt(0) on an empty buffer and an invalid "in ()"
		// clause.
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id : ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql("delete from WP_PARTNER where id in ("+sb.toString()+")", ids.toArray()); 
		}
	}
	
}
