/*
 * Looks up one system parameter entity by its numbers value through SysParamDao, inside the
 * class-level Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SysParamDao;
import com.pelronex.subsystem.common.model.SysParamEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SysParamService {

	@Autowired
	private SysParamDao sysParamDao;
	

	public SysParamEntity getSysParamByNumbers(String numbers) {
		
		return sysParamDao.getSysParamByNumbers(numbers);
	}

}
