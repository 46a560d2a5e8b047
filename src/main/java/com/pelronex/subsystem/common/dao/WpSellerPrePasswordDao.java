/*
 * Spring repository that looks up WpSellerPrePasswordEntity rows by primary key, built on the
 * generic Hibernate query DAO base class.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpSellerPrePasswordEntity;

import org.springframework.stereotype.Repository;

@Repository
public class WpSellerPrePasswordDao extends HibernateBaseQueryDAOImpl<WpSellerPrePasswordEntity> {

	/**
	 * HibernateTemplate.get returns null when no row has this id.
	 */
	public WpSellerPrePasswordEntity getWpSellerPrePasswordById(String id) {
		return getHibernateTemplate().get(WpSellerPrePasswordEntity.class, id);
	}
}
