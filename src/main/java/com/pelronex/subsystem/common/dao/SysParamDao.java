/*
 * Looks up one active system parameter by its numbers code.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.model.SysParamEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SysParamDao extends HibernateBaseQueryDAOImpl<SysParamEntity> {

	public SysParamEntity getSysParamByNumbers(String numbers) {
		// Blank or null input returns null without querying.
		if (StringUtils.isBlank(numbers)) {
			return null;
		}
		// Only rows with delFlag and status both '0' match; if several share the code, the first
		// is returned.
		String hqlStr = "from SysParamEntity t where t.delFlag='0' and t.status='0' and t.numbers=? " ;
		@SuppressWarnings("unchecked")
		List<SysParamEntity> list = (List<SysParamEntity>) queryHql(hqlStr, numbers);
		if (list != null && list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
}
