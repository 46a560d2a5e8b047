/*
 * Reads class transaction records for one seller: by id, over an inclusive day range with optional
 * worker, status and commodity filters, for a single day, or as grouped totals. Query methods pair
 * positional placeholders with a parameter list built in the same order.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.subsystem.common.vo.ClassTransVo;
import com.pelronex.subsystem.points.model.WpClassTransEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ClassTransDao extends HibernateBaseQueryDAOImpl<WpClassTransEntity> {
	
	/**
	 * Hibernate's get returns null when no row has this id.
	 */
	public WpClassTransEntity getClassTransById(String id) {
		return (WpClassTransEntity) this.getHibernateTemplate().get(WpClassTransEntity.class, id);
	}
	
	public List<WpClassTransEntity> loadClassTransList(String sellerId, String startTime, String endTime, String workId, String status, String commodityId) throws Exception {
		List<Object> params = new ArrayList<Object>();
		params.add(sellerId);
		params.add(startTime);
		params.add(endTime);
		String workIdSql = "";
		// A workId of "-1" means no worker filter; any other value, including null, adds the
		// clause.
		if(!"-1".equals(workId)){
			workIdSql = " and workId=?";
			params.add(workId);
		}
		String statusSql = "";
		if(!StringUtil.isEmpty(status)){
			statusSql = " and status=?";
			params.add(status);
		}
		String commoditySql = "";
		if( !StringUtil.isEmpty(commodityId) ){
			commoditySql = " and commodityId=?";
			params.add(commodityId);
		}
		
		// Dates are compared as zero-padded year-month-day strings, which sort in calendar order,
		// so startTime and endTime must use that format and both ends are inclusive.
		String queryHql = new StringBuilder(" from WpClassTransEntity ca ")
						.append(" where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') >=? and date_format(ca.classDate,'%Y-%m-%d') <=?")
						.append(workIdSql).append(statusSql).append(commoditySql).toString();
		return this.queryHql(queryHql, params.toArray() );
	}
	
	public List<WpClassTransEntity> loadClassTransListToday(String sellerId, String theDay) throws Exception {
		String queryHql = " from WpClassTransEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =?";
		return this.queryHql(queryHql, new Object[]{sellerId, theDay} );
	}
	
	public List<ClassTransVo> loadClassTransStatisticList(String sellerId, String startTime, String endTime, String workId, String commodityId) throws Exception{
		List<Object> params = new ArrayList<Object>();
		params.add(sellerId);
		params.add(startTime);
		params.add(endTime);
		String workIdSql = "";
		if(!"-1".equals(workId)){
			workIdSql = " and workId=?";
			params.add(workId);
		}
		
		String commoditySql = "";
		if(!StringUtil.isEmpty(commodityId)){
			commoditySql = " and commodityId=?";
			params.add(commodityId);
		}
			
		// Because classUnit and customerNum are also grouping keys, each group's sum is classUnit
		// times customerNum times its row count: two rows with classUnit 2 and customerNum 3 give
		// one result with 12. COALESCE turns a null sum into 0.
		String queryHql = new StringBuilder(" select new com.pelronex.subsystem.common.vo.ClassTransVo(workId, workName, commodityId,commodityName, classUnit, customerNum, COALESCE(sum(classUnit*customerNum),0) ) ")
								.append(" from WpClassTransEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') >=? and date_format(ca.classDate,'%Y-%m-%d') <=?")
								.append(workIdSql).append(commoditySql)
								.append(" group by workId, workName, commodityId,commodityName, classUnit, customerNum")
								.append(" order by workId")
								.toString();
		List ls = this.queryHql(queryHql, params.toArray() );
		return ls;
	}
}
