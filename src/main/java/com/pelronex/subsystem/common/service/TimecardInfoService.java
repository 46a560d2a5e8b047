/*
 * Service layer for timecards that passes lookups and saves to the DAO and applies card usages
 * sent from a pad in one transaction. A usage request walks each detail line, checks the card's
 * remaining count, raises its used count and writes a usage record. On the first failing line it
 * marks the whole transaction for rollback and returns an error message. A null result means every
 * line was applied.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.TimecardInfoDao;
import com.pelronex.subsystem.common.vo.UseTimecardVo;
import com.pelronex.subsystem.points.model.WpTimecardInfoEntity;
import com.pelronex.subsystem.points.model.WpTimecardTransEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@Transactional
public class TimecardInfoService {

	@Autowired
	private TimecardInfoDao timecardInfoDao;

	/**
	 * Unpaged list of cards for a seller and one of its customers, as returned by the DAO.
	 */
	public List<WpTimecardInfoEntity> loadTimecardInfo(String sellerId, String sellerCustomerId){
		
		return this.timecardInfoDao.loadTimecardInfo(sellerId, sellerCustomerId);
	}
	public PagedList loadTimecardInfo(PagedList pagedList, String sellerId, String sellerCustomerId){
		
		return this.timecardInfoDao.loadTimecardInfo(pagedList, sellerId, sellerCustomerId);
	}
	
	public PagedList loadTimecardInfoByCommodity(PagedList pagedList, String sellerId, String commodityId, String cond){
		
		return this.timecardInfoDao.loadTimecardInfoByCommodity(pagedList, sellerId, commodityId, cond);
	}
	
	@Transactional
	public String useUseTimecardByPad(UseTimecardVo useTimecardVo)throws Exception{
		
		//调用dao方法，使用次卡
		String msg = null;
		if(useTimecardVo.getDetailList().size() > 0){
			for(WpTimecardTransEntity timecardTrans : useTimecardVo.getDetailList()){
				timecardTrans.setSellerId(useTimecardVo.getSellerId());
				
				WpTimecardInfoEntity timecardInfo = this.timecardInfoDao.getTimecardInfoById(timecardTrans.getTimecardId());
				if(timecardInfo != null){
					// Remaining uses are total minus used: with total 10 and used 7 there are 3
					// left, so a request for 2 succeeds and leaves used at 9, while a request for
					// 4 fails.
					int leftTimeNum = timecardInfo.getTotalTimeNum()-timecardInfo.getUseTimeNum();
					if(leftTimeNum >= timecardTrans.getUseNum() && leftTimeNum >= 0){
						timecardInfo.setUseTimeNum(timecardInfo.getUseTimeNum()+timecardTrans.getUseNum());
						timecardInfo.setUpdateTime(new Date());
						this.timecardInfoDao.saveEntity(timecardInfo);
						//次卡使用记录
						timecardTrans.setCommodityId(timecardInfo.getCommodityId());
						timecardTrans.setCommodityName(timecardInfo.getCommodityName());
						timecardTrans.setCreateTime(new Date());
						// The seller fields on the usage record are taken from the card, replacing
						// the seller id copied from the request above.
						timecardTrans.setSellerId(timecardInfo.getSellerId());
						timecardTrans.setParentSellerId(timecardInfo.getParentSellerId());
						this.timecardInfoDao.saveEntity(timecardTrans);
					}else{
						// Rollback-only undoes the saves already made for earlier lines in this
						// call, and break skips the rest, so a usage applies fully or not at all.
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						msg = "商品【"+timecardTrans.getCommodityName()+"】的次卡数量不够支付本次消费次数！";
						break;
					}
				}else{
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					msg = "商品【"+timecardTrans.getCommodityName()+"】没有对应的次卡！";
					break;
				}
			}
		}
		
		// Null on success, including when the detail list is empty.
		return msg;
		
	}
	
	public void saveEntity(WpTimecardInfoEntity timecardInfo){
		this.timecardInfoDao.saveEntity(timecardInfo);
	}
	
	
}
