/*
 * Saves seller unit entities and runs a lookup by unit name through WpSellerUnitDao, each call in
 * its own transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.WpSellerUnitDao;
import com.pelronex.subsystem.points.model.WpSellerUnitEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpSellerUnitService {
	
	@Autowired
	private WpSellerUnitDao wpSellerUnitDao;
	
	public void save(WpSellerUnitEntity wpSellerUnitEntity){
		 wpSellerUnitDao.saveEntity(wpSellerUnitEntity);
	}
	
	/**
	 * Returns the DAO's raw List rather than a number.
	 */
	public List count(String unitName) {
		return wpSellerUnitDao.count(unitName);
	}

}
