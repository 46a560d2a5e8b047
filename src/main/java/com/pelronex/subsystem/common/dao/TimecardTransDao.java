/*
 * Reads timecard transaction records (WpTimecardTransEntity) through inherited
 * HibernateBaseQueryDAOImpl helpers. It offers a paged list for one seller and timecard, a
 * primary-key lookup, and a first-match lookup by commodity, customer and timecard. The methods
 * share no state.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpTimecardTransEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TimecardTransDao extends HibernateBaseQueryDAOImpl<WpTimecardTransEntity> {
	 /**
	  * 根据商家id 次卡id查询次卡交易信息列表
	  *@param pagedList
	  *@param sellerId
	  *@param timecardId
	  *@return
	  *
	  */
	  public PagedList loadTimecardTrans(PagedList pagedList,String sellerId,String timecardId) {

			// Transactions are listed newest first by createTime. The count query repeats both
			// filters so the page total matches the listed rows.
			String queryHql = "from WpTimecardTransEntity r where r.sellerId=:sellerId and r.timecardId=:timecardId order by r.createTime desc";
			String countHql = "select count(r) from WpTimecardTransEntity r where r.sellerId=:sellerId and r.timecardId=:timecardId ";

			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("sellerId",sellerId);
			qm.addQueryParamer("timecardId",timecardId);

			return this.getPagedList(pagedList, qm);
		}
	  /**
		 * 根据次卡交易信息id查询次卡交易信息
		 *@param id
		 *@return
		 *
		 */
	  public WpTimecardTransEntity getTimecardTransById(String id){
	    	// Returns null when no transaction has this id.
	    	return getHibernateTemplate().get(WpTimecardTransEntity.class, id);
	  }
	/**
	 * 根据次卡商品商家会员次卡id查询次卡交易信息
	 *@param commodityId
	 *@param sellerCustomerId
	 *@param timecardId
	 *@return
	 *
	 */
	public WpTimecardTransEntity getTimecardTransByTimecardId(String commodityId,String sellerCustomerId,String timecardId){
		// Here commodityId is matched against the commodityId property. When several transactions
		// share all three values, the first returned row wins, and without an order by that choice
		// is not fixed.
		List<WpTimecardTransEntity> list=this.queryHql("from WpTimecardTransEntity t where t.commodityId=? and t.sellerCustomerId=? and t.timecardId=?", commodityId,sellerCustomerId,timecardId);
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
}
