/*
 * Reads bus routes, stations, raw track points and daily run records through HQL and native SQL;
 * each method is a standalone query with no shared state. Run status and run data form a chain:
 * getBusRunStatus or loadRunBus return today's status records, and a status id passed to
 * getLocation gives that run's latest position. Today's records are matched by comparing
 * date_format output with the current date formatted as yyyy-MM-dd.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.bus.model.WpBusOraDataEntity;
import com.pelronex.subsystem.bus.model.WpBusRunDataEntity;
import com.pelronex.subsystem.bus.model.WpBusRunStatusEntity;
import com.pelronex.subsystem.common.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class BusDao extends HibernateBaseQueryDAOImpl {
	
	/**
	 * 查询当前商圈下的巴士线路
	 * @param circleId
	 * @return
	 */
	public List loadBusRoute(String circleId) {
		return this.queryHql("from WpBusRouteEntity t where t.circleId=?", new Object[]{circleId});
	}
	
	/**
	 * 查询巴士经过的站点
	 * @param routeId
	 * @return
	 */
	public List loadBusStation(String routeId) {
		return this.queryHql("from WpBusStationEntity t where t.busRouteId=? order by t.num", new Object[]{routeId});
	}
	
	/**
	 * 查询此巴士的所有原始数据
	 * @param busId
	 * @return
	 */
	public List loadBusOraData(String busId){
		return this.queryHql("from WpBusOraDataEntity t where t.busId=? order by t.num", new Object[]{busId});
	}
	
	public String getOneBusByRoute(String busRouteId) {
		//随机取当前
		return (String)this.querySqlSingleValue("select t.id from WP_BUS_INFO t where t.bus_Route_Id=? and rownum =1  order by t.START_TIME", new Object[]{busRouteId});
	}
	
	/**
	 * A null status is treated as '0', so runs with no status set are included. Results are
	 * limited to records created today, oldest first.
	 */
	public List loadRunBus(String busRouteId) {
		return this.queryHql(
				"from WpBusRunStatusEntity t where COALESCE(t.status,'0')='0' and t.busRouteId=? and date_format(t.createDate,'%Y-%m-%d')=? order by t.createDate", 
				new Object[]{busRouteId, DateUtil.fmtDateToString(new Date(),"yyyy-MM-dd")});
	}
	
	public WpBusRunDataEntity getBusRunDataById(String id){
		return (WpBusRunDataEntity)this.getHibernateTemplate().get(WpBusRunDataEntity.class, id);
	}
	
	/**
	 * 取得当前位置（顺序号最后的记录）
	 * @param busStatusId
	 * @return
	 */
	public WpBusRunDataEntity getLocation(String busStatusId) {
		// The inner query orders the status's run-data rows by NUM descending, and the outer
		// rownum = 1 keeps the first, so the row with the highest NUM is returned. A blank or
		// missing id gives null instead of a lookup.
		String sql="select s.id, rownum\n" + 
				"  from (select t.id\n" + 
				"          from WP_BUS_RUN_DATA t where t.STATUS_ID=?\n" + 
				"         order by t.NUM desc) s\n" + 
				" where rownum = 1";
		String id = (String)this.querySqlSingleValue(sql, new Object[]{busStatusId});
		if(StringUtils.isNotBlank(id)) {
			return this.getBusRunDataById(id);
		} else {
			return null;
		}
	}

	/**
	 * 在巴士原始数据中寻找离给定坐标最近的坐标点（按球面距离排序）
	 * @param busId
	 * @param locationX
	 * @param locationY
	 * @return
	 */
	public WpBusOraDataEntity getNearOraData(String busId,double locationX,double locationY) {
		// Orders raw points by the spherical law of cosines, with degrees converted through
		// 3.1415/180 and the result scaled by 6380. A constant factor does not change the order,
		// so the outer rownum = 1 returns the point nearest (locationX, locationY). Rows lacking
		// either coordinate are excluded.
		String sql = new StringBuilder("select s.id, rownum\n")
			.append("  from (select t.id\n")
			.append("          from WP_BUS_ORA_DATA t where t.BUS_ID=? and t.LOCATION_X is not null and t.LOCATION_Y is not null \n")
			.append(" order by ACOS(round(SIN((").append(locationX).append("*3.1415)/180)*SIN((t.LOCATION_X*3.1415)/180)+COS((")
			.append(locationX).append("*3.1415)/180)*COS((t.LOCATION_X*3.1415)/180)*COS((")
			.append(locationY).append("*3.1415)/180-(t.LOCATION_Y*3.1415)/180),15))*6380 asc")
			.append(")s where rownum = 1")
			.toString();
		String id = (String)this.querySqlSingleValue(sql, new Object[]{busId});
		WpBusOraDataEntity location = (WpBusOraDataEntity)this.getHibernateTemplate().get(WpBusOraDataEntity.class, id);
		return location;
	}
	
	
	public WpBusRunStatusEntity getBusRunStatus(String busId) {
		List<WpBusRunStatusEntity> list = this.queryHql("from WpBusRunStatusEntity t where t.busInfo.id=? and date_format(t.createDate,'%Y-%m-%d')=?", 
				new Object[]{busId,DateUtil.fmtDateToString(new Date(),"yyyy-MM-dd")});
		// Only the first of today's matching records is returned; an empty result gives null.
		if(list.size()>0) {
			return list.get(0);
		}else{
			return null;
		}
		
	}
    
}
