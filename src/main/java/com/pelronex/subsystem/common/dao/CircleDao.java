/*
 * Queries and maintains SysCircleEntity circles and the SysCityEntity hierarchy they belong to.
 * HQL handles lookups and paging; native SQL handles sequence generation, the uniqueness check and
 * bulk delete. Each paged method builds a QueryModel holding a list query and a count query with
 * the same bracketed clauses, then passes it to getPagedList. Department-scoped queries join
 * circles to DeptCircleEntity on circleId.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class CircleDao extends HibernateBaseQueryDAOImpl<SysCircleEntity> {

	public List loadCircles() {
		return this.queryHql(" from SysCircleEntity t ", new Object[]{});
	}	
	public List loadCircles(String cityId,String bfrom) {
		// A bfrom of "0" drops the bfrom filter. Both branches keep only circles whose status is
		// '0' or null.
		if("0".equals(bfrom)){
			return this.queryHql(" from SysCircleEntity t where t.cityId=? and COALESCE(t.status,'0')='0'", new Object[]{cityId});
		}else{
			return this.queryHql(" from SysCircleEntity t where t.cityId=? and COALESCE(t.status,'0')='0' and t.bfrom=?", new Object[]{cityId,bfrom});
		}
	}
	public PagedList loadCircles(PagedList pagedList,String cityId,String name) throws Exception{
		String queryHql = "from SysCircleEntity r where 1=1 [and cityId=:cityId] [and r.name like :name] order by r.id";
		String countHql = "select count(r) from SysCircleEntity r where 1=1 [and cityId=:cityId] [and r.name like :name] ";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		// A blank cityId is bound as null and a null name as an empty string. Any other name is
		// wrapped as %name% for a substring match.
		qm.addQueryParamer("cityId",StringUtils.isBlank(cityId)?null:cityId);
		qm.addQueryParamer("name",name==null?"":"%"+name+"%");
		return this.getPagedList(pagedList,qm);
	}
	
	public SysCircleEntity getCircleById(String id) {
		return (SysCircleEntity)this.getHibernateTemplate().get(SysCircleEntity.class, id);
	}
	
	public SysCityEntity getCityById(Long id) {
		return (SysCityEntity)this.getHibernateTemplate().get(SysCityEntity.class, String.valueOf(id));
	}
	
	public String getMaxSequence() {
		//取编号第7位起的最大序号加一，不足两位补0
		String maxStr = (String) this.querySqlSingleValue("select max(substr(t.id,7)) from sys_circle t", new Object[]{});
		int max =0;
		if(!StringUtils.isBlank(maxStr)) {
			max=Integer.parseInt(maxStr);
		}
		max++;
		if(max<10){
			return "0"+max;
		}else{
			return String.valueOf(max);
		}
	}

	
	public List loadCityByParentId(String ecode,String parentId) {
			// A null or empty parentId returns the top-level rows, those with no parentId, sorted
			// by sequence.
			if(parentId==null||"".equals(parentId)) {
				return this.queryHql(" from SysCityEntity t where t.parentId is null   order by t.sequence ", new Object[]{});
			} else {
				return this.queryHql(" from SysCityEntity t where t.parentId=? order by t.sequence ", new Object[]{parentId});
			}
		
	}
	
	public PagedList loadCirclesByDept(PagedList pagedList,String deptId,String cityId,String name) throws Exception{
		String queryHql = "select r from SysCircleEntity r,DeptCircleEntity d "
				+ " where r.id=d.circleId and d.deptId=:deptId [and r.cityId=:cityId] [and r.name like :name] order by r.id";
		String countHql = "select count(r) from SysCircleEntity r,DeptCircleEntity d where r.id=d.circleId and d.deptId=:deptId [and r.cityId=:cityId] [and r.name like :name] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("deptId",StringUtils.isBlank(deptId)?null:deptId);
		qm.addQueryParamer("cityId",StringUtils.isBlank(cityId)?null:cityId);
		qm.addQueryParamer("name",name==null?"":"%"+name+"%");
		return this.getPagedList(pagedList,qm);
	}
	
	public List loadCirclesByDept(String deptId) {
		return this.queryHql("select r from SysCircleEntity r,DeptCircleEntity t where r.id=t.circleId and t.deptId=?", new Object[]{deptId});
	}
	
	public List loadAllCircles() {
		return this.queryHql("select r from SysCircleEntity r", new Object[]{});
	}

	/**
	 * Counts circles in the city with the same name; the bracketed clause leaves out the row with
	 * the given id, so a circle being edited does not collide with itself. True means the name is
	 * free. For example, one other circle with that name in the city gives a count of 1 and false.
	 */
	public boolean checkCircleUnique(String cityId,String name,String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from SYS_CIRCLE where id in ( select id from SYS_CIRCLE where city_Id=:cityId and name = :name [and id <> :id])");
		qm.addQueryParamer("cityId", cityId);
		qm.addQueryParamer("name", name);
		qm.addQueryParamer("id", id);
		int  count = Integer.valueOf(this.getList(qm).get(0).toString());
		if(count==0) {
			return true;
		} else {
			return false;
		}
	}
	
	public SysCityEntity getCityById(String id) {
		return (SysCityEntity)this.getHibernateTemplate().get(SysCityEntity.class, id);
	}
	
	public void deleteCircleById(String id) {
		this.executeHql(" delete from SysCircleEntity  where id = ? ", new Object[]{id});
	}
	
	public void deleteCircleByIds(List<String> ids) {
		// The early return on a null or empty list is needed: deleteCharAt(0) on an empty buffer
		// would throw, and "in ()" is not valid SQL.
		if(ids==null||ids.size()<=0) {
			return;
		}
		StringBuffer sb= new StringBuffer();
		// Builds one placeholder per id and then drops the leading comma, so three ids give
		// "?,?,?", bound in list order.
		for(int i=0;i<ids.size();i++) {
			sb.append(",?");
		}
		sb.deleteCharAt(0);
		this.executeSql("delete from SYS_CIRCLE  where id in ("+sb.toString()+")", ids.toArray());
	}
	
}
