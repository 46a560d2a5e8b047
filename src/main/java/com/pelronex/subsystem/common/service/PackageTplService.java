/*
 * Serves package template operations by passing each call to PackageTplDao. Only two methods add
 * logic of their own. savePackageTpl fills in a creation time when none is set. loadAllPackageTpl
 * sets each listed template's package info count, using one extra DAO count per template.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PackageTplDao;
import com.pelronex.subsystem.points.model.WpPackageTplEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PackageTplService {
	@Autowired
	private PackageTplDao packageTplDao;

	public PagedList loadPackageTpls(PagedList pagedList, String circleId,
			String ename, String commodityName, String startTime, String endTime)
			throws Exception {
		return this.packageTplDao.loadPackageTpls(pagedList, circleId, ename, commodityName, startTime, endTime);
	}
	public WpPackageTplEntity getPackageTplById(String id){
		return this.packageTplDao.getPackageTplById(id);
	}
	@Transactional
	public void deletePackageTplById(String id){
		this.packageTplDao.deletePackageTplById(id);
	}
	@Transactional
	public void savePackageTpl(WpPackageTplEntity packageTpl){
		// Only a missing creation time is filled, so an entity that already carries one, such as
		// one loaded by id and saved again, keeps its original value.
		if(packageTpl.getCreateTime()==null)
		packageTpl.setCreateTime(new Date());
		packageTplDao.saveEntity(packageTpl);
	}
	public List<WpPackageTplEntity> loadAllPackageTpl(String sellerId){
		List<WpPackageTplEntity> list = this.packageTplDao.loadAllPackageTpl(sellerId);
		// Issues one countPackageInfo query per template, so a seller with 20 templates costs 21
		// DAO calls. The counts are written onto the returned entities themselves, and an empty
		// list returns with no extra queries.
		for(WpPackageTplEntity tpl:list){
			tpl.setPackageInfoNum(this.packageTplDao.countPackageInfo(tpl.getId()));
		}
		return list;
	}
	
	public int countPackageInfo(String tplId){
		return this.packageTplDao.countPackageInfo(tplId);
	}
	
	
	public WpPackageTplEntity getPackageTplByCommodityId(String ownerId,String commodityId){
		return this.packageTplDao.getPackageTplByCommodityId(ownerId, commodityId);
	}
	
	public boolean checkPackageTplByCommodityIdUnique(String ownerId,String commodityId,String id)throws Exception{
		return this.packageTplDao.checkPackageTplByCommodityIdUnique(ownerId, commodityId, id);
	}
	
	public boolean checkSellerCustomerPackageInfo(String sellerId,String sellerCustomerId){
		return this.packageTplDao.checkSellerCustomerPackageInfo(sellerId, sellerCustomerId);
	}
	
}
