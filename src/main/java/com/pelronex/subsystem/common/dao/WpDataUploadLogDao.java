/*
 * Saves upload log entries and later records whether each one succeeded, by updating its isSuccess
 * flag by id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.bus.model.WpDataUploadLog;

import org.springframework.stereotype.Repository;

@Repository
public class WpDataUploadLogDao extends HibernateBaseQueryDAOImpl<WpDataUploadLog>{
	
	public void save(WpDataUploadLog WpDataUploadLog){
		saveEntity(WpDataUploadLog);
	}
	
	public void update(String id,int isSuccess){
		// The parameters bind in placeholder order, the flag first and then the id.
		executeHql("update WpDataUploadLog set isSuccess=? where id=?", new Object[]{isSuccess,id});
	}

}
