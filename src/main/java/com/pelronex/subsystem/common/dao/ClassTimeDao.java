/*
 * Queries and deletes a seller's class-time records. It offers a paged list ordered by sequence, a
 * plain unpaged list, lookup and deletion by id, and the class times not yet used on a given day.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpClassTimeEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ClassTimeDao extends HibernateBaseQueryDAOImpl<WpClassTimeEntity> {
	public PagedList loadClassTimeList(PagedList pagedList,String sellerId) throws Exception{
		String queryHql = "from WpClassTimeEntity r where r.sellerId=:sellerId order by r.sequence ";
		// The count query leaves out the order by clause, since ordering does not change the total
		// used for paging.
		String countHql = "select count(r) from WpClassTimeEntity r where r.sellerId=:sellerId ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Unlike the paged overload, this list has no order by clause, so its row order is not fixed.
	 */
	public List<WpClassTimeEntity> loadClassTimeList(String sellerId){
		String queryHql = " from WpClassTimeEntity r where r.sellerId=? ";
		return this.queryHql(queryHql, new Object[]{sellerId});
	}
	
	public WpClassTimeEntity getClassTimeById(String id){
		return (WpClassTimeEntity)this.getHibernateTemplate().get(WpClassTimeEntity.class, id);
	}
	public void deleteClassTimeById(String id){
		this.executeHql("delete from WpClassTimeEntity  where id = ? ",new Object[] { id });
	}
	
	/**
	 * 根据给定的商户和日期找出未被使用的课时
	 * @param sellerId
	 * @param classDate
	 * @return
	 */
	public List<WpClassTimeEntity> getNotUsedClassTimeByDate(String sellerId , String classDate){
		
		// classDate must be a year-month-day string, because each stored class date is formatted
		// that way before the comparison; sellerId is bound twice, once for the outer query and
		// once for the subquery.
		String queryHql = " from WpClassTimeEntity ct where ct.sellerId=? and ct.classTime not in "
				+ " (  select cd.classTime from WpClassDayEntity cd where cd.sellerId=? and date_format(cd.classDate,'%Y-%m-%d')=?  ) ";
		return this.queryHql(queryHql, new Object[]{sellerId,sellerId,classDate});
		
	}
}
