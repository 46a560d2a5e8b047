/*
 * Gives transactional access to the configuration entity that SysConfigDao returns with no key:
 * getSysConfig reads it and saveConfig writes it back.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SysConfigDao;
import com.pelronex.subsystem.common.model.SysConfigEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@SuppressWarnings("unused")
@Transactional
public class SysConfigService {
	
	private static final Logger log = LoggerFactory.getLogger(SysConfigService.class);
	
	@Autowired
	private SysConfigDao sysConfigDao;

	public SysConfigEntity getSysConfig() {
		
		return sysConfigDao.getSysConfig();
	}

	
	/**
	 * Uses the DAO's generic saveEntity, so whether this inserts or updates depends on the entity
	 * passed in.
	 */
	public void saveConfig(SysConfigEntity config){
		sysConfigDao.saveEntity(config);
	}
}
