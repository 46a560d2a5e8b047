/*
 * Gets the next value of a named database sequence by running a native nextVAL select and reading
 * the single int it returns.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;

import org.springframework.stereotype.Repository;

@Repository
public class SequenceDao extends HibernateBaseQueryDAOImpl {

	/**
	 * 根据序列名称，获取序列的下一个值
	 * @param seqName 序列名称
	 * @return 序列的下一个值
	 */
	public int getNextVal(String seqName){
		// seqName is placed into the SQL text as given, not bound as a parameter.
		String sql = "SELECT nextVAL(" + seqName + ") ";
		int seqValue = querySqlSingleIntValue(sql);
		return seqValue;
	}
}
