/*
 * Transactional Spring service for a seller's weekly class schedule entries, passing most calls
 * straight to ClassWeekDao. Only loadClassWeekList does work of its own: it builds one extra query
 * column per employee, filtered by weekday, and hands that text to the DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ClassWeekDao;
import com.pelronex.subsystem.common.dao.ServicePlaceDao;
import com.pelronex.subsystem.points.model.WpClassWeekEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ClassWeekService {
	@Autowired
	private ClassWeekDao classWeekDao;
	@Autowired
	private ServicePlaceDao servicePlaceDao;
	
	/**
	 * For each employee the loop appends one subquery column, led by a comma, that joins
	 * customerNames, workId and id with ';' for the row matching the outer ct.classTime, the
	 * weekday and that employee. Two employees give two columns, an empty list leaves cond empty,
	 * and a null list throws NullPointerException.
	 */
	public PagedList loadClassWeekList(PagedList pagedList, String sellerId,
			List<WpSellerEmployeeEntity> waiterEmployeeList, String weekDay) throws Exception {
		//查询条件
		String cond = "";
		for(WpSellerEmployeeEntity wpSellerEmployeeEntity : waiterEmployeeList){
			cond += (", (select cw.customerNames||';'||cw.workId||';'||cw.id from WpClassWeekEntity cw where cw.classTime=ct.classTime and cw.weekday='"+escapeQuotes(weekDay)+"' and cw.workId='"+escapeQuotes(wpSellerEmployeeEntity.getId())+"') ");
		}
		
		return classWeekDao.loadClassWeekList(pagedList, sellerId, cond, weekDay);
	}
	
	//转义查询字符串中的单引号
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	public List<WpClassWeekEntity> loadClassDayWeekList(String sellerId,String weekday) throws Exception {
		return classWeekDao.loadClassDayWeekList(sellerId,weekday);
	}
	
	public List<WpClassWeekEntity> loadClassWeekAll(String sellerId) {
		return classWeekDao.loadClassWeekAll(sellerId);
	}

	public WpClassWeekEntity getClassTimeById(String id) {
		return classWeekDao.getClassTimeById(id);
	}
	
	public void saveClassWeek(WpClassWeekEntity wpClassWeekEntity) {
		classWeekDao.saveEntity(wpClassWeekEntity);
	}
	
	public void deleteClassWeek(WpClassWeekEntity wpClassWeekEntity) {
		classWeekDao.delete(wpClassWeekEntity);
	}
}
