/*
 * Looks up a seller's authorized Meituan user mapping for one business id and returns either the
 * token alone or the whole mapping. Both methods run the same query, take the first row and return
 * null when no row matches.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiUserMapping;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class MeituanUserMappingDao extends  HibernateBaseQueryDAOImpl{
		private static final Logger log = LoggerFactory.getLogger(MeituanUserMappingDao.class);
		/**
		 * When several rows match, the first row the query returns supplies the token, and the log
		 * line never prints the token value.
		 */
		public String getTokenBySellerId(String sellerId,String bussinessId){
			List<WpSellerWaimaiUserMapping> list =  queryHql("from WpSellerWaimaiUserMapping where sellerId=? and businessId=? and status=?", new Object[]{sellerId,bussinessId,"1"});//1表示授权成功
			if(list!=null && list.size()>0 && list.get(0)!=null){
				log.info("token====[loaded]");
				return list.get(0).getAppAuthToken();
			}
			return null;
		}
		
		/**
		 * Returns the same first matching row whose token getTokenBySellerId reads, for callers
		 * that need more than the token.
		 */
		public WpSellerWaimaiUserMapping getSellerMeituanUserMappingSellerId(String sellerId,String bussinessId) {
			List<WpSellerWaimaiUserMapping> list = queryHql(
					"from WpSellerWaimaiUserMapping where sellerId=? and businessId=? and status=?",
					new Object[] { sellerId, bussinessId, "1" });// 1表示授权成功
			if (list != null && list.size() > 0 && list.get(0) != null) {
				return list.get(0);
			}
			return null;
		}

}
