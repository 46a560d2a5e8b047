/*
 * Forwards content-information operations to WpContentInfoDao one call at a time, passing
 * arguments and results through unchanged. The class-level @Transactional wraps each public method
 * in its own transaction, so whatever the DAO does within one call commits or rolls back as a
 * unit. Loading, deleting, saving and publishing are keyed by content id or menu id, and this
 * service does no checks of its own.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WpContentInfoDao;
import com.pelronex.subsystem.points.model.WpContentInfoEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpContentInfoService {
	
	@Autowired
	private WpContentInfoDao  contentInfoDao;
	public PagedList loadContentInfo(PagedList pagedList,String menuId ,String title ,String content) throws Exception{
		return contentInfoDao.loadContentInfo(pagedList, menuId, title, content);
	}
	
	
	public PagedList contentInfoListByMenu(PagedList pagedList,String menuId, String type,String title,String content) throws Exception{
		return contentInfoDao.contentInfoListByMenu(pagedList, menuId, type, title, content);
	}
	
	public WpContentInfoEntity getContentInfoById(String id) {
		return contentInfoDao.getContentInfoById(id);
	}

	public WpContentInfoEntity getContentInfoByMenuId(String menuId) {
		return contentInfoDao.getContentInfoByMenuId(menuId);
	}


	public void deleteContentInfoByIds(List<String> ids) {
		contentInfoDao.deleteContentInfoByIds(ids);
	}
	
	public void deleteMenuContentInfoByIds(List<String> ids){
		contentInfoDao.deleteMenuContentInfoByIds(ids);
	}

	public void saveContentInfo(WpContentInfoEntity optContentInfo) {
		contentInfoDao.saveEntity(optContentInfo);
	}

	/**
	 * The selected flag is passed on as a String; how it is read is up to the DAO.
	 */
	public void publicContent(String menuId, String id, String selected) {
		contentInfoDao.publicContent(menuId, id, selected);
	}

	public WpContentInfoEntity getPublicContent(String menuId) {
		return contentInfoDao.getPublicContent(menuId);
	}

	public List<WpContentInfoEntity> loadContentInfoByMenuId(String menuId){
		return contentInfoDao.loadContentInfoByMenuId(menuId);
	}
	
	@Transactional
	public void publicMenuContent(String menuId, String id, String selected) {
		contentInfoDao.publicMenuContent(menuId,id,selected);
	}



}
