/*
 * Looks up a seller's extension and points records by seller id, and creates and saves
 * zero-initialised records when none exist, so the two seller getters do not return null for an
 * unmatched seller. The customer lookups return null instead when nothing matches. Every lookup
 * runs an HQL query with one positional parameter through the inherited queryHql and takes the
 * first row of the result.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerExt;
import com.pelronex.subsystem.points.model.WpSellerPoints;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PointsInterfaceDao extends HibernateBaseQueryDAOImpl<WpSellerPoints>{

	/**
	 * Returns the first extension row for the seller; when there is none, it inserts one through
	 * createNewSellerExt with a sale scale of 10, so even a read can write a row.
	 */
	public WpSellerExt getSellerExtBySeller(String sellerId) {
		List<WpSellerExt> list =queryHql("from WpSellerExt t where t.sellerId=?", new Object[] { sellerId });
		if(list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return createNewSellerExt(sellerId,10L);
		}
	}
	
	/**
	 * Same get-or-create pattern as the extension lookup, falling back to createNewSellerPoints.
	 */
	public WpSellerPoints getSellerPointsBySeller(String sellerId) {
		List<WpSellerPoints> list =queryHql("from WpSellerPoints t where t.sellerId=?", new Object[] { sellerId });
		if(list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return createNewSellerPoints(sellerId);
		}
	}
	
	/**
	 * 得到客户信息
	 * @param customerId
	 * @return
	 */
	public WpCustomerInfoEntity getCustomerByCustomer(String customerId) {
		// Unlike the seller getters, returns null when no customer matches, without creating
		// anything.
		List<WpCustomerInfoEntity> list =queryHql("from WpCustomerInfoEntity t where t.customerId=?", new Object[] { customerId });
		if(list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * 查询客户积分信息
	 * @param customerId
	 * @return
	 */
	public WpCustomerInfoEntity getCustomerPointsByCustomerId(String customerId) {
		// Runs the same query as getCustomerByCustomer.
		List<WpCustomerInfoEntity> list =queryHql("from WpCustomerInfoEntity t where t.customerId=?", new Object[] { customerId });
		if(list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Every points and commission counter starts at 0.0; the entity is saved before it is
	 * returned, so the caller gets the instance passed to saveEntity.
	 */
	public WpSellerPoints createNewSellerPoints(String sellerId) {
		WpSellerPoints business = new WpSellerPoints();
		business.setId(null);
		business.setExchangePoints(0.0);
		business.setSalePoints(0.0);
		business.setCommissionIncome(0.0);
		business.setCommissionExpend(0.0);
		business.setSellerId(sellerId);
		business.setRechargePoints(0.0);
		business.setWithdrawCash(0.0);
		business.setCustomerCommissionExpend(0.0);
		business.setCustomerCommissionIncome(0.0);
		
		saveEntity(business);
		return business;
	}
	
	/**
	 * scale becomes saleScale; all counts, the quota and the comment scale start at zero.
	 */
	public WpSellerExt createNewSellerExt(String sellerId,long scale) {
		WpSellerExt business = new WpSellerExt();
		business.setSaleScale(scale);
		business.setAccountQuota(0L);
		business.setSellerId(sellerId);
		business.setCommentsNum(0L);
		business.setCommentsScale(0.0);
		business.setCallNum(0L);
		business.setAttentionNum(0L);		
		saveEntity(business);
		return business;
	}
}
