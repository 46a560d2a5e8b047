/*
 * Reads, lists and deletes reservations, their customer sign-ups and the commodities linked to
 * them. Paged listings build a QueryModel with a row query and a matching count query, then pass
 * it to getPagedList. Unpaged loaders call queryHql with positional parameters, and bulk deletes
 * bind one placeholder per id in native SQL. The reservation listing is scoped to one ecode and
 * goes through menu content, while sign-up and commodity listings are scoped to one reservation
 * id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpReservationCommodityEntity;
import com.pelronex.subsystem.points.model.WpReservationCustomerEntity;
import com.pelronex.subsystem.points.model.WpReservationEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ReservationDao extends HibernateBaseQueryDAOImpl<WpReservationEntity> {

	/**
	 * ecode is a fixed condition, unlike the bracketed ones. The name filter applies to the menu
	 * content name r.name, not to the reservation, and the dates filter the reservation start time
	 * as inclusive yyyy-MM-dd days. Rows sort selected first, then latest start time.
	 */
	public PagedList loadReservations(PagedList pagedList,String ecode, String name, String startTime, String endTime) throws Exception {
		String queryHql = "select r from WpMenuContentEntity r,WpReservationEntity a where r.busId=a.id and a.ecode = :ecode "
				+ "[and r.name like :name] "
				+ "[and date_format(a.startTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(a.startTime,'%Y-%m-%d') <= :endTime] order by r.selected desc,a.startTime desc";

		// Mirrors the row query's join and filters, so the count and the page agree.
		String countHql = "select count(r) from WpMenuContentEntity r,WpReservationEntity a where r.busId=a.id and a.ecode = :ecode "
				+ "[and r.name like :name] "
				+ "[and date_format(a.startTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(a.startTime,'%Y-%m-%d') <= :endTime]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("name", StringUtils.isBlank(name) ? "" : "%"+name+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList,qm);
	}
	
	/**
	 * Lists the sign-ups of one reservation, newest first; the name filter matches the customer's
	 * name.
	 */
	public PagedList loadReservationSignUps(PagedList pagedList,String reservationId, String name,
			String mobile, String startTime, String endTime) throws Exception {
		String queryHql = "from WpReservationCustomerEntity r where reservation.id=:reservationId "
				+ "[and r.customer.name like :name] "
				+ "[and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(r.createTime,'%Y-%m-%d') <= :endTime] order by r.createTime desc";

		String countHql = "select count(r) from WpReservationCustomerEntity r where reservation.id=:reservationId "
				+ "[and r.customer.name like :name] "
				+ "[and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(r.createTime,'%Y-%m-%d') <= :endTime]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("name", StringUtils.isBlank(name) ? "" : "%"+name+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("reservationId", reservationId);
		return getPagedList(pagedList,qm);
	}
	/**
	 * Lists the commodities linked to one reservation, with an optional contains match on the
	 * commodity name. No order by is given, so page order is left to the database.
	 */
	public PagedList loadReservationCommoditys(PagedList pagedList,String reservationId, String name) throws Exception {
		String queryHql = "from WpReservationCommodityEntity r where reservation.id=:reservationId "
				+ "[and r.commodity.name like :name]";

		String countHql = "select count(r) from WpReservationCommodityEntity r where reservation.id=:reservationId "
				+ "[and r.commodity.name like :name]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("name", StringUtils.isBlank(name) ? "" : "%"+name+"%");
		qm.addQueryParamer("reservationId", reservationId);
		return getPagedList(pagedList,qm);
	}
	/**
	 * True when no other reservation has this ename. The id clause leaves out the record being
	 * edited, and the count is read from the first row's string form.
	 */
	public boolean checkReservationUnique(String ename, String id)
			throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_Reservation where id in ( select id from WP_Reservation where ename = :ename [and id <> :id])");
		qm.addQueryParamer("ename",ename);
		qm.addQueryParamer("id",id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same uniqueness check, on the userName column.
	 */
	public boolean checkReservationUserNameUnique(String userName, String id)
			throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_Reservation where id in ( select id from WP_Reservation where userName = :userName [and id <> :id])");
		qm.addQueryParamer("userName",userName);
		qm.addQueryParamer("id",id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}
	public WpReservationEntity getReservationById(String id) {
		return getHibernateTemplate().get(WpReservationEntity.class, id);
	}
	
	public WpReservationCustomerEntity getReservationCustomerById(String id) {
		return getHibernateTemplate().get(WpReservationCustomerEntity.class, id);
	}
	
	public void deleteReservationById(String id) {
		executeHql(" delete from WpReservationEntity where id = ? ", id);
	}
	
	public void deleteReservationCustomerById(String id) {
		executeHql(" delete from WpReservationCustomerEntity where id = ? ", id);
	}

	/**
	 * Builds one placeholder per id, so two ids give ?,? once the leading comma is removed. Only
	 * rows in WP_Reservation are deleted by this statement.
	 */
	public void deleteReservationByIds(List<String> ids){
		if(ids!=null && ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql("delete from WP_Reservation where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	/**
	 * The query binds commodityId first and reservationId second, the reverse of the parameter
	 * order. Returns the first link found, or null when the pair is not linked.
	 */
	public WpReservationCommodityEntity getReservationCommodity(String reservationId, String commodityId) {
		List<WpReservationCommodityEntity> list=queryHql("from WpReservationCommodityEntity r where r.commodity.id=? and r.reservation.id=?", commodityId,reservationId);
		if(list.size()>0){
			return list.get(0);
		} else{
			return null;
		}
	}
	/**
	 * Deletes link rows by their own ids, not by commodity or reservation id; a null or empty list
	 * does nothing.
	 */
	public void deleteReservationCommodityByIds(List<String> ids){
		if(ids!=null && ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql("delete from WP_Reservation_COMMODITY where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	/**
	 * Returns the linked commodity entities themselves, not the link rows.
	 */
	public List loadCommodity(String reservationId){
		return queryHql("select r.commodity from WpReservationCommodityEntity r where r.reservation.id=?", reservationId);
	}
	/**
	 * Joins each linked commodity to its content rows through the commodity id. The result is
	 * limited to a reservation that also has the given ecode, so a mismatched ecode yields an
	 * empty list.
	 */
	public List loadCommodityContentByReservationId(String ecode, String reservationId) {
		return queryHql("select c from WpReservationCommodityEntity t,WpCommodityContentEntity c where t.commodity.id=c.commodityInfo.id "
				+ "and t.reservation.ecode=? and t.reservation.id=?", ecode, reservationId);
	}

	/**
	 * Returns one customer's sign-up rows across reservations with the given ecode; customerId is
	 * bound first to match the placeholder order.
	 */
	public List loadReservation(String ecode, String customerId) {
		return queryHql("from WpReservationCustomerEntity t where t.customer.id=? and t.reservation.ecode=?", customerId,ecode);
	}
}
