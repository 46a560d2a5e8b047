/*
 * Records class attendance and deducts it from customers' prepaid time cards. The read methods and
 * saveClassTrans pass straight through to ClassTransDao. saveClassDayTrans runs in order: check
 * every listed customer's remaining uses; when re-editing a history record, undo that card's
 * earlier deduction; stamp seller and operator details from SellerWebContext; deduct ClassUnit
 * from each card, logging a card transaction; save the record. cancelClassDayTrans stamps the same
 * details and saves with status "2" without touching any card.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.subsystem.common.dao.ClassTransDao;
import com.pelronex.subsystem.common.dao.SellerCustomerDao;
import com.pelronex.subsystem.common.dao.TimecardInfoDao;
import com.pelronex.subsystem.common.dao.TimecardTransDao;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.vo.ClassTransVo;
import com.pelronex.subsystem.navigation.model.SellerWebContext;
import com.pelronex.subsystem.points.model.WpClassTransEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpTimecardInfoEntity;
import com.pelronex.subsystem.points.model.WpTimecardTransEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a Spring transaction; saveClassDayTrans also rolls back on checked
 * exceptions, so a failure partway leaves no partial deductions.
 */
@Service
@Transactional
public class ClassTransService {
	@Autowired
	private ClassTransDao classTransDao;
	@Autowired
	private TimecardInfoDao timecardInfoDao;
	@Autowired
	private TimecardTransDao timecardTransDao;
	@Autowired
	private SellerCustomerDao sellerCustomerDao;
	
	public WpClassTransEntity getClassTransById(String id) {
		return classTransDao.getClassTransById(id);
	}
	
	public List<WpClassTransEntity> loadClassTransList(String sellerId,
			String startTime, String endTime, String workId, String status, String commodityId) throws Exception {
		return classTransDao.loadClassTransList(sellerId, startTime, endTime, workId, status, commodityId);
	}
	
	public List<WpClassTransEntity> loadClassTransListToday(String sellerId, String theDay) throws Exception {
		return classTransDao.loadClassTransListToday(sellerId, theDay);
	}
	
	public void saveClassTrans(WpClassTransEntity wpClassTransEntity) {
		classTransDao.saveEntity(wpClassTransEntity);
	}
	
