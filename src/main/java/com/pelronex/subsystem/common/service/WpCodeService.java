/*
 * Reads a WpCodeEntity by id and saves one back, both through WpCodeDao (held in the field
 * appCodeDao), each call in the class-level Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.WpCodeDao;
import com.pelronex.subsystem.common.model.WpCodeEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpCodeService {

	@Autowired
	private WpCodeDao appCodeDao;
	
	public WpCodeEntity getWpCodeById(String id){
		return this.appCodeDao.getWpCodeById(id);
	}
	
	public void saveAppCode(WpCodeEntity appCodeEntity){
		this.appCodeDao.saveWpCode(appCodeEntity);
	}
	
}
