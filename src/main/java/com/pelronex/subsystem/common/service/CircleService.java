/*
 * Handles circles and the city data they belong to. Lookups come as plain lists or paged lists,
 * filtered by city, department or name, plus a uniqueness check, bulk delete and save. Every
 * method forwards to CircleDao inside the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CircleDao;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@SuppressWarnings({"unchecked","rawtypes"})
public class CircleService {

	@Autowired
	private CircleDao circleDao;

	// No filter is passed here, unlike the overload that takes a city id and bfrom.
	public List loadCircles() {
		return circleDao.loadCircles();
	}

	public List loadCircles(String cityId,String bfrom) {
		return circleDao.loadCircles(cityId,bfrom);
	}

	public SysCircleEntity getCircleById(String id) {
		return circleDao.getCircleById(id);
	}

	// City lookup by a Long id; the overload further down takes the id as a String.
	public SysCityEntity getCityById(Long id) {
		return circleDao.getCityById(id);
	}

	// Returns the DAO's maximum sequence as a String, not a number.
	public String getMaxSequence() {
		return circleDao.getMaxSequence();
	}

	public List loadCityByParentId(String ecode, String parentId) {
		return circleDao.loadCityByParentId(ecode, parentId);
	}

	// Fills the given paged list for a city and name; exceptions from the DAO propagate.
	public PagedList loadCircles(PagedList pagedList, String cityId, String name) throws Exception {
		return circleDao.loadCircles(pagedList, cityId, name);
	}
	// Paged variant of the department lookup, also filtered by city and name.
	public PagedList loadCirclesByDept(PagedList pagedList,String deptId, String cityId, String name) throws Exception {
		return circleDao.loadCirclesByDept(pagedList,deptId, cityId, name);
	}
	
	public List loadCirclesByDept(String deptId) {
		return circleDao.loadCirclesByDept(deptId);
	}

	public List loadAllCircles() {
		return circleDao.loadAllCircles();
	}

	// The id is passed along with city and name, and the DAO's boolean is returned unchanged.
	public boolean checkCircleUnique(String cityId, String name, String id) throws Exception {
		return circleDao.checkCircleUnique(cityId, name, id);
	}

	// The whole id list is handed to the DAO in one call.
	public void deleteCircleByIds(List<String> ids) {
		circleDao.deleteCircleByIds(ids);
	}

	public void saveCircle(SysCircleEntity optCircle) {
		circleDao.saveEntity(optCircle);
	}
	
	public SysCityEntity getCityById(String id) {
		return circleDao.getCityById(id);
	}

}