	//--------更新计次送课卡信息------------------------
	@Transactional(rollbackFor=Exception.class)
	public String  saveClassDayTrans(WpClassTransEntity wpClassTransEntity) throws Exception{
		// Names are prepended with a leading comma, so customers A then B give ",B,A";
		// substring(1) later drops the first comma.
		String	strError ="";
		
		// Every id in the comma-separated CustomerIds is checked before any data is changed.
		for (String oneCustomerId : wpClassTransEntity.getCustomerIds().split(",")) {
			WpTimecardInfoEntity wpTimecardInfoEntity = timecardInfoDao.getTimecardInfoByCommodity(
					wpClassTransEntity.getCommodityId(),
					oneCustomerId);
			// A missing card counts as insufficient. A history edit with an id needs only 1
			// remaining use; otherwise ClassUnit is needed. With total 10, used 9 and ClassUnit 2,
			// a new record fails (1 < 2) but a history edit passes.
			if(wpTimecardInfoEntity==null || wpTimecardInfoEntity.getTotalTimeNum()-wpTimecardInfoEntity.getUseTimeNum()<("history".equals(wpClassTransEntity.getDataSource()) && !StringUtils.isBlank(wpClassTransEntity.getId()) ? 1 : wpClassTransEntity.getClassUnit())){
				WpSellerCustomerInfoEntity wpSellerCustomerInfoEntity=sellerCustomerDao.getSellerCustomerById(oneCustomerId);
				strError=","+wpSellerCustomerInfoEntity.getName()+strError;
			}
		}
		// Any shortfall returns this message before anything is written; success returns null
		// instead.
		if (!StringUtil.isEmpty(strError)) {
			strError = "学生[" +strError.substring(1)+ "]可用次卡数不足！";
			return strError;
		}
		//作为销课人
		String workId = SellerWebContext.getSellerLogInfo().getWorkId();
		String workName = SellerWebContext.getSellerLogInfo().getWorkName();
		//保存
		if ("history".equals(wpClassTransEntity.getDataSource()) && !StringUtils.isBlank(wpClassTransEntity.getId())) {
			// Each customer's previous deduction for this card is reversed before the new
			// deduction below, so a re-edit is not counted twice.
			for (String oneCustomerId : wpClassTransEntity.getCustomerIds().split(",")) {
				WpTimecardInfoEntity wpTimecardInfoEntity = timecardInfoDao.getTimecardInfoByCommodity(
						wpClassTransEntity.getCommodityId(),
						oneCustomerId);
				//还原次数
				if (wpTimecardInfoEntity!=null) {
					//还原次数
					//销课消耗材料
					WpTimecardTransEntity wpTimecardTransEntity = timecardTransDao.getTimecardTransByTimecardId(
							wpTimecardInfoEntity.getCommodityId(),
							wpTimecardInfoEntity.getSellerCustomerId(),
							wpTimecardInfoEntity.getId());
					// Only an existing transaction is deleted, and its UseNum is handed back to
					// the card.
					if (wpTimecardTransEntity != null) { //原销课记录存在
						timecardTransDao.delete(wpTimecardTransEntity);
						//还原次数
						wpTimecardInfoEntity.setUseTimeNum(wpTimecardInfoEntity.getUseTimeNum() - wpTimecardTransEntity.getUseNum());
						//回写次卡整体数据
						timecardInfoDao.saveEntity(wpTimecardInfoEntity);
					}
				}
			}
		} else {
			// Clearing the id makes saveEntity create a new record instead of overwriting one.
			wpClassTransEntity.setId(null);
		}
		
		
		//所属商家
		String sellerId = SellerWebContext.getSellerLogInfo().getSellerId();
		// Seller ids come from the logged-in session and replace whatever the caller supplied.
		String parentSellerId = SellerWebContext.getSellerLogInfo().getParentSellerId();
		wpClassTransEntity.setSellerId(sellerId);
		wpClassTransEntity.setParentSellerId(parentSellerId);
		
		// The customer count is the number of split parts: "a,b,c" gives 3.
		wpClassTransEntity.setCustomerNum(wpClassTransEntity.getCustomerIds().split(",").length);
		// TheDay must be in yyyy-MM-dd form.
		wpClassTransEntity.setClassDate(DateUtil.fmtStringToDate(wpClassTransEntity.getTheDay(), "yyyy-MM-dd"));
		wpClassTransEntity.setCreateDate(new Date());
		wpClassTransEntity.setEmployeeId(workId);
		wpClassTransEntity.setEmployeeName(workName);
		// An empty Reason falls back to ReasonOther.
		if(StringUtil.isEmpty(wpClassTransEntity.getReason())){
			wpClassTransEntity.setReason(wpClassTransEntity.getReasonOther());
		}
		
		// Status "2" means cancelled and deducts nothing; any other status deducts and is stored
		// as "1".
		if (!"2".equals(wpClassTransEntity.getStatus())) { //非取消状态
			for (String oneCustomerId : wpClassTransEntity.getCustomerIds().split(",")) {
				WpTimecardInfoEntity wpTimecardInfoEntity = timecardInfoDao.getTimecardInfoByCommodity(
						wpClassTransEntity.getCommodityId(),
						oneCustomerId);
				//记录次卡消费情况
				if (wpTimecardInfoEntity!=null) {
					//更新次卡整体数据
					wpTimecardInfoEntity.setUseTimeNum(wpTimecardInfoEntity.getUseTimeNum() + wpClassTransEntity.getClassUnit());
					// The card's new used count is saved before its transaction row is written.
					timecardInfoDao.saveEntity(wpTimecardInfoEntity);
					//销课消耗材料
					WpTimecardTransEntity wpTimecardTransEntity = new WpTimecardTransEntity();
					// Matching properties are copied from the card; clearing the id makes a new
					// row, and TimecardId links it back to the card.
					BeanUtils.copyProperties(wpTimecardInfoEntity, wpTimecardTransEntity);
					wpTimecardTransEntity.setId(null);
					wpTimecardTransEntity.setTimecardId(wpTimecardInfoEntity.getId());
					wpTimecardTransEntity.setCreateTime(new Date());
					// UseNum holds the amount deducted here, which the history branch subtracts on
					// a later edit.
					wpTimecardTransEntity.setUseNum(wpClassTransEntity.getClassUnit());
					//保存
					timecardTransDao.saveEntity(wpTimecardTransEntity);
				}
			}
			wpClassTransEntity.setStatus("1");
		}else{
			wpClassTransEntity.setStatus("2");
		}
		
		//保存
		classTransDao.saveEntity(wpClassTransEntity);
		
		return null;
	}
	
	/**
	 * Stores a cancelled record without changing any time card balance.
	 */
	public void cancelClassDayTrans(WpClassTransEntity wpClassTransEntity) throws Exception {
		//作为销课人
		String workId = SellerWebContext.getSellerLogInfo().getWorkId();
		String workName = SellerWebContext.getSellerLogInfo().getWorkName();
		//保存
		if (!"history".equals(wpClassTransEntity.getDataSource()) || StringUtils.isBlank(wpClassTransEntity.getId())) {
			// The id is kept only for a history record with a non-blank id, so that record is
			// overwritten; otherwise a new one is inserted.
			wpClassTransEntity.setId(null);
		}
		//所属商家
		String sellerId = SellerWebContext.getSellerLogInfo().getSellerId();
		String parentSellerId = SellerWebContext.getSellerLogInfo().getParentSellerId();
		wpClassTransEntity.setSellerId(sellerId);
		wpClassTransEntity.setParentSellerId(parentSellerId);
		
		wpClassTransEntity.setCustomerNum(wpClassTransEntity.getCustomerIds().split(",").length);
		wpClassTransEntity.setClassDate(DateUtil.fmtStringToDate(wpClassTransEntity.getTheDay(), "yyyy-MM-dd"));
		wpClassTransEntity.setCreateDate(new Date());
		wpClassTransEntity.setEmployeeId(workId);
		wpClassTransEntity.setEmployeeName(workName);
		// Status is always forced to cancelled, whatever the caller passed.
		wpClassTransEntity.setStatus("2");
		
		if(StringUtil.isEmpty(wpClassTransEntity.getReason())){
			wpClassTransEntity.setReason(wpClassTransEntity.getReasonOther());
		}
		
		//保存
		classTransDao.saveEntity(wpClassTransEntity);
	}
	
	//销课统计
	public List<ClassTransVo> loadClassTransStatisticList(String sellerId, String startTime, String endTime, String workId,
			String commodityId) throws Exception {
		// Statistics are built entirely by the DAO; this method only passes the filters on.
		return classTransDao.loadClassTransStatisticList(sellerId, startTime, endTime, workId, commodityId);
	}
}
