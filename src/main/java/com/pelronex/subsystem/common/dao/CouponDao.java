/*
 * Reads and updates seller coupons (WP_SELLER_COUPON) and the per-customer coupon status records
 * that point to them (WP_SELLER_COUPON_STATUS). Each paged search builds a list HQL and a count
 * HQL with the same filters, so the page total matches the rows. Both HQL strings and named
 * parameters go into a QueryModel with template mode on, which getPagedList runs. The other
 * methods issue single HQL or native SQL statements with positional parameters for deletes, status
 * changes, counts and lookups.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerCouponEntity;
import com.pelronex.subsystem.points.model.WpSellerCouponStatusEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class CouponDao extends HibernateBaseQueryDAOImpl<WpSellerCouponEntity>{
	
	/**
	 * Pages one seller's coupons, newest created first. startTime and endTime are compared as
	 * strings against date_format output, so they must use the same four-digit year, two-digit
	 * month and day form.
	 */
	public PagedList loadCoupons(PagedList pagedList,String sellerId,String name,String type,String startTime,String endTime) throws Exception {
		String queryHql = "from WpSellerCouponEntity r where 1=1 and r.sellerId=:sellerId [and r.name like :name]"
				+ "  [and r.type= :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] order by r.createTime desc ";
		String countHql = "select count(r) from WpSellerCouponEntity r where 1=1 and r.sellerId=:sellerId [and r.name like :name] "
				+ " [and r.type = :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("type", type);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// Wraps the name for a substring match, so "gift" becomes "%gift%". A null name is passed
		// as an empty string rather than a pattern.
		qm.addQueryParamer("name", name==null?"":"%"+name+"%");
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Pages the status records of one coupon, filtered on the parent coupon's name and type.
	 * Records with no useTime are ordered as '1700-01-01', so under the descending sort they come
	 * after every used record.
	 */
	public PagedList loadCouponStatus(PagedList pagedList,String couponId,String name,String type,String startTime,String endTime) throws Exception {
		String queryHql = "from WpSellerCouponStatusEntity r where 1=1 and r.coupon.id=:couponId [and r.coupon.name like :name]"
				+ "  [and r.coupon.type= :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] order by COALESCE(date_format(r.useTime,'%Y-%m-%d'),'1700-01-01') desc";
		String countHql = "select count(r) from WpSellerCouponStatusEntity r where 1=1 and r.coupon.id=:couponId [and r.coupon.name like :name] "
				+ " [and r.coupon.type = :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("couponId", couponId);
		qm.addQueryParamer("type", type);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("name", name==null?"":"%"+name+"%");
		return this.getPagedList(pagedList, qm);
	}
	
	public void deleteCouponById(String id){
		// A bulk HQL delete removes the row directly and does not cascade through the session to
		// related status records.
		this.executeHql("delete from WpSellerCouponEntity   where id = ? ", new Object[]{id});
	}
	
	/**
	 * Sets the status of every listed coupon to selected in one update. A null or empty list
	 * issues no statement.
	 */
	public void publicCoupon(List<String> ids,String selected){
		if(ids!=null&&ids.size()>0){
			StringBuffer sb=new StringBuffer();
			List<Object> params = new ArrayList<Object>();
			// selected is bound first because its placeholder comes before the id placeholders in
			// the statement.
			params.add(selected);
			for(String id:ids){
				sb.append(",?");
				params.add(id);
			}
			// The loop yields ",?,?,?" for three ids, and removing the leading comma leaves
			// "?,?,?" for the IN list.
			sb.deleteCharAt(0);
			this.executeHql("update WpSellerCouponEntity t "
					+" set t.status = ? where id in ("+sb.toString()+")" , params.toArray());	
		}
	}
	
	public int countCoupon(String sellerId){
		// Native SQL count of a seller's coupons whose status is '1'.
		return  this.querySqlSingleIntValue("select count(r.id) from WP_SELLER_COUPON r where r.seller_Id=? and r.status='1'", new Object[]{sellerId});
	}
	
	/**
	 * 核销优惠券
	 * @param id
	 */
	public void consumeCouponById(String id){
		// Updates the status record, not the coupon, setting status '1' and stamping the current
		// time as useTime.
		this.executeHql("update WpSellerCouponStatusEntity t set status='1',useTime=? where t.id = ? ", new Object[]{new Date(),id});
	}
	
	public int countCouponStatus(String couponId){
		// Counts every status record of the coupon, whatever its status.
		return  this.querySqlSingleIntValue("select count(r.id) from WP_SELLER_COUPON_STATUS r where r.coupon_id=?", new Object[]{couponId});
	}
	
	/**
	 * Pages the status records of a customer across sellers by matching sellerCustomer ids through
	 * the WpSellerCustomerInfoEntity subquery. The newest creation date comes first, and a null
	 * createTime sorts last.
	 */
	public PagedList loadMyCoupon(PagedList pagedList,String customerId,String name,String type,String startTime,String endTime) throws Exception {
		String queryHql = "from WpSellerCouponStatusEntity r where r.sellerCustomer.id in (select id from WpSellerCustomerInfoEntity sc where sc.wpCustomerId=:customerId)"
				+" [and r.coupon.name like :name]"
				+ "  [and r.coupon.type= :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] order by COALESCE(date_format(r.createTime,'%Y-%m-%d'),'1700-01-01') desc";
		String countHql = "select count(r) from WpSellerCouponStatusEntity r where r.sellerCustomer.id in (select id from WpSellerCustomerInfoEntity sc where sc.wpCustomerId=:customerId)"
				+" [and r.coupon.name like :name] "
				+ " [and r.coupon.type = :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("type", type);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("name", name==null?"":"%"+name+"%");
		return this.getPagedList(pagedList, qm);
	}
	
	public WpSellerCouponEntity getCouponById(String id){
		// HibernateTemplate.get returns null when no coupon has this id.
		return (WpSellerCouponEntity) this.getHibernateTemplate().get(WpSellerCouponEntity.class, id);
	}
	
	public List<WpSellerCouponEntity> loadAllCoupon(String sellerId){
		// Sorts by status descending, then by sequence within each status.
		String queryHql= "from WpSellerCouponEntity r where r.seller.id=? order by r.status desc,r.sequence";
		return this.queryHql(queryHql, new Object[]{sellerId});
	}
	
	public List<WpSellerCouponStatusEntity> loadExchangeCouponByCustomerId(String customerId){
		// COALESCE counts a null status as '0', so unconsumed records with no status set are
		// returned too.
		String queryHql= "from WpSellerCouponStatusEntity r where r.customerId=? and COALESCE(r.status,'0')='0'";
		return this.queryHql(queryHql, new Object[]{customerId});
	}
	
	public boolean canExchangeCoupon(String customerId,String sellerId){
		String queryHql2="select count(r.id) from WP_SELLER_COUPON_STATUS r where r.customer_Id=? and (r.type='2' or r.type='4' or r.type='5') and r.seller_Id=?";
		// Returns true only when the customer has no status record of type 2, 4 or 5 with this
		// seller.
		if(this.querySqlSingleIntValue(queryHql2, new Object[]{customerId,sellerId})==0){
			return true;
		}else
			return false;
	}
	
	public WpSellerCouponStatusEntity getCouponStatusById(String id){
		return (WpSellerCouponStatusEntity) this.getHibernateTemplate().get(WpSellerCouponStatusEntity.class, id);
	}
	
	/**
	 * Pages coupons across sellers, filtered by the seller's circle, id, trade and ename substring
	 * and by coupon type, status and start date. Results are ordered by sequence.
	 */
	public PagedList loadCoupons(PagedList pagedList,String circleId,String sellerId,String ename,String type,String tradeId,String status,String startTime,String endTime) throws Exception {
		String queryHql = "from WpSellerCouponEntity r where 1=1 [and r.seller.circleId=:circleId] [and r.seller.id = :sellerId] [and r.seller.ename like :ename]"
				+ " [and r.seller.tradeId = :tradeId] [and r.type= :type] [and r.status= :status] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] order by r.sequence ";
		String countHql = "select count(r) from WpSellerCouponEntity r where 1=1 [and r.seller.circleId=:circleId] [and r.seller.id = :sellerId] [and r.seller.ename like :ename]"
				+" [and r.seller.tradeId = :tradeId] [and r.type = :type] [and r.status= :status] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("circleId", circleId);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("type", type);
		qm.addQueryParamer("status", status);
		qm.addQueryParamer("tradeId", tradeId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("ename", ename==null?"":"%"+ename+"%");
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Moves coupons between status 1 and 3. A status of "3" changes only rows currently '1', and
	 * "1" changes only rows currently '3'. Any other status value, or a null or empty list, runs
	 * no update.
	 */
	public void updateCouponStatusByIds(List<String> ids,String status){
		if(ids != null && ids.size() > 0){
			StringBuffer sb = new StringBuffer();
			List<Object> params = new ArrayList<Object>();
			for(String id:ids){
				sb.append(",?");
				params.add(id);
			}
			sb.deleteCharAt(0);
			if("3".equals(status)){
				// The new status is inserted at index 0 because its placeholder precedes the id
				// list.
				params.add(0, 3);
				this.executeSql("update WP_SELLER_COUPON t set t.status=?  where t.status='1' and t.id in ("
						+sb.toString()+")", params.toArray());
			}else if("1".equals(status)){
				params.add(0, 1);
				this.executeSql("update WP_SELLER_COUPON t set t.status=?  where t.status='3' and t.id in ("
						+sb.toString()+")", params.toArray());	
			}
		}
	}
}
