/*
 * Manages a tree of menu entries through WpMenuInfoDao. Most methods delegate unchanged, but
 * saveMenuInfo first derives the entry's depth from its parent and then saves it, all within one
 * transaction from the class-level @Transactional.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.WpMenuInfoDao;
import com.pelronex.subsystem.points.model.WpMenuInfoEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpMenuInfoService {
	
	@Autowired
	private WpMenuInfoDao munuInfoDao;
	
	
	public List loadMenuInfoByParentId(String circleId,String parentId){

		return munuInfoDao.loadMenuInfoByParentId(circleId, parentId);
	}
	public boolean checkMenuInfoUnique(String circleId,String menuId,String id) throws Exception{
		return munuInfoDao.checkMenuInfoUnique(circleId, menuId, id);
	}
	
	public WpMenuInfoEntity getMenuInfoById(String id) {
		return munuInfoDao.getMenuInfoById(id);
	}
	public boolean canMenuInfoDel(String id) {
		return munuInfoDao.canMenuInfoDel(id);
	}
	public void deleteMenuInfoByIds(List<String> ids) {
		munuInfoDao.deleteMenuInfoByIds(ids);
	}
	public void saveMenuInfo(WpMenuInfoEntity optMenuInfo) {
		// A missing parent, or one with a blank id, marks a root: the parent reference is cleared
		// so no empty placeholder is saved, and the level is set to 1.
		if(optMenuInfo.getMenuInfo()==null ||StringUtils.isBlank(optMenuInfo.getMenuInfo().getId())){
			optMenuInfo.setMenuInfo(null);
			optMenuInfo.setMenuLevel(1);
		}else{
			// A child's level is its parent's stored level plus one, so a parent at level 2 gives
			// 3; the parent is looked up by id and must already exist.
			WpMenuInfoEntity parent =munuInfoDao.getMenuInfoById(optMenuInfo.getMenuInfo().getId());
			optMenuInfo.setMenuLevel(parent.getMenuLevel()+1);
		}
		
		munuInfoDao.saveEntity(optMenuInfo);
	}
	
	public List<WpMenuInfoEntity> loadMenuInfoByParentId(String menuId){

		return munuInfoDao.loadMenuInfoByParentId(menuId);
	}

}
