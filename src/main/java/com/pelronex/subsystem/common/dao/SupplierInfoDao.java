/*
 * Reads and soft-deletes supplier records for a seller, using HQL, native SQL and the paged query
 * model of the base DAO. Status works as a lifecycle flag: the delete methods set it to '1', and
 * most queries treat a null status as '0' through COALESCE. Active listings and the uniqueness
 * check keep only status '0', while the seller lookups drop both '1' and '9'. Paged searches build
 * a QueryModel that holds a list statement and a count statement sharing the same named
 * parameters, then pass it to getPagedList.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.points.model.WpSupplierInfoEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SupplierInfoDao extends
		HibernateBaseQueryDAOImpl<WpSupplierInfoEntity> {

	@SuppressWarnings("rawtypes")
	public List loadSupplierInfo() {
		// Returns every supplier row, whatever its seller or status.
		return this.queryHql(" from WpSupplierInfoEntity");
	}

	@SuppressWarnings("rawtypes")
	public List loadSupplierInfo(final String sellerId) {
		// COALESCE makes a null status count as '0', so those rows are kept, while rows
		// soft-deleted to '1' are filtered out.
		return this
				.queryHql(
						"from WpSupplierInfoEntity r where r.sellerId=? and COALESCE(r.status,'0') not in ('1','9')",
						sellerId);
	}

	public PagedList loadSupplierInfos(final PagedList pagedList,
			final String sellerId, final String name, final String encode)
			throws Exception {
		final String queryHql = "from WpSupplierInfoEntity r where r.sellerId=:sellerId and COALESCE(r.status,'0')='0' [and r.name like :name]";
		final String countHql = "select count(r) from WpSupplierInfoEntity r where r.sellerId=:sellerId and COALESCE(r.status,'0')='0' [and r.name like :name]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// A blank name is sent as an empty string. Any other name is wrapped for a contains match,
		// so "steel" becomes "%steel%".
		qm.addQueryParamer("name", StringUtils.isBlank(name) ? "" : "%" + name + "%");
		return getPagedList(pagedList, qm);
	}

	public boolean checkSupplierInfoUnique(final String sellerId,
			final String name, final String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Counts active rows for the seller that have the same name. Passing the record's own id
		// lets an edit avoid matching itself.
		qm.setQuerySql("select count(*)  from WP_SUPPLIER_INFO where id in ( select id from WP_SUPPLIER_INFO where seller_Id = :sellerId and name = :name [and id <> :id]  and COALESCE(status,'0')='0')");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", name);
		qm.addQueryParamer("id", id);
		@SuppressWarnings("rawtypes")
		List lst = getList(qm);
		int count = Integer.valueOf(lst.get(0).toString());
		// Zero matches means the name is free, so the method returns true. One or more matches
		// returns false.
		if (count == 0) {
			return true;
		}
		return false;
	}

	public WpSupplierInfoEntity getSupplierInfoById(final String id) {
		return super.getHibernateTemplate().get(WpSupplierInfoEntity.class, id);
	}

	public List<WpSupplierInfoEntity> getSupplierInfoBySellerId(
			final String sellerId) {
		@SuppressWarnings("unchecked")
		List<WpSupplierInfoEntity> list = (List<WpSupplierInfoEntity>) this
				.queryHql(
						"from WpSupplierInfoEntity r where r.sellerId=? and COALESCE(r.status,'0') not in ('1','9')",
						sellerId);
		return list;
	}

	public void deleteSupplierInfoById(final String id) {
		// The row stays in the table but gets status '1', which hides it from the listing queries
		// in this class.
		this.executeHql(
				" update WpSupplierInfoEntity t set t.status=? where t.id = ? ",
				"1", id);
	}

	public void deleteSupplierInfoByIds(final String ids) {
		executeSql("update WP_SUPPLIER_INFO set status='1' where id = ? ", ids);
	}

	public PagedList loadAllSupplierListByType(PagedList pagedList,
			String sellerId, String cond) {
		String condSql = "";
		if (!StringUtil.isEmpty(cond))
			condSql = "and name like :cond";
		// This query has no COALESCE, so rows with a null status fail the SQL comparison and are
		// left out, unlike in the other listings.
		String queryHql = "from WpSupplierInfoEntity r where r.sellerId=:sellerId and STATUS<>'1' [and name like :cond] ";
		String countHql = "select count(r) from WpSupplierInfoEntity r where r.sellerId=:sellerId and STATUS<>'1' [and name like :cond] ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("cond", cond == null || "".equals(cond) ? "" : "%"
				+ cond + "%");
		return getPagedList(pagedList, qm);
	}
	
	public List<WpSupplierInfoEntity> loadAllSonSupplierList(String sellerId) {
		// Matches only child suppliers. As at the paged listing, rows with a null status do not
		// match the STATUS test.
		String queryHql = "from WpSupplierInfoEntity r where r.sellerId=? and parentSupplierId is not null and STATUS <> '1' ";
		return queryHql(queryHql ,sellerId);
	}
	
	public String createSupplierId(){
		String singleNo = "Si" + SysConstants.GETID_SDF.format(new Date());
	    // The id is "Si", then the formatted current time, then a random number appended without
	    // padding, so the id's length can vary.
	    return singleNo + SysConstants.GETID_RANDOM.nextInt(99999999);
	}
}
