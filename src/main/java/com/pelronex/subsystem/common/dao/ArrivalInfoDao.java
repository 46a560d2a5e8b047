/*
 * Serves arrival records to paged listings and lookups with Hibernate HQL. Each paged loader
 * writes a list query and a count query over the same conditions, fills a QueryModel with named
 * parameters and passes it to getPagedList from the base DAO; bracketed clauses are template
 * sections tied to one parameter. The loaders differ in the payStatus set they admit: the confirm
 * list takes '0' and '1', the settle list takes '1' and '2', and the general list takes any
 * status. Lookups return one entity by primary key or by seller and purchase id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpArrivalInfoEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ArrivalInfoDao extends HibernateBaseQueryDAOImpl<WpArrivalInfoEntity> {

	public ArrivalInfoDao() {
		
	}

	@SuppressWarnings("unchecked")
	public PagedList loadAllWpArrivalInfoConfirm(PagedList pagedList, String sellerId,
			String supplierId,String arrivalInfoId,String startTime,String endTime) {
		// The keyword filter is spliced in as plain text, not as a bracketed section, so it is
		// added only when arrivalInfoId has non-whitespace content.
		String preSql = "";
		if (StringUtils.isNotBlank(arrivalInfoId)) {
			// One keyword matches either the arrival id or the purchase id as a substring, e.g.
			// "12" binds "%12%" to both parameters.
			preSql += " and (id like :arrivalIdLike or purchaseId like :purchaseIdLike) ";
			
		}
		String queryHql = "from WpArrivalInfoEntity r where r.sellerId=:sellerId and r.payStatus in ('0','1') "
				+ preSql+" [and r.supplierId=:supplierId]  [and date_format(r.arrivalDate,'%Y-%m-%d') >=:startTime] [and date_format(r.arrivalDate,'%Y-%m-%d') <=:endTime] order by r.arrivalDate desc";
		String countHql = "select count(r) from WpArrivalInfoEntity r where  r.sellerId=:sellerId and r.payStatus in ('0','1') "
				+ preSql+" [and r.supplierId=:supplierId]   [and date_format(r.arrivalDate,'%Y-%m-%d') >=:startTime] [and date_format(r.arrivalDate,'%Y-%m-%d') <=:endTime] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// This repeats the isNotBlank test above, so the two LIKE parameters are bound exactly
		// when the clause that uses them is present.
		if (StringUtils.isNotBlank(arrivalInfoId)) {
			qm.addQueryParamer("arrivalIdLike", "%" + arrivalInfoId + "%");
			qm.addQueryParamer("purchaseIdLike", "%" + arrivalInfoId + "%");
		}
		qm.addQueryParamer("supplierId", supplierId);
		// Start and end are compared against date_format output, so they must be year-month-day
		// strings to compare in calendar order.
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return (PagedList) getPagedList(pagedList, qm);

	}
	@SuppressWarnings("unchecked")
	public PagedList loadAllWpArrivalInfo(PagedList pagedList, String sellerId,
			String supplierId,String startTime,String endTime,String purchaseType) {
		// payStatus is not restricted here, and purchaseType narrows results by type when it is
		// given.
		String queryHql = "from WpArrivalInfoEntity r where r.sellerId=:sellerId  [and r.supplierId=:supplierId] [and purchaseType=:purchaseType] [and id=:arrivalInfoId]"
				+ " [and date_format(r.arrivalDate,'%Y-%m-%d') >=:startTime] [and date_format(r.arrivalDate,'%Y-%m-%d') <=:endTime] order by r.arrivalDate desc";
		String countHql = "select count(r) from WpArrivalInfoEntity r where  r.sellerId=:sellerId [and r.supplierId=:supplierId] "
				+ "[and purchaseType=:purchaseType] [and id=:arrivalInfoId] [and date_format(r.arrivalDate,'%Y-%m-%d') >=:startTime] [and date_format(r.arrivalDate,'%Y-%m-%d') <=:endTime] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("supplierId", supplierId);
		qm.addQueryParamer("purchaseType", purchaseType);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return (PagedList) getPagedList(pagedList, qm);

	}
	@SuppressWarnings("unchecked")
	public PagedList loadSettleWpArrivalInfo(PagedList pagedList, String sellerId,
			String supplierId,String startTime,String endTime) {
		// The settlement listing admits payStatus '1' and '2', so records with '1' appear both
		// here and in the confirm list.
		String queryHql = "from WpArrivalInfoEntity r where r.sellerId=:sellerId and payStatus in('1','2') [and r.supplierId=:supplierId]"
				+ " [and id=:arrivalInfoId] [and date_format(r.arrivalDate,'%Y-%m-%d') >=:startTime] [and date_format(r.arrivalDate,'%Y-%m-%d') <=:endTime] order by r.arrivalDate desc";
		String countHql = "select count(r) from WpArrivalInfoEntity r where  r.sellerId=:sellerId and payStatus in('1','2') "
				+ "[and r.supplierId=:supplierId]  [and id=:arrivalInfoId] "
				+ "[and date_format(r.arrivalDate,'%Y-%m-%d') >=:startTime] [and date_format(r.arrivalDate,'%Y-%m-%d') <=:endTime] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("supplierId", supplierId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return (PagedList) getPagedList(pagedList, qm);

	}

	public WpArrivalInfoEntity getArrivalInfoById(String id) {
		return (WpArrivalInfoEntity) this.getHibernateTemplate().get(WpArrivalInfoEntity.class, id);
	}
	/**
	 * Returns the first row when several share the seller and purchase id, or null when none do.
	 */
	public WpArrivalInfoEntity getArrivalInfoByPurchaseId(String sellerId,String purchaseId) {
		String hql = "from WpArrivalInfoEntity where sellerId=? and purchaseId = ? ";
		List<WpArrivalInfoEntity> users = this.queryHql(hql, new Object[] { sellerId,purchaseId });
		if (users.size() == 0)
			return null;
		return users.get(0);
	}

}
