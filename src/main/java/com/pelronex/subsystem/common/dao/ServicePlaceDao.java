/*
 * Manages a seller's service places, which are soft-deleted: a delete sets status '9' and stamps
 * last_update_time. The list and check queries skip status '9', and IFNULL counts a null status as
 * '0', so rows with no status stay visible. checkServicePlaceUnique returns true when no live
 * place of the seller has the name. checkPlaceIsExist returns true when another live place has the
 * same name and type name.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpServicePlaceEntity;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unchecked")
public class ServicePlaceDao extends HibernateBaseQueryDAOImpl<WpServicePlaceEntity> {

	public List<WpServicePlaceEntity> loadAllServicePlace(String sellerId) {
		String queryHql = "from WpServicePlaceEntity r where r.sellerId=? and IFNULL(r.status,'0')<>'9' order by r.sequence asc";
		return this.queryHql(queryHql, sellerId);
	}

	public PagedList loadServicePlaces(PagedList pagedList, String sellerId, String name, String servicePlaceTypeId) throws Exception {
		String queryHql = "from WpServicePlaceEntity r where  r.sellerId=:sellerId [and r.placeName like :name]  [and r.typeId = :servicePlaceTypeId] and IFNULL(r.status,'0')<>'9' order by r.sequence ";
		String countHql = "select count(r) from WpServicePlaceEntity r where r.sellerId=:sellerId [and r.placeName like :name] [and r.typeId = :servicePlaceTypeId] and IFNULL(r.status,'0')<>'9' ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// The name is wrapped for a substring match, so "tea" becomes "%tea%". A null name is
		// bound as an empty string.
		qm.addQueryParamer("name", name == null ? "" : new StringBuilder("%").append(name).append("%").toString());
		qm.addQueryParamer("servicePlaceTypeId", servicePlaceTypeId);

		return getPagedList(pagedList, qm);
	}

	public boolean checkServicePlaceUnique(String sellerId, String name, String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The optional id clause leaves out the record being edited, so it is not counted against
		// itself.
		qm.setQuerySql("select count(*) " + " from WP_SERVICE_PLACE where id in ( select id from WP_SERVICE_PLACE where seller_id=:sellerId and name = :name and IFNULL(status,'0')<>'9' [and id <> :id] )");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", name);
		qm.addQueryParamer("id", id);
		// The count comes back as the first row of the list and is parsed through toString.
		int count = Integer.valueOf((getList(qm)).get(0).toString());
		// Zero matching rows means the name is free, so the method returns true.
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	public WpServicePlaceEntity getServicePlaceById(String id) {
		return this.getHibernateTemplate().get(WpServicePlaceEntity.class, id);
	}

	public void deleteServicePlaceById(String id) {

		// The timestamp has second precision and is written into the SQL text as a literal.
		String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");

		// Rows whose seller_id equals the fixed literal are left unchanged.
		executeSql(new StringBuilder("update wp_service_place set status = '9', last_update_time='").append(date).append("' where id =? and seller_id!='S161119160826711646557'  ").toString(), new Object[] { id });
	}

	public void deleteServicePlaceByIds(List<String> ids) {

		// For a null or empty list nothing runs, so no SQL with an empty in () is built.
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : ids) {
				// Adds one placeholder per id, each with a leading comma.
				sb.append(",?");
			}
			// Removes the first comma, so three ids give "?,?,?".
			sb.deleteCharAt(0);

			String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");

			// ids.toArray supplies the values in the same order as the placeholders.
			executeSql(new StringBuilder("update wp_service_place set status = '9', last_update_time='").append(date).append("' where seller_id!='S161119160826711646557' and id in (").append(sb.toString()).append(")").toString(), ids.toArray());
		}
	}

	public boolean checkPlaceIsExist(String placeName, String placeType, String sellerId, String id) {
		// The four positional parameters are set below in this order, and the count comes back as
		// a Long.
		String sql = "select count(*) from WpServicePlaceEntity p where p.placeName = ? and p.typeName = ? and p.sellerId = ? and p.id <> ? and IFNULL(p.status,'0')<>'9' ";
		Query query = this.getSession().createQuery(sql);
		query.setString(0, placeName);
		query.setString(1, placeType);
		query.setString(2, sellerId);
		query.setString(3, id);
		// Any match means a duplicate exists, so the method returns true.
		if ((Long) query.uniqueResult() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 将商户下处于原状态的服务点更新为目标状态
	 * @param sellerId 商户ID
	 * @param status 目标状态
	 * @param oldStatus 过滤原状态
	 * @return 是否更新成功
	 */
	public boolean updatePlaceStatus(String sellerId, String status, String oldStatus){
		try{
			// Any exception is swallowed and turned into false. True is returned even when no row
			// had oldStatus.
			this.executeSql("update WP_SERVICE_PLACE set status = ? "
					+ "where seller_id = ? and status = ? ", new Object[]{status, sellerId, oldStatus});
			return true;
		}catch(Exception e){
			return false;
		}
	}
}
