/*
 * Reads the system configuration record, returning the first row the HQL yields or null when the
 * table is empty; no ordering picks among several rows.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.model.SysConfigEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SysConfigDao extends HibernateBaseQueryDAOImpl<SysConfigEntity>{

	public SysConfigEntity getSysConfig(){
		List<SysConfigEntity> list =  queryHql("from SysConfigEntity");
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
}
