/*
 * Reads payment channel information through ChannelInfoDao, either as the whole list or as one
 * entity found by its channel key, inside the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.ChannelInfoDao;
import com.pelronex.subsystem.points.model.WpPayChannelInfoEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@SuppressWarnings({"unchecked","rawtypes","unused"})
public class ChannelInfoService {
	
	@Autowired
	private ChannelInfoDao channelInfoDao;

	public List getChannelInfo() {
		return channelInfoDao.getChannelInfo();
	}
	
	// The channel string is passed to the DAO unchanged as the lookup key.
	public WpPayChannelInfoEntity getChannerInfoById(String channel){
		return channelInfoDao.getChannerInfoById(channel);
	}

}
