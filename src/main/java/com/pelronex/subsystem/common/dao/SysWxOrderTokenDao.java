/*
 * Fetches the stored order token record, returning the first row of its table or null when there
 * is none; no ordering picks among several rows.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.SysWxOrderTokenEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SysWxOrderTokenDao extends
		HibernateBaseQueryDAOImpl<SysWxOrderTokenEntity> {

	public SysWxOrderTokenEntity getWxToken() {
		List<SysWxOrderTokenEntity> list = queryHql("from SysWxOrderTokenEntity");
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
