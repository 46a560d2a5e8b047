/*
 * Stores and reads seller recharge transactions and the per-seller points record. Transactions are
 * listed either all at once for one seller or paged with optional seller and date filters. Looking
 * up points by seller creates and saves a zeroed record when none exists, so a read through that
 * method can write.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerPoints;
import com.pelronex.subsystem.points.model.WpSellerRechargeTrans;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RechargeTransDao extends HibernateBaseQueryDAOImpl<WpSellerRechargeTrans> {

	/**
	 * Unpaged variant: returns every transaction of the seller, with no ordering given.
	 */
	public List loadRechargeTrans(String sellerId) {
		return queryHql(" from WpSellerRechargeTrans where sellerId=?", sellerId);
	}

	/**
	 * Paged listing ordered by transaction date, ascending. Dates are compared as yyyy-MM-dd text,
	 * so both bounds are whole days, both inclusive. Unlike the other listings, the seller id is
	 * itself an optional bracketed clause.
	 */
	public PagedList loadRechargeTrans(PagedList pagedList, String startTime, String endTime, String sellerId) throws Exception {
		String queryHql = "select r from WpSellerRechargeTrans r where 1=1 [and r.sellerId =:sellerId] [and  date_format(r.transDate,'%Y-%m-%d') >= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime] order by r.transDate";

		String countHql = "select count(r) from WpSellerRechargeTrans r where 1=1 [and r.sellerId =:sellerId] [and date_format(r.transDate,'%Y-%m-%d') >= :startTime] [and date_format(r.transDate,'%Y-%m-%d') <= :endTime]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		
		return getPagedList(pagedList,qm);
	}

	/**
	 * Returns true when no other points definition row carries this ecode; the id clause leaves
	 * out the record being edited.
	 */
	public boolean checkSellerPointsUnique(String ecode, String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_SellerPoints_DEF where id in ( select id from WP_SellerPoints_DEF where ecode=:ecode [and id <> :id])");
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("id", id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	public WpSellerPoints getSellerPointsById(String id) {
		return getHibernateTemplate().get(WpSellerPoints.class, id);
	}

	/**
	 * Takes the first record when several share the seller id. Otherwise it falls through to
	 * createNewSellerPoints, which saves a new row, so a missing record is never reported as null.
	 */
	public WpSellerPoints getSellerPointsByCode(String sellerId) {
		List<WpSellerPoints> list = queryHql("from WpSellerPoints t where t.sellerId=?", sellerId);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return createNewSellerPoints(sellerId);
	}

	public void deleteSellerPointsById(String id) {
		executeHql(" delete from WpSellerPoints where id = ? ", id);
	}
	
	/**
	 * Every balance and commission total starts at 0.0, and the entity is saved before it is
	 * returned, so callers receive a persisted record.
	 */
	public WpSellerPoints createNewSellerPoints(String sellerId) {
		WpSellerPoints sellerPoints = new WpSellerPoints();
		sellerPoints.setSalePoints(0.0);
		sellerPoints.setExchangePoints(0.0);
		sellerPoints.setCommissionExpend(0.0);
		sellerPoints.setCommissionIncome(0.0);
		sellerPoints.setRechargePoints(0.0);
		sellerPoints.setSellerId(sellerId);
		saveEntity(sellerPoints);
		return sellerPoints;
	}
}
