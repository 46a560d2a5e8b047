/*
 * Looks up pay-channel records with HQL, returning either all of them or the first one that
 * matches a channel id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpActivationInfoEntity;
import com.pelronex.subsystem.points.model.WpPayChannelInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ChannelInfoDao extends HibernateBaseQueryDAOImpl<WpActivationInfoEntity> {
	
	public List getChannelInfo(){
		StringBuffer sql = new StringBuffer();
		sql.append(" from WpPayChannelInfoEntity ");
		
		return queryHql(sql.toString(), null);
	}
	
	public WpPayChannelInfoEntity getChannerInfoById(String channel){
		List<WpPayChannelInfoEntity> list = this.queryHql(" from WpPayChannelInfoEntity p where p.channelId = ?", new Object[]{channel});
		// Returns null when no row matches; when several match, only the first in query order is
		// kept.
		return list.size()>0?list.get(0):null;
	}
	
}
