/*
 * Spring service that forwards upload-log saves and status updates to the injected DAO; the
 * class-level @Transactional runs each public call in a transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.bus.model.WpDataUploadLog;
import com.pelronex.subsystem.common.dao.WpDataUploadLogDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpDataUploadLogDaoService {
	
	@Autowired
	private WpDataUploadLogDao WpDataUploadLogDao;
	
	public void save(WpDataUploadLog wpDataUploadLog){
		 WpDataUploadLogDao.save(wpDataUploadLog);
	}
	
	/**
	 * The id and isSuccess values pass to the DAO unchanged, with no checks here.
	 */
	public void update(String id,int isSuccess){
		 WpDataUploadLogDao.update(id,isSuccess);
	}
	
}
