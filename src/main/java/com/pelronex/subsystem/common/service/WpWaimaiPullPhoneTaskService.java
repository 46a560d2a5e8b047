/*
 * Reads and records WpWaimaiPullPhoneTask tasks through WpWaimaiPullPhoneTaskDao: it lists tasks
 * with or without a seller filter, updates a seller's pull status, and saves one task or a batch.
 * Each call runs in a transaction from the class-level @Transactional.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.WpWaimaiPullPhoneTaskDao;
import com.pelronex.subsystem.meituan.model.WpWaimaiPullPhoneTask;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpWaimaiPullPhoneTaskService {
	
	@Autowired
	private WpWaimaiPullPhoneTaskDao wpWaimaiPullPhoneTaskDao;
	
	public List<WpWaimaiPullPhoneTask> getWpWaimaiPullPhoneTaskBySystime(){
		return wpWaimaiPullPhoneTaskDao.getWpWaimaiPullPhoneTaskBySystime();
	}
	
	public List<WpWaimaiPullPhoneTask> getWpWaimaiPullPhoneTaskBySystime(String sellerId){
		return wpWaimaiPullPhoneTaskDao.getWpWaimaiPullPhoneTaskBySystime(sellerId);
	}
	
	/**
	 * finishTime is a String and pulltotalnum a boxed Integer, so either can be null when it is
	 * passed on.
	 */
	public void updateWaiMaiPullStatus(String sellerId ,String status,String finishTime,String errorMsg,Integer pulltotalnum){
		wpWaimaiPullPhoneTaskDao.updateWaiMaiPullStatus(sellerId, status,finishTime,errorMsg,pulltotalnum);
	}
	
	public void saveEntity(WpWaimaiPullPhoneTask wpWaimaiPullPhoneTask){
		wpWaimaiPullPhoneTaskDao.saveEntity(wpWaimaiPullPhoneTask);
	}
	
	/**
	 * The whole list goes to the DAO in one call and so shares this method's single transaction.
	 */
	public void batchSaveEntity(List<WpWaimaiPullPhoneTask> wpWaimaiPullPhoneTaskList){
		wpWaimaiPullPhoneTaskDao.batchSaveEntity(wpWaimaiPullPhoneTaskList);
	}

}
