/*
 * Backs a seller's scheduling of class days, where each WpClassDayEntity ties a date and classTime
 * to a service place (placeId) and an employee (workId). The load methods list booked records for
 * a day or a month. The get methods find what is still free on a day: a NOT IN subquery excludes
 * the places, employees or time slots already booked for the given time, place or employee. Dates
 * are matched against date_format output, so theDay must be yyyy-MM-dd and monthDate yyyy-MM.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpClassDayEntity;
import com.pelronex.subsystem.points.model.WpClassTimeEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpServicePlaceEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ClassDayDao extends HibernateBaseQueryDAOImpl<WpClassDayEntity> {
	public List<WpClassDayEntity> loadClassDayList(String sellerId,String theDay) throws Exception{
		String queryHql = " from WpClassDayEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =? ";
		return this.queryHql(queryHql, new Object[]{sellerId,theDay});
	}
	public List<WpClassDayEntity> loadClassDayAll(String sellerId,String monthDate){
		List<WpClassDayEntity> list = this.queryHql("from WpClassDayEntity t where t.sellerId=? and date_format(t.classDate,'%Y-%m') =?",new Object[]{sellerId,monthDate});
		return list;
	}
	/**
	 * Positional parameters follow the HQL order, so placeId is bound before theDay even though
	 * the signature lists them the other way round.
	 */
	public List<WpClassDayEntity> loadClassDayByPlaceId(String sellerId, String theDay,String placeId) {
		List<WpClassDayEntity> list = this.queryHql("from WpClassDayEntity t where t.sellerId=? and placeId=? and date_format(t.classDate,'%Y-%m-%d') =?",new Object[]{sellerId,placeId,theDay});
		return list;
	}
	/**
	 * Returns the seller's time slots not yet used at the place on that day. sellerId is bound
	 * twice, once for the outer query and once for the subquery.
	 */
	public List<WpClassTimeEntity> loadLeftClassTimeByPlaceId(String sellerId, String theDay,String placeId) {
		List<WpClassTimeEntity> list = this.queryHql("from WpClassTimeEntity where sellerId=? and classTime not in( select distinct classTime from WpClassDayEntity t where t.sellerId=? and placeId=? and date_format(t.classDate,'%Y-%m-%d') =? )",new Object[]{sellerId,sellerId,placeId,theDay});
		return list;
	}
	public WpClassDayEntity getClassDayById(String id){
		return (WpClassDayEntity)this.getHibernateTemplate().get(WpClassDayEntity.class, id);
	}
	
	/**
	 * Returns places free at one classTime on the day. A place booked by any class day with that
	 * seller, day and time is excluded.
	 */
	public List<WpServicePlaceEntity> getClassPlaceByTime(String sellerId,String theDay,String classTime) throws Exception {
		String queryHql = " from WpServicePlaceEntity where sellerId=? and id not in( select ca.placeId from WpClassDayEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =? and classTime=? )";
		return this.queryHql(queryHql, new Object[]{sellerId,sellerId,theDay,classTime});
	}
	
	/**
	 * Works the same way for employees: anyone with a booking at that day and classTime is left
	 * out, matched on workId.
	 */
	public List<WpSellerEmployeeEntity> getWorkByTime(String sellerId,String theDay,String classTime) throws Exception {
		String queryHql = " from WpSellerEmployeeEntity where sellerId=? and id not in( select ca.workId from WpClassDayEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =? and classTime=? )";
		return this.queryHql(queryHql, new Object[]{sellerId,sellerId,theDay,classTime});
	}
	
	/**
	 * Returns the same slots as loadLeftClassTimeByPlaceId, sorted by sequence in ascending order.
	 */
	public List<WpClassTimeEntity> getClassTimeByPlace(String sellerId,String theDay,String placeId) throws Exception{
		String queryHql = " from WpClassTimeEntity where sellerId=? and classTime not in( select ca.classTime from WpClassDayEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =? and placeId=? ) order by sequence asc";
		return this.queryHql(queryHql, new Object[]{sellerId,sellerId,theDay,placeId});
	}
	
	/**
	 * Returns employees with no booking at this place on the day. An employee booked at another
	 * place at the same time still appears.
	 */
	public List<WpSellerEmployeeEntity> getWorkByPlace(String sellerId,String theDay,String placeId) throws Exception{
		String queryHql = " from WpSellerEmployeeEntity where sellerId=? and id not in( select ca.workId from WpClassDayEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =? and placeId=? ) ";
		return this.queryHql(queryHql, new Object[]{sellerId,sellerId,theDay,placeId});
	}
	
	/**
	 * Returns places where the employee has no class on the day, whatever the time.
	 */
	public List<WpServicePlaceEntity> getClassPlaceByWork(String sellerId,String theDay,String workId) throws Exception{
		String queryHql = " from WpServicePlaceEntity where sellerId=? and id not in( select ca.placeId from WpClassDayEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =? and workId=? )";
		return this.queryHql(queryHql, new Object[]{sellerId,sellerId,theDay,workId});
	}
	
	/**
	 * Returns time slots, ordered by sequence, in which the employee has no class on the day.
	 */
	public List<WpClassTimeEntity> getClassTimeByWork(String sellerId,String theDay,String workId) throws Exception{
		String queryHql = " from WpClassTimeEntity where sellerId=? and classTime not in( select ca.classTime from WpClassDayEntity ca  where ca.sellerId=? and date_format(ca.classDate,'%Y-%m-%d') =? and workId=? ) order by sequence asc";
		return this.queryHql(queryHql, new Object[]{sellerId,sellerId,theDay,workId});
	}
}
