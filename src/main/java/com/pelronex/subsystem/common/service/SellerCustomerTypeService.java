/*
 * Service for a seller's customer types that mostly delegates to SellerCustomerTypeDao and adds
 * two helpers that build flat rows. getSellerCustomerTypeTreeBySellerId loads every type of a
 * seller and turns each one into an Object[] row, keeping the DAO's order. setSonType is a
 * recursive helper that walks the same entity list depth-first from a parent id and appends rows
 * for children whose set flag is false. Every method runs inside the class-level Spring
 * transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerCustomerTypeDao;
import com.pelronex.subsystem.points.model.WpSellerCustomerTypeEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerCustomerTypeService {
	
	@Autowired
    private SellerCustomerTypeDao sellerCustomerTypeDao;
	
	public WpSellerCustomerTypeEntity getSellerCustomerTypeById(String id){
		return sellerCustomerTypeDao.getSellerCustomerTypeById(id);
	}
	
	public List loadAllSellerCustomerType(String sellerId){
		return sellerCustomerTypeDao.loadAllSellerCustomerType(sellerId);
	}
	
	/**
	 * The paged load calls the DAO overload of loadAllSellerCustomerType that takes a PagedList.
	 */
	public PagedList loadSellerCustomerType(PagedList pagedList,String sellerId){
		return sellerCustomerTypeDao.loadAllSellerCustomerType(pagedList,sellerId);
	}
	
	public PagedList loadSellerCustomerTypeLike(PagedList pagedList,String sellerId,String typeName){
		return sellerCustomerTypeDao.loadAllSellerCustomerTypeLike(pagedList,sellerId,typeName);
	}
	
	public List loadSellerCustomerTypeByParentId(String sellerId,String parentId){
		return sellerCustomerTypeDao.loadSellerCustomerTypeByParentId(sellerId,parentId);
	}
	
	public void saveSellerCustomerType(WpSellerCustomerTypeEntity sellerCustomerType){
		sellerCustomerTypeDao.saveEntity(sellerCustomerType);
	}
	
	public int countSellerCustomer(String sellerId,String sellerCustomerTypeId){
		return sellerCustomerTypeDao.countSellerCustomer(sellerId,sellerCustomerTypeId);
	}
	
	public int countSellerCustomerType(String sellerId,String sellerCustomerTypeId){
		return sellerCustomerTypeDao.countSellerCustomerType(sellerId,sellerCustomerTypeId);
	}
	
	public void deleteSellerCustomerTypeByIds(List<String> ids){
		sellerCustomerTypeDao.deleteSellerCustomerTypeByIds(ids);
	}
	
	/**
	 * Builds the rows with no nesting or reordering, so callers get the DAO order as it is.
	 */
	public List getSellerCustomerTypeTreeBySellerId(String sellerId){
		List<WpSellerCustomerTypeEntity> typeResource = sellerCustomerTypeDao.loadAllSellerCustomerType(sellerId);

		// The list is raw because its elements are Object[] rows: index 0 is the id, 1 the type
		// name, 2 the parent id and 3 the type level, read by position.
		List typeTarge = new ArrayList();
		for(WpSellerCustomerTypeEntity oneType : typeResource){
			typeTarge.add(new Object[]{oneType.getId(),oneType.getTypeName(),oneType.getParentId(),oneType.getTypeLevel()});
		}
		
		return typeTarge;
	}
	
	/**
	 * For each entity whose parentId equals oneTypeId and whose set flag is false, appends a row
	 * and then recurses into that child's id. A subtree therefore comes out parent before
	 * children: A, then A's child B, then B's children, then A's next child. oneTypeId must be
	 * non-null because equals is called on it.
	 */
	public void setSonType(String oneTypeId,List<WpSellerCustomerTypeEntity> typeResource,List typeTarge){
		for(WpSellerCustomerTypeEntity oneType : typeResource){
			if(oneTypeId.equals(oneType.getParentId())){
				if(!oneType.isSetFlag()){
					typeTarge.add(new Object[]{oneType.getId(),oneType.getTypeName(),oneType.getParentId(),oneType.getTypeLevel()});
					this.setSonType(oneType.getId(), typeResource, typeTarge);
				}
			}
		}
	}

	public boolean checkSellerCustomerTypeUnique(String sellerId,String typeName,String id) {
		return sellerCustomerTypeDao.checkSellerCustomerTypeUnique(sellerId,typeName,id);
	}
}
