/*
 * Delegates information-record queries, uniqueness checks, deletes and saves to WpInformationDao
 * and returns its results unchanged, each call in a transaction opened by the class-level
 * @Transactional. Several methods are overloads told apart only by their parameter lists, so a
 * caller picks the DAO query by which arguments it passes.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WpInformationDao;
import com.pelronex.subsystem.points.model.WpInformationEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpInformationService {

	@Autowired
	private WpInformationDao wpInformationDao;

	/**
	 * This overload takes no PagedList and returns a raw List; the four-argument getInformation
	 * further down takes the same filters but returns a single entity.
	 */
	public List loadInformation(String ecode, String type, String city, String illCode) {
		return wpInformationDao.loadInformation(ecode, type, city, illCode);
	}

	/**
	 * Paged overload that filters by title and content instead of city and illCode.
	 */
	public PagedList loadInformation(PagedList pagedList, String ecode,
			String type, String title, String content)
			throws Exception {
		return wpInformationDao.loadInformation(pagedList, ecode, type,
				title, content);
	}

	public boolean checkInformationUnique(String ecode, String levelId,
			String title, String id) throws Exception {
		return wpInformationDao.checkInformationUnique(ecode, levelId, title, id);
	}

	public WpInformationEntity getInformationById(String id) {

		return wpInformationDao.getInformationById(id);
	}

	public List<WpInformationEntity> getInformationList(String ecode,
			String loginName) {
		return wpInformationDao.getInformationList(ecode, loginName);
	}

	/**
	 * This overload adds carNumber and carType and returns a raw List rather than the typed list
	 * of the two-argument form.
	 */
	public List getInformationList(String ecode, String loginName, String carNumber,
			String carType) {
		return wpInformationDao.getInformationList(ecode, loginName, carNumber,
				carType);
	}

	public WpInformationEntity getInformation(String ecode,
			String chnEcode, String loginName, String busnissType, String optType) {
		return wpInformationDao.getInformation(ecode, chnEcode, loginName,
				busnissType, optType);
	}

	public void deleteInformationByIds(List<String> ids) {
		wpInformationDao.deleteInformationByIds(ids);
	}

	public void saveInformation(WpInformationEntity optInformation) {
		wpInformationDao.saveEntity(optInformation);
	}

	public WpInformationEntity getInformation(String ecode, String loginName,
			String city, String illCode) {
		return wpInformationDao.getInformation(ecode, loginName, city,
				illCode);
	}

}
