/*
 * Service for a seller's remark entries: paged search, lookup by one id or by an id string,
 * listing, uniqueness check, delete, save and remark statistics, all delegated to SellerRemarkDao.
 * There are two save paths. saveSellerRemark stores the entity as given, while saveEntity first
 * fills in a generated id and a zero price. Callers creating new remarks should use saveEntity so
 * that the key and price are set.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerRemarkDao;
import com.pelronex.subsystem.common.util.SysUtil;
import com.pelronex.subsystem.points.model.WpSellerRemarkEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerRemarkService {

	@Autowired
	private SellerRemarkDao sellerRemarkDao;
	
	public PagedList loadSellerRemarks(PagedList pagedList,String sellerId, String remark) throws Exception {
		return sellerRemarkDao.loadSellerRemarks(pagedList,sellerId,remark);
	}

	// 删除
	public void deleteSellerRemarkById(String id) {
		sellerRemarkDao.deleteSellerRemarkById(id);
	}

	// 查询单个
	public WpSellerRemarkEntity getSellerRemarkById(String id) {
		return sellerRemarkDao.getSellerRemarkById(id);
	}
	
	public List<WpSellerRemarkEntity> loadAllSellerRemark(String sellerId){
		return sellerRemarkDao.loadAllSellerRemark(sellerId);
	}
	
	// 保存
	public void saveSellerRemark(WpSellerRemarkEntity sellerRemark) {
		sellerRemarkDao.saveEntity(sellerRemark);
	}

	// 验证是否名称重复
	public boolean checkRemarkUnique(String sellerId, String id, String remark) {
		return sellerRemarkDao.checkRemarkUnique(sellerId, id, remark);
	}
	
	// 保存和修改
	@Transactional
	public void saveEntity(WpSellerRemarkEntity wpSellerRemarkEntity){
		// A blank id means a new remark, which gets a generated id with prefix SCI. An existing id
		// is kept, so the same method serves both insert and update.
		if(StringUtils.isBlank(wpSellerRemarkEntity.getId())){
			wpSellerRemarkEntity.setId(SysUtil.createId("SCI"));
		}
		// A null price becomes 0.0 so the saved row has a numeric price. An explicit price,
		// including 0, is left untouched.
		if(wpSellerRemarkEntity.getPrice()==null){
			wpSellerRemarkEntity.setPrice(0.0d);
		}
		sellerRemarkDao.saveEntity(wpSellerRemarkEntity);
	}

	
	public PagedList loadSellerRemarkStat(PagedList pagedList,String sellerId, String startTime,  String endTime) throws Exception {
		return sellerRemarkDao.loadSellerRemarkStat(pagedList,sellerId,startTime,endTime);
	}

	/**商家的分页
	 * @param paged
	 * @param sellerId
	 * @param id
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public PagedList getStatComid(PagedList paged, String sellerId, String id,String startTime,String endTime ) {
		return sellerRemarkDao.getStatComid(paged,sellerId,id,startTime,endTime);
	}
	
	/** 获取多条码信息
	 * @param sellerId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List loadMultiRemark(String sellerId, String startTime, String endTime) {
		return sellerRemarkDao.loadMultiRemark(sellerId,startTime,endTime);
	}

	/**
	 * ids is passed on as one String; this layer neither splits nor checks it.
	 */
	public List getSellerRemarkByIds(String ids) {
		return sellerRemarkDao.getSellerRemarkByIds(ids);
	}

}
