/*
 * Data access for seller coupon configurations, stored as WpSellerCouponConfigEntity rows where
 * status '9' marks a deleted record. The list, paged and uniqueness queries exclude status '9';
 * deleteCouponConfig sets that status instead of removing the row, and updateStatus writes
 * whatever status it is given.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerCouponConfigEntity;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerCouponConfigDao extends HibernateBaseQueryDAOImpl {
	
	public WpSellerCouponConfigEntity getSellerCouponConfigById(String id){
		return  (WpSellerCouponConfigEntity) this.getHibernateTemplate().get(WpSellerCouponConfigEntity.class, id);
	}
	
	public List loadSellerCouponConfigs( String sellerId) {
		
		return  this.queryHql(" from WpSellerCouponConfigEntity c where c.sellerId = ? and c.status<>'9' ",sellerId);
	}

	public boolean deleteCouponConfig(String id) {

		// The row is kept and only its status and lastUpdateTime change; true is returned whether
		// or not any row matched the id.
		executeHql("update WpSellerCouponConfigEntity r set r.status = '9', r.lastUpdateTime=? where id = ?", new Object[]{new Date(),id });
		
		return true;
	}

	public PagedList loadSellerCouponConfigs(PagedList pagedList, String sellerId, String status, String couponName) {
		String queryHql = "from WpSellerCouponConfigEntity r where r.sellerId =:sellerId [and r.status=:status] [and couponName like :couponName] and r.status<>'9' order by couponStartDate desc";
		String countHql = "select count(r) from WpSellerCouponConfigEntity r where r.sellerId=:sellerId [and r.status=:status] [and couponName like :couponName] and r.status<>'9' ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// A given couponName is wrapped for substring matching, so "gift" becomes "%gift%"; null
		// becomes an empty string instead of a pattern.
		qm.addQueryParamer("couponName", couponName == null ? "" : new StringBuilder("%").append(couponName).append("%").toString());
		qm.addQueryParamer("status", status);
		return this.getPagedList(pagedList, qm);
		
	}

	/**
	 * Checks costMoney, not the coupon name: returns true only when no other non-deleted config of
	 * the seller has the same cost, and excluding the row's own id lets an edit keep its current
	 * value.
	 */
	public boolean checkCouponNameUnique(String sellerId, String id, Double costMoney) {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql(
				"select r.ID from WP_SELLER_COUPON_CONFIG r where [r.SELLER_ID=:sellerId] [and r.COST_MONEY = :costMoney] [and r.ID <> :id] and r.status <> '9'" );
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("costMoney", costMoney);
		qm.addQueryParamer("id", id);
		// Every matching ID is loaded and only the list size is used.
		int count = getList(qm).size();
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	public void updateStatus(String id,String status) {

		executeHql("update WpSellerCouponConfigEntity r set r.status=? , r.lastUpdateTime=? where r.id=?", status,new Date(),id);
		
	}
	public  List loadSellerCouponConfigsByWeinxin(String sellerId) {
		// Matches active configs whose couponRange contains the character 2 anywhere, so both
		// "1,2" and "12" qualify.
		return  this.queryHql(" from WpSellerCouponConfigEntity c where c.sellerId = ? and status ='1' and couponRange like '%2%' and c.status<>'9' ",sellerId);
	}
}
