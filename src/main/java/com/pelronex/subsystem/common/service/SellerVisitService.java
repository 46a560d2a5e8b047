/*
 * Records seller page visits and keeps per-seller counters for phone calls and attention
 * (favourite) counts. Visits are logged as rows, and the last one is kept in the HTTP session
 * under CURRENT_SELLER_VISIT so that repeated hits on the same business id are not logged again.
 * The counter methods load the seller's extension row and save it back inside the class-level
 * transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerExtDao;
import com.pelronex.subsystem.common.dao.SellerVisitDao;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerVisitDayEntity;
import com.pelronex.subsystem.points.model.WpSellerVisitEntity;

import java.util.Date;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerVisitService {

	@Autowired
	private SellerVisitDao sellerVisitDao;
	@Autowired
	private SellerExtDao sellerExtDao;
	
	public void addSellerVisit(HttpSession session,String sellerId,String customerId,String type,String busId){
		WpSellerVisitEntity sellerVisit = (WpSellerVisitEntity) session.getAttribute("CURRENT_SELLER_VISIT");
		// A repeat visit is skipped only when the session already holds a visit with an equal,
		// non-null busId. A null busId or a different one always writes a new row.
		if(sellerVisit!=null && busId!=null && busId.equals(sellerVisit.getBusId())){
			return;
		}
		sellerVisit = new WpSellerVisitEntity();
		sellerVisit.setBusId(busId);
		sellerVisit.setCustomerId(customerId);
		sellerVisit.setSellerId(sellerId);
		sellerVisit.setType(type);
		sellerVisit.setStartTime(new Date());
		sellerVisitDao.saveEntity(sellerVisit);
		// The session attribute is replaced with the latest visit, so deduplication compares only
		// against the most recent business id.
		session.setAttribute("CURRENT_SELLER_VISIT", sellerVisit);
	}
	public void saveSellerVisit(WpSellerVisitEntity sellerVisit){
		sellerVisitDao.saveEntity(sellerVisit);
	}
	
	public WpSellerVisitDayEntity getSellerVisitDay(String sellerId, String type, String stDate) 
	{
		return sellerVisitDao.getSellerVisitDay(sellerId,type,stDate);
	}
	
	/**
	 * 更新拨打电话次数
	 * @param sellerId
	 */
	public void updateSellerCall(String sellerId){
		WpSellerExt sellerExt = sellerExtDao.getSellerExtBySellerId(sellerId);
		// If the seller has no extension row, nothing is created and the call is silently ignored.
		if(sellerExt!=null){
			sellerExt.setCallNum(sellerExt.getCallNum()+1L);
			sellerExtDao.saveEntity(sellerExt);
		}
	}
	
	
	/**
	 * 收藏数量 0 失败
	 * @param sellerId 商家Id
	 * @param num 增加为正数 ,减少为负数
	 * @return >0 收藏数量 ,  =0更新失败
	 */
	public long updateSellerAttention(String sellerId,int num){
		// The result is clamped at zero. For example, 3 plus -5 stores and returns 0, and 3 plus 2
		// stores and returns 5. With no extension row, it returns 0 without saving anything.
		WpSellerExt sellerExt = sellerExtDao.getSellerExtBySellerId(sellerId);
		long attentionNum = sellerExt != null ? sellerExt.getAttentionNum() : 0L;
		if(sellerExt!=null){
			if((attentionNum+num)>=0){
				sellerExt.setAttentionNum(sellerExt.getAttentionNum()+num);
				attentionNum=attentionNum+num;
			}else{
				sellerExt.setAttentionNum(0L);
				attentionNum=0;
			}
			
			sellerExtDao.saveEntity(sellerExt);
			
		}
		
		return attentionNum;
		
	}
}
