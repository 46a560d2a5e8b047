/*
 * Reads WpTimecardInfoEntity rows through the query helpers inherited from
 * HibernateBaseQueryDAOImpl and never writes. Lists come from queryHql with positional parameters.
 * Paged results come from getPagedList, which is given a QueryModel carrying both a row query and
 * a count query with the same filter. Single lookups either fetch by primary key or take the first
 * row of a filtered list. The methods share no state and need no call order.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpTimecardInfoEntity;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TimecardInfoDao extends HibernateBaseQueryDAOImpl<WpTimecardInfoEntity> {

	/**
	 * 根据商家id和商家会员Id查询次卡列表
	 *@param sellerId
	 *@param sellerCustomerId
	 *@return
	 *
	 */
	  public List<WpTimecardInfoEntity> loadTimecardInfo(String sellerId,String sellerCustomerId){
	    	// The positional "?" markers bind in argument order, sellerId first and then
	    	// sellerCustomerId.
	    	return this.queryHql("from WpTimecardInfoEntity t where t.sellerId=? and t.sellerCustomerId=?", sellerId,sellerCustomerId);
	    }
	/**
	 * 根据商家id和商家会员id分页查询次卡列表
	 *@param pagedList
	 *@param sellerId
	 *@param sellerCustomerId
	 *@return
	 *
	 */
	  public PagedList loadTimecardInfo(PagedList pagedList,String sellerId,String sellerCustomerId) {

			// Rows come back with the most recently updated first; the count query below keeps the
			// same two filters but has no order by, since ordering does not change a count.
			String queryHql = "from WpTimecardInfoEntity r where r.sellerId=:sellerId and r.sellerCustomerId=:sellerCustomerId order by r.updateTime desc";
			String countHql = "select count(r) from WpTimecardInfoEntity r where r.sellerId=:sellerId and r.sellerCustomerId=:sellerCustomerId ";

			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("sellerId",sellerId);
			qm.addQueryParamer("sellerCustomerId",sellerCustomerId);

			// One parameter set serves both query strings, so their where clauses must stay in
			// step or the total would not match the rows returned.
			return this.getPagedList(pagedList, qm);
		}
	  /**
	   * 根据次卡商品id查询次卡
	   *@param pagedList
	   *@param sellerId
	   *@param commodityId
	   *@param cond 不为空时 查询剩余次数小于等于该参数的 totalTimeNum-useTimeNum <= cond
	   *@return
	   *
	   */
	  public PagedList loadTimecardInfoByCommodity(PagedList pagedList,String sellerId,String commodityId,String cond) {
		  String condSql="";
		  // When StringUtil reports cond empty, no remaining-count filter is added. Otherwise cond
		  // is parsed as a BigDecimal, so " 3 " becomes "3" and "1e1" becomes "10". Text that is
		  // not numeric throws NumberFormatException before any query runs.
		  if(!StringUtil.isEmpty(cond)){
			  // only a numeric value is put into the query text
			  condSql=new StringBuilder(" and (r.totalTimeNum-r.useTimeNum) <=").append(new BigDecimal(cond.trim()).toPlainString()).toString();
		  }
			// Cards with the fewest uses left come first. condSql is appended to both the row and
			// count strings so the total covers the same filtered rows.
			String queryHql = new StringBuilder("from WpTimecardInfoEntity r where r.sellerId=:sellerId and r.commodityId=:commodityId ").append(condSql).append(" order by (r.totalTimeNum-r.useTimeNum) asc").toString();
			String countHql = new StringBuilder("select count(r) from WpTimecardInfoEntity r where r.sellerId=:sellerId and r.commodityId=:commodityId ").append(condSql).append(" ").toString();

			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("sellerId",sellerId);
			qm.addQueryParamer("commodityId",commodityId);

			return this.getPagedList(pagedList, qm);
		}
	  /**
		 * 根据次卡id查询次卡信息
		 *@param id
		 *@return
		 *
		 */
	  public WpTimecardInfoEntity getTimecardInfoById(String id){
	    	// HibernateTemplate.get looks up the primary key directly and returns null when no row
	    	// has this id.
	    	return getHibernateTemplate().get(WpTimecardInfoEntity.class, id);
	  }
	/**
	 * 根据次卡商品id 商家会员id查询次卡信息
	 *@param commodityId
	 *@param sellerCustomerId
	 *@return
	 *
	 */
	public WpTimecardInfoEntity getTimecardInfoByCommodity(String commodityId,String sellerCustomerId){
		// The commodityId argument is compared with the timeCommodityId property. If several cards
		// match, only the first is returned, and with no order by which one is not fixed.
		List<WpTimecardInfoEntity> list=this.queryHql("from WpTimecardInfoEntity t where t.timeCommodityId=? and t.sellerCustomerId=?", commodityId,sellerCustomerId);
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 根据次卡活动商品id 商家会员id查询次卡
	 * @param timeCommodityId
	 * @param sellerCustomerId
	 * @return
	 *
	 */
	public WpTimecardInfoEntity getTimecardInfoByTimeCommodityId(String timeCommodityId,String sellerCustomerId){
		// This runs the same query text as getTimecardInfoByCommodity, so the two return the same
		// card for the same arguments.
		List<WpTimecardInfoEntity> list=this.queryHql("from WpTimecardInfoEntity t where t.timeCommodityId=? and t.sellerCustomerId=?", timeCommodityId,sellerCustomerId);
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 根据次卡商品id 商家会员id 次卡id查询次卡信息
	 * @param commodityId
	 * @param sellerCustomerId
	 * @param timecardId
	 * @return
	 *
	 */
	public WpTimecardInfoEntity getTimecardInfoByInfoId(String commodityId,String sellerCustomerId,String timecardId){
		// Adding timecardId narrows the match to one card for this commodity and customer; null is
		// returned when nothing matches.
		List<WpTimecardInfoEntity> list=this.queryHql("from WpTimecardInfoEntity t where t.timeCommodityId=? and t.sellerCustomerId=? and t.timecardId=?", commodityId,sellerCustomerId,timecardId);
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
}
