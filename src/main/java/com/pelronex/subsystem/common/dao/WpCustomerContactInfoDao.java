/*
 * Reads, saves, lists and deletes a customer's saved contacts through the base Hibernate helpers.
 * Contacts are listed by openId, and each is fetched or deleted by its primary key.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpCustomerContactInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 客户常用联系人信息表dao
 */
@Repository
public class WpCustomerContactInfoDao extends HibernateBaseQueryDAOImpl<WpCustomerContactInfoEntity> {

	
	
	public WpCustomerContactInfoEntity getCustomerContactInfoById(String id) {
		return getHibernateTemplate().get(WpCustomerContactInfoEntity.class, id);
	}
	
	
	public void saveCustomerContactInfo(WpCustomerContactInfoEntity wpCustomerContactInfoEntity){
		getHibernateTemplate().save(wpCustomerContactInfoEntity);
	}
	
	
	
	@SuppressWarnings("rawtypes")
	public List loadCustomerContactInfoByOpenId(String openId){
		// This returns every contact with the given openId, in no defined order.
		String queryHql = "from WpCustomerContactInfoEntity r where r.openId=? ";
		return queryHql(queryHql,new Object[]{openId});
	}
	
	public void deleteCustomerContactInfoById(String id){
		// This is a bulk HQL delete by id, so no entity is loaded before the row is removed.
		String queryHql = "delete from WpCustomerContactInfoEntity  where id = ? ";
		executeHql(queryHql,new Object[]{id});
	}

}
