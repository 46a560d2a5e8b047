/*
 * Looks up login-related rows: the open-id record for an open id, a seller by user name or id plus
 * password, a parent account by user name plus password, and a seller by user name alone. Each
 * runs a positional HQL query through queryHql and returns the first row, or null when there is
 * none. The WpSeller type on the class does not limit which entities these queries name.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEntity;
import com.pelronex.subsystem.points.model.WpOpenIdNavSellerEntity;
import com.pelronex.subsystem.points.model.WpSeller;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * 
 *@ClassName UserCenterDao 
 *@Description open id、user name工具类  
 */
@Repository
public class UserCenterDao extends HibernateBaseQueryDAOImpl<WpSeller>{

	private static final Logger log	= LoggerFactory.getLogger(UserCenterDao.class);
	/**
	 * 根据openId查询临时表open id
	 *@param openId
	 *@return
	 *
	 */
	public WpOpenIdNavSellerEntity getOpenIdNavSellerByOpenId(String openId){
		// An empty or null list yields null rather than an exception.
		List<WpOpenIdNavSellerEntity> list=this.queryHql("from  WpOpenIdNavSellerEntity o where o.openId=?",openId);
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}

	/**
	 * 根据用户名和密码 查询商家
	 *@param userName
	 *@param password
	 *@return
	 *
	 */
	public WpSeller getUser(String userName,String password){
    	// userName is bound twice so one value can match either the userName or the id column. For
    	// example, "s01" finds a seller whose user name is s01 or whose id is s01, provided the
    	// password also matches.
    	String hql = "from WpSeller where (userName=? or id =? )and password = ? ";
    	
    	List<WpSeller> users = this.queryHql(hql, new Object[] {userName,userName,password});
    	
    	if(users.size() == 0) {
    		return null;
    	}
    	return users.get(0);
    }

	/**
	 * 根据用户名和密码 查询父账号
	 *@param userName
	 *@param password
	 *@return
	 *
	 */
	public WpParentSellerEntity getParentUser(String userName, String password){
		// Unlike the seller lookup, only the userName column is matched here, not id.
		String hql = "from WpParentSellerEntity where userName=? and password = ? ";

		List<WpParentSellerEntity> users = this.queryHql(hql, new Object[] {userName,password});

		if(users.size() == 0) {
			return null;
		}
		return users.get(0);
	}
	/**
	 * 根据用户名 查询商家
	 *@param mobile 用户名
	 *@return user 
	 *
	 */
    public WpSeller getUser(String mobile){
    	// Only userName is checked, with no password. The mobile argument is bound to the userName
    	// column.
    	String hql = "from WpSeller where userName=?";
    	
    	List<WpSeller> users = this.queryHql(hql,  mobile);
    	
    	if(users.size() == 0) {
    		return null;
    	}
    	return users.get(0);
    }

}
