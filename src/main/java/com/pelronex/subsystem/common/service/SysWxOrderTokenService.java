/*
 * Reads the token entity that SysWxOrderTokenDao returns with no key, and stores a changed one;
 * each call runs in the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SysWxOrderTokenDao;
import com.pelronex.subsystem.points.model.SysWxOrderTokenEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SysWxOrderTokenService {

	@Autowired
	private SysWxOrderTokenDao sysWxOrderTokenDao;

	public SysWxOrderTokenEntity getWxToken() {
		
		return sysWxOrderTokenDao.getWxToken();
	}
	
	/**
	 * Despite the name, this calls the generic saveEntity, so the row written depends on the
	 * entity's own identity.
	 */
	public void updateWxToken(SysWxOrderTokenEntity sysWxOrderTokenEntity){
		sysWxOrderTokenDao.saveEntity(sysWxOrderTokenEntity);
	}

}
