/*
 * Reads and writes activation records through Hibernate HQL. The two paged loaders build a
 * QueryModel with matching list and count queries, whose bracketed clauses are template sections
 * each tied to a named parameter. They then hand the model to getPagedList from the base DAO to
 * fill the given PagedList. Single-record lookups either take the first row of a plain HQL query
 * or load by primary key, and checkActivationUnique builds on the lookup by activation code.
 * Delete and the counter update run as bulk HQL statements.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpActivationInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ActivationInfoDao extends HibernateBaseQueryDAOImpl<WpActivationInfoEntity>{
	/**
	 * Always restricts results to one seller and sorts newest created first; remark matches
	 * sellerEname as a substring, e.g. "abc" becomes "%abc%" and null becomes the empty string.
	 */
	public PagedList loadActivationInfos(PagedList pagedList, String sellerId,
			String remark) throws Exception {
		String queryHql = "from WpActivationInfoEntity r where 1=1 and r.sellerId=:sellerId [and r.sellerEname like :name]  order by r.createDate desc";
		// The count query repeats the same filters without ordering, so the total matches the rows
		// that the list query pages through.
		String countHql = "select count(r) from WpActivationInfoEntity r where 1=1 and r.sellerId=:sellerId [and r.sellerEname like :name] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", (remark==null?"":"%"+remark+"%"));
		return (PagedList)getPagedList(pagedList, qm);
	}
	public PagedList loadActivationInfos(PagedList pagedList, String ecode, String sellerUserName, String sellerEname, String id,
			String activationStatus, String createStartTime, String createEndTime, String activationStartTime,
			String activationEndTime, String sellerId,boolean checked) throws Exception {
		// Every condition is a bracketed optional section. Date filters compare date_format output
		// as year-month-day strings, which sort in calendar order, so the time parameters need
		// that same form.
		String queryHql = "from WpActivationInfoEntity r where 1=1 [and r.sellerId=:sellerId] [and r.activateNum>:activateNum] [and r.activationCode=:activationCode] [and r.ecode=:ecode] [and r.sellerUserName=:sellerUserName] [and r.sellerEname like :sellerEname] [and r.activationStatus = :activationStatus] [and date_format(r.createDate,'%Y-%m-%d') >=:createStartTime] [and date_format(r.createDate,'%Y-%m-%d') <=:createEndTime] [and date_format(r.activationDate,'%Y-%m-%d') >=:activationStartTime] [and date_format(r.activationDate,'%Y-%m-%d') <=:activationEndTime] order by r.createDate desc ";
		String countHql = "select count(r) from WpActivationInfoEntity r where 1=1 [and r.sellerId=:sellerId] [and r.activateNum>:activateNum] [and r.activationCode=:activationCode] [ and r.ecode=:ecode] [and r.sellerUserName=:sellerUserName] [and r.sellerEname like :sellerEname] [and r.activationStatus = :activationStatus] [and date_format(r.createDate,'%Y-%m-%d') >=:createStartTime] [and date_format(r.createDate,'%Y-%m-%d') <=:createEndTime] [and date_format(r.activationDate,'%Y-%m-%d') >=:activationStartTime] [and date_format(r.activationDate,'%Y-%m-%d') <=:activationEndTime]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		// activateNum is supplied only when checked is true, which limits results to records with
		// activateNum above zero.
		if(checked){
			qm.addQueryParamer("activateNum", 0);
		}
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("sellerUserName", sellerUserName);
		// Null and empty names both become the empty string; any other value is wrapped in percent
		// signs for a substring match.
		qm.addQueryParamer("sellerEname", (sellerEname==null||"".equals(sellerEname)?"":"%"+sellerEname+"%"));
		qm.addQueryParamer("activationStatus", activationStatus);
		qm.addQueryParamer("createStartTime", createStartTime);
		qm.addQueryParamer("createEndTime", createEndTime);
		qm.addQueryParamer("activationStartTime", activationStartTime);
		qm.addQueryParamer("activationEndTime", activationEndTime);
		// The id argument is bound to activationCode, so it filters on the code column, not the
		// primary key.
		qm.addQueryParamer("activationCode", id);
		return (PagedList)getPagedList(pagedList, qm);
	}
	public void deleteActivationInfoById(String id) {
		this.executeHql("delete from WpActivationInfoEntity   where id = ? ", new Object[]{id});
	}
	/**
	 * The bulk update adds one to activateNum on every row of the seller, not just one row;
	 * entities already loaded in the session keep their old count.
	 */
	public void updateCount(String sellerId){
		this.executeHql("update  WpActivationInfoEntity  set activateNum =activateNum +1  where sellerId = ? ", new Object[]{sellerId});
	}
	public WpActivationInfoEntity getActivationInfoById(String id) {
		return (WpActivationInfoEntity) this.getHibernateTemplate().get(WpActivationInfoEntity.class, id);
	}
	/**
	 * Returns the first match in whatever order the database gives, or null when none exists.
	 */
	public WpActivationInfoEntity getActivationInfoByCode(String activationCode) {
		List<WpActivationInfoEntity>  list = (List<WpActivationInfoEntity>)this.queryHql("from WpActivationInfoEntity where activationCode=?", new Object[]{activationCode});
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
	public WpActivationInfoEntity getActivationInfoBySeller(String sellerId) {
		List<WpActivationInfoEntity>  list = (List<WpActivationInfoEntity>)this.queryHql("from WpActivationInfoEntity where sellerId=?", new Object[]{sellerId});
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
	/**
	 * Returns true when getActivationInfoByCode finds nothing, and false when at least one record
	 * already has the code.
	 */
	public boolean checkActivationUnique(String activationCode)
			throws Exception {
		QueryModel qm = new QueryModel();
		WpActivationInfoEntity wa=this.getActivationInfoByCode(activationCode);
		if(wa==null){
			return true;
		}
		return false;
	}
}
