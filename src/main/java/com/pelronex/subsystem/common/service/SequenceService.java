/*
 * Returns the next value of a named counter by delegating to SequenceDao. Because the class is
 * transactional, the read or increment happens inside a transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SequenceDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家程序序列号生成
 * 
 */
@Service
@Transactional
public class SequenceService {
	@Autowired
	private SequenceDao sequenceDao;
	public int getNextVal(String seqName){
		return sequenceDao.getNextVal(seqName);
	}
}
