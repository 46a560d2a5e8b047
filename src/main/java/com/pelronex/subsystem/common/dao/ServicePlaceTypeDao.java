/*
 * Reads and soft-deletes service place types for one seller. Status '9' marks a deleted row. The
 * delete methods write that status with a formatted timestamp, and every read here leaves those
 * rows out. IFNULL makes a null status count as live. Besides listing in plain and paged forms
 * ordered by sequence, the class counts name clashes, counts live places of a type, and resolves
 * the type of a place through a join.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpServicePlaceTypeEntity;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ServicePlaceTypeDao extends
		HibernateBaseQueryDAOImpl<WpServicePlaceTypeEntity> {

	@SuppressWarnings("rawtypes")
	public List loadAllServicePlaceType(final String sellerId) {
		// Positional HQL that returns entities ordered by sequence, or an empty list when the
		// seller has none.
		return this
				.queryHql(
						"from WpServicePlaceTypeEntity t where t.sellerId=? and IFNULL(t.status,'0')<>'9' order by t.sequence ",
						sellerId);
	}

	public PagedList loadAllServicePlaceType(final PagedList pagedList,
			final String sellerId) {
		// The query and the count must share the same filter so the page total matches the rows;
		// both bind sellerId by name.
		final String queryHql = "from WpServicePlaceTypeEntity r where sellerId=:sellerId and IFNULL(r.status,'0')<>'9' order by r.sequence";
		final String countHql = "select count(r) from WpServicePlaceTypeEntity r where sellerId=:sellerId and IFNULL(r.status,'0')<>'9' ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		return getPagedList(pagedList, qm);
	}

	public boolean checkServicePlaceTypeUnique(final String sellerId,
			final String name, final String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Counts live rows with the same seller and name, leaving out the row whose id is given
		// through the bracketed template clause.
		qm.setQuerySql("select count(*) from WP_SERVICE_PLACE_TYPE where seller_Id=:sellerId and type_name = :typeName and IFNULL(status,'0')<>'9' [and id <> :id]");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("typeName", name);
		qm.addQueryParamer("id", id);
		@SuppressWarnings("rawtypes")
		List lst = getList(qm);
		int count = Integer.valueOf(lst.get(0).toString());
		// True means the name is free; any count above zero returns false.
		if (count == 0) {
			return true;
		}
		return false;
	}

	public WpServicePlaceTypeEntity getServicePlaceTypeById(final String id) {
		return super.getHibernateTemplate().get(WpServicePlaceTypeEntity.class,
				id);
	}

	public void deleteServicePlaceTypeById(final String id) {
		// The timestamp is formatted to the second and spliced into the SQL text; rows of the
		// fixed seller id in the WHERE clause are never changed.
		String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		executeSql("update wp_service_place_type set status = '9', last_update_time='"
				+ date
				+ "' where id = ? and seller_id != 'S161119160826711646557' ",
				id);
	}


	public void deleteServicePlaceTypeByIds(final List<String> ids) {
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			// Appends one placeholder per id, then the leading comma is dropped, so three ids give
			// "?,?,?". A null or empty list updates nothing.
			for (int i = 0; i < ids.size(); i++) {
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
			executeSql(
					"update wp_service_place_type set status = '9', last_update_time='"
							+ date
							+ "' where seller_id != 'S161119160826711646557' and id in ("
							+ sb.toString() + ")", ids.toArray());
		}
	}

	public int counPlace(final String sellerId, final String placeTypeId) {

		// Counts only live places whose TYPE_ID matches, scoped to the seller.
		final String querySql = "select count(r.id) from WP_SERVICE_PLACE r where r.seller_Id=? and r.TYPE_ID =? and IFNULL(r.status,'0')<>'9' ";
		return querySqlSingleIntValue(querySql, sellerId, placeTypeId);
	}

	@SuppressWarnings("unchecked")
	public WpServicePlaceTypeEntity getServicePlaceTypeByPlaceId(final String placeId){
		// Both the type and the place must be live; a deleted type or place gives null.
		String sql = " select t from WpServicePlaceTypeEntity t,WpServicePlaceEntity p where t.id=p.typeId and p.id=? and IFNULL(t.status,'0')<>'9' and IFNULL(p.status,'0')<>'9' " ;
		List<WpServicePlaceTypeEntity> rst= this.queryHql(sql, placeId);
		if(rst!=null && rst.size()>0){
			return rst.get(0);
		}
		return null;
	}
}
