/*
 * Reads and saves operator configuration rows through SpConfigDao: a full list, a paged list,
 * lookup by id, and lookup of the configuration that applies to a quota amount. The class-level
 * annotation runs each method in a transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SpConfigDao;
import com.pelronex.subsystem.points.model.WpSpConfigEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 运营商配置业务类
 * 
 */
@Service
@Transactional
public class SpConfigService {

	private static final Logger log = LoggerFactory.getLogger(SpConfigService.class);

	@Autowired
	private SpConfigDao spConfigDao;

	/**
	 * 加载运营商配置信息
	 * 
	 * @return
	 */
	public List loadSpConfig() {

		return spConfigDao.loadSpConfig();
	}

	/**
	 * 加载配额配置信息
	 * 
	 * @param quota
	 * @return
	 */
	public WpSpConfigEntity getSpConfigByQuota(double quota) {

		// The quota is passed as a double, and the DAO query decides which configuration row
		// matches that amount.
		return spConfigDao.getSpConfigByQuota(quota);
	}

	/**
	 * The PagedList supplies paging input and carries the page back; any exception thrown by the
	 * DAO is passed to the caller.
	 */
	public PagedList loadSpConfigs(PagedList pagedList) throws Exception {
		return spConfigDao.loadSpConfigs(pagedList);
	}

	/**
	 * 根据ID加载配额信息
	 * 
	 * @param id
	 * @return
	 */
	public WpSpConfigEntity getSpConfigById(String id) {
		return spConfigDao.getSpConfigById(id);
	}

	/**
	 * 保存数据
	 * @param optSpConfig
	 */
	public void saveSpConfig(WpSpConfigEntity optSpConfig) {
		spConfigDao.saveEntity(optSpConfig);
	}
}
