/*
 * Reads and maintains per-seller points records: lists by ecode, paged listings alone or joined
 * with seller, seller extension and trade data, ecode uniqueness checks, lookups by key or seller,
 * and deletion. A seller without a row gets a fresh in-memory record with zero balances instead of
 * null, so callers always receive an object but must save it themselves for it to persist. Several
 * methods come in identical pairs under business and seller-points names.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerPoints;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerPointsDao extends HibernateBaseQueryDAOImpl<WpSellerPoints>{	
	
	public List loadBusiness(String ecode){	
		// Only rows whose isDelete equals 0 are returned.
		return queryHql(" from WpSellerPoints where isDelete=0 and ecode=?", new Object[]{ecode});
	} 
	/**
	 * 
	 * @param pagedList
	 * @param ecode 
	 * @return
	 */
	public PagedList loadBusinesss(PagedList pagedList,String ecode,String name) throws Exception{
		// Ordering by id keeps the row order fixed from one page request to the next.
		String queryHql = "from WpSellerPoints r where 1=1 [and r.ecode=:ecode] order by r.id";
		String countHql = "select count(r) from WpSellerPoints r where 1=1 [and r.ecode=:ecode]  ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("ecode", ecode);	
		return getPagedList(pagedList, qm);
	}
	/**
	 * 
	 * @param ecode
	 * @param id
	 * @return
	 */
	public boolean checkBusinessUnique(String ecode,String id) throws Exception  {
			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setNativeSql(true);
			// The outer count over the id subquery yields one row holding the number of other
			// records with this ecode; excluding the given id lets an existing record keep its own
			// ecode.
			String querySql = "select count(*)  from WP_SELLER_POINTS where id in ( select id from WP_SELLER_POINTS "+
					"where ecode=:ecode [and id <> :id])";
			qm.setQuerySql(querySql);		
			qm.addQueryParamer("ecode", ecode);
			qm.addQueryParamer("id", id);
			// The count's numeric type is not fixed by the query, so it is parsed from its string
			// form rather than cast.
			int count = Integer.valueOf(getList(qm).get(0).toString());
			if(count==0){
				return true;
			}else{
				return false;
			}
		}
		
	/**
	 * 根据ID 获取
	 * @param id
	 * @return
	 */
	public WpSellerPoints getBusinessById(String id) {
		return (WpSellerPoints)getHibernateTemplate().get(WpSellerPoints.class, id);
	}
	
	/**
	 * 根据商户获取
	 * @param sellerId
	 * @return
	 */
	public WpSellerPoints getSellerPointsBySeller(String sellerId) {
		List<WpSellerPoints> list=queryHql("from WpSellerPoints t where t.sellerId=?", new Object[]{sellerId});
		if(list!=null && list.size()>0)
			return (WpSellerPoints)list.get(0);
		else{
			// No row exists, so an unsaved record with a null id and zero balances is handed back.
			return createNewSellerPoints(sellerId);
		}
	}
	
	public WpSellerPoints createNewSellerPoints(String sellerId){
		WpSellerPoints business=new WpSellerPoints();
		// A null id leaves key assignment to whichever save later persists the record.
		business.setId(null);
		business.setExchangePoints(0.0);
		business.setSalePoints(0.0);
		business.setCommissionIncome(0.0);
		business.setCommissionExpend(0.0);
		business.setSellerId(sellerId);
		business.setRechargePoints(0.0);
		return business;
	}
	
	public List loadSellerPoints(String ecode){
		return queryHql(" from WpSellerPoints where isDelete=0 and ecode=?", new Object[]{ecode});
	}
	/**
	 * 
	 * @param pagedList
	 * @param circleId
	 * @param eName
	 * @param sellerId
	 * @return
	 */
	public PagedList loadSellerPointss(PagedList pagedList,String circleId,String eName,String sellerId) throws Exception{
		// Joins four entities into one SellerPointsVo per points row, while the count query joins
		// only points and seller, with the same optional filters.
		String queryHql = "select new com.pelronex.subsystem.common.vo.SellerPointsVo( seller, sellerExt, sysTrade, sellerPoints) from  WpSeller seller,WpSellerExt sellerExt,SysTradeEntity sysTrade,WpSellerPoints sellerPoints  where sellerPoints.sellerId=seller.id and  seller.id=sellerExt.sellerId and seller.tradeId=sysTrade.id [and seller.circleId=:circleId] [and seller.ename like :eName] [and sellerPoints.sellerId = :sellerId] order by seller.id";
		String countHql = "select count(r) from WpSellerPoints r,WpSeller p where r.sellerId=p.id [and p.circleId=:circleId] [and p.ename like :eName] [and r.sellerId = :sellerId] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("circleId", circleId);	
		qm.addQueryParamer("sellerId", sellerId);	
		// eName is only added when it is non-empty, and it is wrapped for a contains match, e.g.
		// "tea" becomes "%tea%".
		if(eName!=null&&!"".equals(eName)){
			qm.addQueryParamer("eName", "%"+eName+"%");	
		}
		return getPagedList(pagedList, qm);
	}
	/**
	 * 
	 * @param ecode
	 * @param id
	 * @return
	 */
	public boolean checkSellerPointsUnique(String ecode,String id) throws Exception  {
			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setNativeSql(true);
			String querySql = "select count(*)  from WP_SELLER_POINTS where id in ( select id from WP_SELLER_POINTS "+
					"where ecode=:ecode [and id <> :id])";
			qm.setQuerySql(querySql);		
			qm.addQueryParamer("ecode", ecode);
			qm.addQueryParamer("id", id);
			// As in checkBusinessUnique, true means no other record uses this ecode.
			int count = Integer.valueOf(getList(qm).get(0).toString());
			if(count==0){
				return true;
			}else{
				return false;
			}
		}
		
	/**
	 * 根据ID 获取
	 * @param id
	 * @return
	 */
	public WpSellerPoints getSellerPointsById(String id) {
		return (WpSellerPoints)getHibernateTemplate().get(WpSellerPoints.class, id);
	}
	
	public WpSellerPoints getSellerPointsByCode(String sellerId) {
		List<WpSellerPoints> list=queryHql("from WpSellerPoints t where t.sellerId=?", new Object[]{sellerId});
		if(list!=null && list.size()>0)
			return (WpSellerPoints)list.get(0);
		else{
			return createNewSellerPoints(sellerId);
		}
	}
	/**
	 * 
	 * @param id
	 */
	public void deleteSellerPointsById(String id) {
		// A hard delete of the row, not a status change.
		executeHql(" delete from WpSellerPoints where id = ? ", new Object[]{id});
	}
}
