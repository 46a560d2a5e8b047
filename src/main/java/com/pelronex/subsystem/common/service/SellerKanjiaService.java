/*
 * Service for seller kanjia definitions: uniqueness checks, lookups, counts, listing by seller,
 * status changes and save. All of it is delegated to SellerKanJiaDao under the class-level
 * transaction. Only saveSellerKanjia adds its own logic, filling in defaults before the write.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerKanJiaDao;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerKanjiaService {

	@Autowired
	private SellerKanJiaDao sellerKanJiaDao;

	public boolean checkSellerKanjiaUnique(String sellerId, String commodityId,String id) throws Exception{
		return sellerKanJiaDao.checkSellerKanjiaUnique(sellerId,commodityId,id);
	}

	public WpSellerKanjiaEntity getSellerKanjiaById(String id){
		return sellerKanJiaDao.getSellerKanjiaById(id);
	}
	
	public void deleteSellerKanjiaById(String id){
		sellerKanJiaDao.deleteSellerKanjiaById(id);
	}

	public void deleteSellerKanjiaByIds(List<String> ids){
		sellerKanJiaDao.deleteSellerKanjiaByIds(ids);
	}

	public int countSellerKanjia(String sellerId){
		return sellerKanJiaDao.countSellerKanjia(sellerId);
	}

	public List<WpSellerKanjiaEntity> loadAllSellerKanjia(String sellerId){
		return sellerKanJiaDao.loadAllSellerKanjia(sellerId);
	}

	/**
	 * Applies the one given status to every id in the list through a single DAO call.
	 */
	public void publicSellerKanjia(List<String> ids,String status){
		sellerKanJiaDao.publicSellerKanjia(ids, status);
	}

	@Transactional
	public void saveSellerKanjia(WpSellerKanjiaEntity sellerKanjia){
		// Defaults are filled only when missing. StringUtils.isBlank treats a null, empty or
		// whitespace-only status as absent and sets "0", and a null createTime becomes now, so
		// saving an existing record keeps its stored values.
		if(StringUtils.isBlank(sellerKanjia.getStatus())){
			sellerKanjia.setStatus("0");
		}
		if(sellerKanjia.getCreateTime()==null){
			sellerKanjia.setCreateTime(new Date());
		}
		sellerKanJiaDao.saveEntity(sellerKanjia);
	}
}
