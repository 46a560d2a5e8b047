/*
 * Loads a seller's class schedule data: paged class times tagged with a weekday, the weekday
 * entries for one weekday or all of them, and a single weekday entry by id. The paged query goes
 * through a QueryModel with named parameters, the others use positional HQL.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpClassWeekEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ClassWeekDao extends HibernateBaseQueryDAOImpl<WpClassWeekEntity> {
	
	/**
	 * 获取某日星期可用上课时间列表
	 * 
	 * */
	public PagedList loadClassWeekList(PagedList pagedList, String sellerId, String cond, String weekDay) throws Exception{
		
		// Each row's class time is joined to weekDay with ';'; weekDay and cond are inserted into
		// the HQL text itself, so only sellerId is bound.
		String queryHql = new StringBuilder("select ct.classTime||';").append(weekDay).append("' ").append(cond).append(" from WpClassTimeEntity ct ")
									.append("where ct.sellerId=:sellerId ")
									.append("order by ct.sequence ").toString();
		
		// The count ignores cond and weekDay, counting every class time of the seller, which
		// matches the paged query's rows.
		String countHql = "select count(ct) from WpClassTimeEntity ct where ct.sellerId=:sellerId ";
		
		QueryModel qm = new QueryModel();
		
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * 获取某天在星期可用的上课时间列表
	 * 
	 * */
	public List<WpClassWeekEntity> loadClassDayWeekList(String sellerId, String weekday) throws Exception {
		String queryHql = " from WpClassWeekEntity cw ".concat(" where cw.sellerId=? and cw.weekday=? ");
		return this.queryHql(queryHql,new Object[]{sellerId, weekday} );
	}
	
	public List<WpClassWeekEntity> loadClassWeekAll(String sellerId){
		@SuppressWarnings("unchecked")
		List<WpClassWeekEntity> list =  (List<WpClassWeekEntity>)this.queryHql("from WpClassWeekEntity t where t.sellerId=? ", new Object[]{sellerId});
		return list;
	}
	
	
	public WpClassWeekEntity getClassTimeById(String id){
		return (WpClassWeekEntity) this.getHibernateTemplate().get(WpClassWeekEntity.class, id);
	}
}
