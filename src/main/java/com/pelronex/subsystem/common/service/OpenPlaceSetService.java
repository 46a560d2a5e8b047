/*
 * Service for open-place settings that passes each call to OpenPlaceSetDao inside a class-level
 * transaction; only saving adds logic of its own.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.OpenPlaceSetDao;
import com.pelronex.subsystem.common.util.SysUtil;
import com.pelronex.subsystem.points.model.WpOpenPlaceSetEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OpenPlaceSetService {

	@Autowired
	private OpenPlaceSetDao openPlaceSetDao;
	
	public PagedList loadOpenPlaceSetInfos(PagedList pagedList, String sellerId) throws Exception {
		return openPlaceSetDao.loadOpenPlaceSetInfos(pagedList, sellerId);
	}
	
	public void saveOpenPlaceSetInfo(WpOpenPlaceSetEntity openPlaceSet) {
		// A null or blank id marks a new record and gets an id from SysUtil.createId with the
		// "OPS" prefix; an entity that arrives with an id keeps it and is saved as given.
		if(StringUtils.isBlank(openPlaceSet.getId())) {
			openPlaceSet.setId(SysUtil.createId("OPS"));
		}
		openPlaceSetDao.saveEntity(openPlaceSet);
	}
	
	public boolean deletePlaceSet(String id) {
		return openPlaceSetDao.deletePlaceSet(id);
	}
	
	public WpOpenPlaceSetEntity getPlaceSetById(String id) {
		return openPlaceSetDao.getPlaceSetById(id);
	}

	/**
	 * Unlike loadOpenPlaceSetInfos, this returns the seller's settings as an unpaged raw List.
	 */
	public List loadPlaceSetInfos(String sellerId) {
		return openPlaceSetDao.loadPlaceSetInfos(sellerId);
	}

	/**
	 * Takes no arguments, so which names it updates is decided entirely by the DAO.
	 */
	public void updateOpenPlaceSetName() {
		openPlaceSetDao.updateOpenPlaceSetName();
	}

}
