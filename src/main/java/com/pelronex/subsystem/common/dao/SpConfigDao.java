/*
 * Reads quota configuration rows: all at once, paged by id, by id, or as the tier that a quota
 * value falls into.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSpConfigEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SpConfigDao extends HibernateBaseQueryDAOImpl<WpSpConfigEntity> {

	@SuppressWarnings("rawtypes")
	public List loadSpConfig() {
		return this.queryHql("from WpSpConfigEntity");
	}

	public PagedList loadSpConfigs(final PagedList pagedList) throws Exception {
		final String queryHql = "from WpSpConfigEntity r  order by r.id";
		final String countHql = "select count(r) from WpSpConfigEntity r";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		return getPagedList(pagedList, qm);
	}

	public WpSpConfigEntity getSpConfigById(final String id) {
		return super.getHibernateTemplate().get(WpSpConfigEntity.class, id);
	}

	public WpSpConfigEntity getSpConfigByQuota(double quota) {
		// Native SQL picks the row with the largest QUOTA not above the given value. With quotas
		// 100, 500 and 1000, a quota of 600 selects the 500 row.
		final String sql = "select t.id\n"
				+ "          from WP_SP_CONFIG t\n"
				+ "         where t.QUOTA <= ?\n"
				+ "         order by t.QUOTA desc limit 1";
		String id = (String) querySqlSingleValue(sql, quota);
		// Only the id comes back from SQL; a null or blank id means no row has QUOTA at or below
		// the value, so null is returned.
		if (StringUtils.isNotBlank(id)) {
			return getSpConfigById(id);
		}
		return null;
	}

}
