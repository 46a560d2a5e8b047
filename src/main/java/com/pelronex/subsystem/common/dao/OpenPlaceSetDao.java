/*
 * Manages a seller's open place set records with soft deletion: deletePlaceSet sets status to '9',
 * and both list queries skip that status. They treat a null status as '0', so rows whose status
 * was never set stay visible. updateOpenPlaceSetName copies the current name, price and type from
 * the commodity table onto every place set row, across all sellers.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpOpenPlaceSetEntity;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class OpenPlaceSetDao extends HibernateBaseQueryDAOImpl {
	public PagedList loadOpenPlaceSetInfos(PagedList pagedList,String sellerId) throws Exception{
		// Lists the newest changes first, and ifnull makes rows with a null status count as not
		// deleted.
		String queryHql = "from WpOpenPlaceSetEntity p  where  p.sellerId=:sellerId and ifnull(status,'0') <> '9' order by p.lastUpdateTime desc";
		String countHql = "select count(p) from WpOpenPlaceSetEntity p  where  p.sellerId=:sellerId and ifnull(status,'0') <> '9' order by p.lastUpdateTime desc";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		return getPagedList(pagedList, qm);
	}
	public boolean deletePlaceSet(String id){
		// The current time is formatted as yyyy-MM-dd HH:mm:ss and written into the SQL as the
		// last update time.
		String date = DateUtil.fmtDateToString(new Date(),"yyyy-MM-dd HH:mm:ss");
		Query query = getSession().createSQLQuery("update WP_OPEN_PLACE_SET set status='9', last_Update_Time='"+date+"'  where ID = ?");
		query.setString(0, id);
		// Returns true only when at least one row with that id was updated, so an unknown id gives
		// false.
		if(query.executeUpdate() > 0){
			return true;
		}
		return false;
	}
	public WpOpenPlaceSetEntity getPlaceSetById(String id){
		return getHibernateTemplate().get(WpOpenPlaceSetEntity.class, id );
	}
	public 	List loadPlaceSetInfos(String sellerId){
		return queryHql(" from WpOpenPlaceSetEntity where sellerId=? and ifnull(status,'0') <> '9'", new Object[]{sellerId});
	}
	public void updateOpenPlaceSetName(){
		// The join matches on both seller and commodity id, so a place set row is refreshed only
		// from a commodity of its own seller. Rows without a matching commodity keep their old
		// values.
		executeSql("update wp_open_place_set r inner join WP_COMMODITY_INFO t on r.SELLER_ID=t.seller_id and r.commodity_id=t.id set r.COMMODITY_NAME=t.NAME,r.COMMODITY_PRICE=t.PRICE,r.commodity_type_id=t.TYPE_ID",new Object[0]);
	}

}
