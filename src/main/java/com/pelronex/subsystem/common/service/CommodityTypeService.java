/*
 * A Spring service over CommodityTypeDao for commodity types. Most methods pass straight through
 * to the DAO. The three tree methods load a seller's types once and flatten them into Object[]
 * rows in depth-first order, using each entity's setFlag as a visited marker. saveImportmain
 * copies chosen types from a parent seller into a child seller, deriving each copy's id and parent
 * id from the source.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityTypeDao;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CommodityTypeService {
	@Autowired
	private CommodityTypeDao commodityTypeDao;
	@Autowired
	private CommodityService commodityService;
	
	public List loadAllCommodityType(String sellerId) {
		return commodityTypeDao.loadAllCommodityType(sellerId);
	}
	
	public PagedList loadAllCommodityType(PagedList pagedList,String sellerId) {
		return commodityTypeDao.loadAllCommodityType(pagedList,sellerId);
	}
	
	public boolean checkCommodityTypeUnique(String partnerId, String name, String id) throws Exception {
		return commodityTypeDao.checkCommodityTypeUnique(partnerId, name, id);
	}
	
	public WpCommodityTypeEntity getCommodityTypeById(String id) {
		return commodityTypeDao.getCommodityTypeById(id);
	}
	
	public WpCommodityTypeEntity getCommodityTypeByCode(String code) {
		return commodityTypeDao.getCommodityTypeByCode(code);
	}
	
	public WpCommodityTypeEntity getCommodityTypeByName(String name,String sellerId) {
		return commodityTypeDao.getCommodityTypeByName(name,sellerId);
	}
	
	public void deleteCommodityTypeByIds(List<String> ids) {
		commodityTypeDao.deleteCommodityTypeByIds(ids);
	}
	
	public void saveCommodityType(WpCommodityTypeEntity optCommodityType) {
		commodityTypeDao.saveEntity(optCommodityType);
	}
	
	public List loadCommodityTypeByParentId(String sellerId,String parentId) {
		return commodityTypeDao.loadCommodityTypeByParentId(sellerId,parentId);
	}
	
	
	
	public List loadCommodityTypeByIsInventory(String sellerId,String isInventory) {
		return commodityTypeDao.loadCommodityTypeByIsInventory(sellerId,isInventory);
	}
	
	/**
	 * 获得经销商下面所有选中的分类
	 * @param sellerId
	 * @return
	 */
	public List getCommodityTypeTreeBySellerId(String sellerId){
		// Roots are types with an empty parentId. Each root is followed at once by all of its
		// descendants, so the list comes out in depth-first order.
		List<WpCommodityTypeEntity> typeResource = commodityTypeDao.getCommodityTypeTreeBySellerId(sellerId);
		List typeTarge = new ArrayList();
		for (WpCommodityTypeEntity oneType:typeResource) {//第一组
			// The isSetFlag() column is always false here, because the row is added only after the
			// check passes. The flag is set after recursion, so descendants are already marked by
			// then and the outer loop skips them.
			if (StringUtil.isEmpty(oneType.getParentId()) && !oneType.isSetFlag()) {
				typeTarge.add(new Object[]{oneType.getId(),oneType.getName(),oneType.getParentId(),oneType.getTypeLevel(),oneType.isSetFlag(),oneType.getSelected()});
				this.setSonType(oneType.getId(), typeResource, typeTarge);
				oneType.setSetFlag(true);//设置
			}
		}
		return typeTarge;
	}
	/**
	 * 设置组内数据
	 * @param oneTypeId
	 * @param typeResource
	 * @param typeTarge
	 */
	public void setSonType(String oneTypeId,List<WpCommodityTypeEntity> typeResource,List typeTarge){
		// This is a pre-order walk of the same loaded list. For example, with root A, B under A,
		// and C under B, the rows come out A, B, C. oneTypeId must be non-null, because equals is
		// called on it.
		for (WpCommodityTypeEntity oneType_ : typeResource) {
			if (oneTypeId.equals(oneType_.getParentId()) && !oneType_.isSetFlag()) {
					typeTarge.add(new Object[]{oneType_.getId(),oneType_.getName(),oneType_.getParentId(),oneType_.getTypeLevel(),oneType_.isSetFlag(),oneType_.getSelected()});
					this.setSonType(oneType_.getId(), typeResource, typeTarge);
					oneType_.setSetFlag(true);
				}
			}
	}
	
	
	public List getCommodityTypeBySellerId(String sellerId){
		List result = commodityTypeDao.getCommodityTypeBySellerId(sellerId);
		return result;
	}
	
	
	
	//全部分类树
	public List getCommodityTypeTree(String sellerId){
		List<WpCommodityTypeEntity> typeResource = commodityTypeDao.getCommodityTypeTree(sellerId);
		List typeTarge = new ArrayList();
		for (WpCommodityTypeEntity oneType:typeResource) {//第一组
			if (StringUtil.isEmpty(oneType.getParentId()) && !oneType.isSetFlag()) {
				// These rows hold four columns in the order id, parentId, name, level. Name and
				// parentId are swapped compared with the rows built by
				// getCommodityTypeTreeBySellerId.
				typeTarge.add(new Object[]{oneType.getId(),oneType.getParentId(),oneType.getName(),oneType.getTypeLevel()});
				this.setSonType2(oneType.getId(), typeResource, typeTarge);
				oneType.setSetFlag(true);//设置
			}
		}
		return typeTarge;
	    
	}
	
	/**
	 * This walk mirrors setSonType but uses getCommodityTypeTree's four-column row layout. Each
	 * level rescans the whole list, so the walk costs about n² comparisons for n types.
	 */
	public void setSonType2(String oneTypeId,List<WpCommodityTypeEntity> typeResource,List typeTarge){
		for (WpCommodityTypeEntity oneType_ : typeResource) {
			if (oneTypeId.equals(oneType_.getParentId()) && !oneType_.isSetFlag()) {
					typeTarge.add(new Object[]{oneType_.getId(),oneType_.getParentId(),oneType_.getName(),oneType_.getTypeLevel()});
					this.setSonType2(oneType_.getId(), typeResource, typeTarge);
					oneType_.setSetFlag(true);
				}
			}
	}
	
	
	public List getTypeTreeBySellerIdSelected(String sellerId){
		List<WpCommodityTypeEntity> typeResource = commodityTypeDao.getCommodityTypeTreeBySellerId(sellerId);
		List typeTarge = new ArrayList();
		for (WpCommodityTypeEntity oneType:typeResource) {//第一组
			if (StringUtil.isEmpty(oneType.getParentId()) && !oneType.isSetFlag()) {
				// Root rows here have four columns, but the descendant rows added through
				// setSonType carry six, so rows of both lengths appear in the result.
				typeTarge.add(new Object[]{oneType.getId(),oneType.getName(),oneType.getParentId(),oneType.getTypeLevel()});
				this.setSonType(oneType.getId(), typeResource, typeTarge);
				oneType.setSetFlag(true);//设置
			}
		}
		return typeTarge;
	}
	
	/**
	 * 保存父商户从父商户到本商户同步数据
	 * @param idList
	 * @param sellerId
	 * @param parentSellerId
	 */
	 @Transactional
	public String saveImportmain(String[] idList,String sellerId,String parentSellerId){
		List<WpCommodityTypeEntity> sonCommodityTypeList =  commodityTypeDao.loadAllSonCommodityTypeList(sellerId);
		// The map is keyed by the source type id each existing copy came from. The value is the
		// same id, so a non-empty lookup means that source type was already imported for this
		// seller.
		Map<String,String> sonCommodityTypeMap = new HashMap<String,String>();
		for(WpCommodityTypeEntity oneCommodityType:sonCommodityTypeList){
			sonCommodityTypeMap.put(oneCommodityType.getParentCommodityTypeId(),oneCommodityType.getParentCommodityTypeId());
		}
		for(String parentId:idList){
			//数据同步不为机构树且子商品中没有存在则新建
			if(!"0".equals(parentId)&&StringUtil.isEmpty(sonCommodityTypeMap.get(parentId))){
				WpCommodityTypeEntity parentCommodityType = commodityTypeDao.getCommodityTypeById(parentId);
				WpCommodityTypeEntity sonCommodityType = new WpCommodityTypeEntity();
				// The copy's id is the source id with "1" appended, so source "12" becomes "121".
				sonCommodityType.setId(parentCommodityType.getId()+"1");
				sonCommodityType.setName(parentCommodityType.getName());
				sonCommodityType.setSellerId(sellerId);
				sonCommodityType.setSequence(parentCommodityType.getSequence());
				// The parent link goes through the same suffix, so a source parent "5" becomes
				// "51" and the copied tree links to the copied parents. A null parent stays null,
				// which keeps roots as roots.
				sonCommodityType.setParentId(parentCommodityType.getParentId()!=null?parentCommodityType.getParentId()+"1":null);
				sonCommodityType.setTypeLevel(parentCommodityType.getTypeLevel());
				sonCommodityType.setSelected(parentCommodityType.getSelected());
				sonCommodityType.setParentCommodityTypeId(parentCommodityType.getId());
				sonCommodityType.setParentSellerId(parentSellerId);
				commodityTypeDao.saveEntity(sonCommodityType);
			}
		}
		
		// The method always returns null. Callers learn only through exceptions whether it failed.
		return null;			
	}
	 
	 public List<WpCommodityTypeEntity> loadAllSonCommodityTypeList(String sellerId){
		 return commodityTypeDao.loadAllSonCommodityTypeList(sellerId);
	 }
	 
	 /**
	  * 生成分类ID
	  * @return
	  */
	 public String createTypeId(){
		return commodityTypeDao.createTypeId();
	}
	 
	 /**
	  * 获取下级分类数量
	  * @param sellerId
	  * @param typeId
	  * @return
	  */
	 public int countSubType(String sellerId,String typeId){
		 return commodityTypeDao.countSubType(sellerId, typeId);
	 }
	
}
