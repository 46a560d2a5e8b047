/*
 * Pages through activation detail records (WPActivationdetailEnity) filtered by seller, status,
 * activation code, seller name and an activation date range. Every filter value goes into one
 * QueryModel, which is handed to the inherited getPagedList. The class keeps no state.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WPActivationdetailEnity;

import org.springframework.stereotype.Repository;

@Repository
public class WPactivationdetailDao extends HibernateBaseQueryDAOImpl<WPActivationdetailEnity>{
	public PagedList loadWPactivationdetail(PagedList pagedList,
			String sellerId, String activationStartTime, String activationEndTime,
			String activationcode, String sellerEname,String activationStatus) {

		// "1=1" lets every following clause begin with "and". date_format turns activationDate
		// into year-month-day text, so the start and end strings are compared as text in that same
		// form and both ends are inclusive. For example, an equal start and end select that whole
		// day.
		String queryHql = "from WPActivationdetailEnity r where 1=1 [and r.sellerId=:sellerId] [and r.activationStatus=:activationStatus] [and r.activationcode=:activationcode] [and r.sellerEname like:sellerEname] [and date_format(r.activationDate,'%Y-%m-%d') >=:activationStartTime] [and date_format(r.activationDate,'%Y-%m-%d') <=:activationEndTime] order by r.activationDate desc";
		// The count query repeats every filter of the row query without the order by, so the total
		// matches the filtered rows.
		String countHql = "select count(r) from WPActivationdetailEnity r where 1=1 [and r.sellerId=:sellerId] [and r.activationStatus=:activationStatus] [and r.activationcode=:activationcode] [and r.sellerEname like:sellerEname] [and date_format(r.activationDate,'%Y-%m-%d') >=:activationStartTime] [and date_format(r.activationDate,'%Y-%m-%d') <=:activationEndTime]";

		QueryModel qm = new QueryModel();

		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("activationStatus", activationStatus);
		qm.addQueryParamer("activationcode", activationcode);
		qm.addQueryParamer("activationStartTime", activationStartTime);
		qm.addQueryParamer("activationEndTime", activationEndTime);
		// The seller name is wrapped for a contains match, so "abc" becomes "%abc%". A null or
		// empty name is passed as "".
		qm.addQueryParamer("sellerEname", sellerEname==null || "".equals(sellerEname)?"":new StringBuilder("%").append(sellerEname).append("%").toString());
		return this.getPagedList(pagedList, qm);
	}
}
