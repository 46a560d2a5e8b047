/*
 * Supplies lookup data for the points subsystem, mostly by delegating to PointsCommonDao. The data
 * covers trade and city hierarchies, business circles, sellers, commodities, activities, coupons,
 * QR codes and scene ids. The hierarchy methods build two-level trees in memory: they load the top
 * level (parent id "0") and attach children through setChildList. Many reads carry Spring
 * @Cacheable annotations on longCache or shortCache. On a key hit, the method body and the DAO
 * call are skipped and the stored value is returned.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.PointsInterfaceDao;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpExchangeConfirmTemp;
import com.pelronex.subsystem.points.model.WpRandonNumEntity;
import com.pelronex.subsystem.points.model.WpSelectCircleEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerActivityEntity;
import com.pelronex.subsystem.points.model.WpSellerCouponEntity;
import com.pelronex.subsystem.points.model.WpSellerQrcode;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PointsCommonService {

	@Autowired
	private PointsCommonDao commonDao;
	@Autowired
	private PointsInterfaceDao pointsInterfaceDao;
	/**
	 * 加载所有的一级行业和二级行业（并显示二级行业列表）
	 * @return
	 */
	@Cacheable(value="longCache",key="'PointsCommonService.getAllTrade'")
	public List getAllTrade() {
		//将所有的一级行业加载出来
		List<SysTradeEntity> list=commonDao.loadTradeByParentId("0");
		// Loads every sub-trade in one query and matches each to its parent in memory, rather than
		// querying once per top-level trade.
		List<SysTradeEntity> subList=commonDao.loadAllSubTrade();
		for(SysTradeEntity trade:list){
			List<SysTradeEntity> tempList=new ArrayList<SysTradeEntity>();
			for(SysTradeEntity city:subList){
				// The parent's id is the receiver of equals, so a top-level trade with a null id
				// throws NullPointerException here.
				if(trade.getId().equals(city.getParentId())){
					tempList.add(city);
				}
			}
			// Removing matched children shrinks subList, so later parents scan fewer entries. A
			// child whose parentId matches no top-level trade is never attached and does not
			// appear in the result.
			subList.removeAll(tempList);
			trade.setChildList(tempList);
		}
		// The tree is cached under one fixed key, so later calls return this same tree until that
		// cache entry is removed.
		return list;
	}
	/**
	 * 加载所有的一级行业和二级行业(并显示二级行业列表，和再次排序)
	 * @return
	 */
	@Cacheable(value="longCache",key="#circleId+ '-PointsCommonService.getAllTradeWithOrder'")
	public List getAllTradeWithOrder(String circleId) {
		//将所有的一级行业加载出来
		List<SysTradeEntity> list=commonDao.loadTradeByParentId("0");
		for(SysTradeEntity trade:list){
			// Runs one DAO query per top-level trade, each scoped to circleId. The cache key
			// includes circleId, so each circle gets its own entry.
			List ts=commonDao.loadTradeWithOrderByParentId(trade.getId(),circleId);//二级行业
			//按序号降序排序
			Collections.sort(ts, new Comparator<SysTradeVo>() {
				@Override
				public int compare(SysTradeVo o1, SysTradeVo o2) {
					// The difference is reduced to its sign and then negated, which gives
					// descending order. For sequences 5 and 3 the difference is 2, which becomes
					// -1, so the item with 5 sorts first. Equal sequences give 0.
					long result=o1.getSequence()-o2.getSequence();
					if (result > 0) {  
				         result = -1;
				     } else if (result < 0) {
				         result = 1;
				     } 
					// At this point result is always -1, 0 or 1, so parsing its text never fails
					// and gives the same value as a plain cast to int.
					return  Integer.parseInt(result+"");
				}   
            });  
			trade.setChildList(ts);
		}
		return list;
	}
	/**
	 * 加载所有的省份
	 * @return
	 */
	@Cacheable(value="longCache",key="'PointsCommonService.getAllProvince'")
	public List getAllProvince() {
		//将所有省份加载出来
		List<SysCityEntity> list=commonDao.loadCityByParentId("0");
		return list;
	}
	/**
	 * 加载省下面的市
	 * @return
	 */
	@Cacheable(value="longCache",key="#provinceId+ '-PointsCommonService.loadCityByProvince'")
	public List loadCityByProvince(String provinceId) {
		//将该省下面的市加载出来
		List<SysCityEntity> list=commonDao.loadCityByParentId(provinceId);
		return list;
	}
	
	/**
	 * 加载所有的省份和城市
	 * @return
	 */
	@Cacheable(value="longCache",key="'PointsCommonService.getAllCity'")
	public List getAllCity() {
		//将所有的省份加载出来
		List<SysCityEntity> list=commonDao.loadCityByParentId("0");
		// Uses the same single-pass grouping as getAllTrade, applied to provinces and their
		// cities. Cities with no matching province are dropped, and a province with a null id
		// throws NullPointerException.
		List<SysCityEntity> subList=commonDao.loadAllSubCity();
		for(SysCityEntity province:list){
			List<SysCityEntity> tempList=new ArrayList<SysCityEntity>();
			for(SysCityEntity city:subList){
				if(province.getId().equals(city.getParentId())){
					tempList.add(city);
				}
			}
			subList.removeAll(tempList);
			province.setChildList(tempList);
		}
		return list;
	}
	/**
	 * 加载城市下面的商圈
	 * @param cityId
	 * @return
	 */
	@Cacheable(value="longCache",key="#cityId+ '-PointsCommonService.loadCircle'")
	public List loadCircle(String cityId) {
		return commonDao.loadCircle(cityId);
	}
	/**
	 * Has no parameter, so one fixed key covers every call.
	 */
	@Cacheable(value="shortCache",key="'PointsCommonService.loadRootTrade'")
	public List loadRootTrade() {
		return commonDao.loadRootTrade();
	}
	/**
	 * The key joins bfrom, a '-' and a text that itself starts with '-', so two hyphens follow
	 * bfrom. loadCityHasAllCircle puts its own method name in its key, so the two methods never
	 * share an entry.
	 */
	@Cacheable(value="shortCache",key="#bfrom+'-'+'-PointsCommonService.loadCityHasCircle'")
	public List loadCityHasCircle(String bfrom) {
		return commonDao.loadCityHasCircle(bfrom);
	}
	@Cacheable(value="shortCache",key="#bfrom+'-'+'-PointsCommonService.loadCityHasAllCircle'")
	public List loadCityHasAllCircle(String bfrom) {
		return commonDao.loadCityHasAllCircle(bfrom);
	}
	
	//跟据上级id查询供货商列表
	public PagedList  loadSellerByParentId(PagedList pagedList,String parentSellerId,String name) throws Exception {
		return commonDao.loadSellerByParentId(pagedList,parentSellerId,name);
	}
	
	public PagedList loadSeller(PagedList pagedList,
			String circleId, String tradeId, String name, double lat,
			double lon, String type, String orderField) {
		return commonDao.loadSeller(pagedList,circleId,tradeId,name,lat,lon,type,orderField);
	}
	
	/**
	 * 加载商家列表，分页显示
	 * @return 
	 */
	public PagedList loadSeller(PagedList pagedList,String circleId, String tradeId, String name, String type) {
		// Passes 0 for lat and lon and null for orderField to the full overload. Callers without a
		// location therefore get whatever the DAO does with those defaults.
		return commonDao.loadSeller(pagedList,circleId,tradeId,name,0,0,type,null);
	}
	/**
	 * 加载指定编号的商圈信息
	 * @return 
	 */
	public SysCircleEntity getCircle(String circleId) {
		return commonDao.getCircle(circleId);
	}
	
	/**
	 * 加载指定编号的卖家信息
	 * @return 
	 */
	public WpSeller getSellerById(String id) {
		return commonDao.getSellerById(id);
	}
	
	/**
	 * 加载指定编号的卖家信息--根据英文名
	 * @return 
	 */
	public WpSeller getSellerByName(String ename) {
		return commonDao.getSellerByName(ename);
	}
	
	public WpExchangeConfirmTemp getExchangeConfirmTempById(String id) {
		return commonDao.getExchangeConfirmTempById(id);
	}
	
	public List loadCityByParentId(String parentId) {
		return commonDao.loadCityByParentId(parentId);
	}
	
	public List loadAllSubCity(String provinceId){
		// Loads all sub-cities and filters them by parentId in memory. provinceId is the receiver
		// of equals, so a null value throws NullPointerException, while an unmatched one yields an
		// empty list.
		List<SysCityEntity> list=commonDao.loadAllSubCity();
		
		List<SysCityEntity> tempList=new ArrayList<SysCityEntity>();
		for(SysCityEntity city:list){
			if(provinceId.equals(city.getParentId())){
				tempList.add(city);
			}
		}
		return tempList;		
	}
	
	public SysCityEntity getCityById(String id){
		return commonDao.getCityById(id);
	}
	
	public List loadTradeByParentId(String parentId) {
		return commonDao.loadTradeByParentId(parentId);
	}
	
	/**
	 * Filters all sub-trades in memory against the parameter named provinceId, comparing it with
	 * each trade's parentId. A null value throws NullPointerException.
	 */
	public List loadAllSubTrade(String provinceId){
		List<SysTradeEntity> list=commonDao.loadAllSubTrade();
		
		List<SysTradeEntity> tempList=new ArrayList<SysTradeEntity>();
		for(SysTradeEntity trade:list){
			if(provinceId.equals(trade.getParentId())){
				tempList.add(trade);
			}
		}
		return tempList;		
	}
	
	public SysTradeEntity getTradeById(String id){
		return commonDao.getTradeById(id);
	}
	/**
	 * 加载商品或优惠列表，分页显示
	 * @param pagedList		分页信息
	 * @return 
	 * @throws Exception 
	 */
	@Cacheable(value="shortCache",key="#pagedList.currentPage+'-'+#pagedList.option+'-'+#sellerId+'-'+#name+'-'+#commodityTypeId+ '-PointsCommonService.loadCommoditys'")
	public PagedList loadCommoditys(PagedList pagedList,
			String sellerId,String name,String commodityTypeId) throws Exception {
		// The cache key uses only currentPage and option from pagedList, plus the filters. On a
		// hit the body does not run, so the passed pagedList never reaches the DAO and callers
		// must use the returned PagedList.
		return commonDao.loadCommoditys(pagedList,sellerId,name,commodityTypeId);
	}
	
	/**
	 * 加载指定商品或优惠的信息
	 * @return 
	 */
	public WpCommodityInfoEntity getCommodityById(String id) {
		return commonDao.getCommodityById(id);
	}
	
	/**
	 * 加载指定营销活动的信息
	 * @return 
	 */
	public WpSellerActivityEntity getSellerActivityById(String id) {
		return commonDao.getSellerActivityById(id);
	}
	
	/**
	 * 加载指定卡券的信息
	 * @return WpSellerCouponEntity
	 */
	public WpSellerCouponEntity getCouponById(String id) {
		return commonDao.getCouponById(id);
	}
	/**
	 * 根据商家编号加载所有的营销活动信息
	 * @return 
	 */
	@Cacheable(value="shortCache",key="#pagedList.currentPage+'-'+#pagedList.option+'-'+#circleId+'-'+#sellerId+'-'+#name+'-'+#tradeId+'-'+#orderField+'-'+#startTime+'-'+#endTime+'-'+#lat+'-'+#lon+ '-PointsCommonService.loadSellerActivitys'")
	public PagedList loadSellerActivitys(PagedList pagedList,
			String circleId,String sellerId,String name,String tradeId,String orderField,String startTime,String endTime,double lat,double lon) throws Exception {
		// Latitude and longitude are part of the cache key, so every distinct coordinate pair
		// creates its own shortCache entry.
		return commonDao.loadSellerActivitys(pagedList,circleId,sellerId,name,tradeId,orderField,startTime,endTime,lat,lon);
	}
	
	/**
	 * 加载指定商家的卡券，分页显示
	 * @param pagedList		分页信息
	 * @return 
	 * @throws Exception 
	 */
	public PagedList loadSellerCoupons(PagedList pagedList, String circleId, String sellerId, String name, String tradeId, String orderField, String type, String startTime, String endTime, double lat, double lon) throws Exception {
		// Takes the same filters as loadSellerActivitys plus type, but has no caching, so every
		// call reaches the DAO.
		return commonDao.loadSellerCoupons(pagedList,circleId,sellerId,name,tradeId,orderField,type,startTime,endTime,lat,lon);
	}
	
	/**
	 * 加载指定卖家指定类型的二维码
	 * @return
	 */
	public WpSellerQrcode getSellerQrcode(String sellerId,String type){
		return commonDao.getSellerQrcode(sellerId,type);
	}
	
	public WpSeller getSellerBySellerSceneId(String type,String sceneId){
		return commonDao.getSellerBySellerSceneId(type,sceneId);
	}
	
	/**
	 * 查询指定类型的最大场景编号
	 * @param type
	 * @return
	 */
	public long getMaxSceneId(String type){
		return commonDao.getMaxSceneId(type);
	}
	
	/**
	 * 获取随机场景编号，sellerId 未使用
	 * @param sellerId
	 * @return
	 */
	public long getRandomSceneId(String sellerId){
		return commonDao.getRandomSceneId();
	}
	
	/**
	 * 加载指定客户的选择的商圈信息
	 * @param customerId
	 * @return
	 */
	public WpSelectCircleEntity getSelectCircleByCustomerId(String customerId){
		return commonDao.getSelectCircleByCustomerId(customerId);
	}
	
	/**
	 * 保存客户选择的商圈信息
	 * @param selectCircle
	 */
	public void saveSelectCircle(WpSelectCircleEntity selectCircle){
		commonDao.saveEntity(selectCircle);
	}
	
	public WpRandonNumEntity getRandomNum(String randomNum){
		return commonDao.getRandomNum(randomNum);
	}
	
	/**
	 * 取离指定坐标最近的商圈编号
	 * @return
	 */
	public String getLatestCircle(double locationX, double locationY){
		return commonDao.getLatestCircle(locationX, locationY);
	}
	
	/**
	 * Accepts any object and hands it to the DAO's generic save. saveSelectCircle makes the same
	 * call for one entity type.
	 */
	public void  saveEntity(Object obj){
		commonDao.saveEntity(obj);
	}
}
