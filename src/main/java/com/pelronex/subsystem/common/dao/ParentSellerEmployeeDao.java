/*
 * Looks up parent-seller employee records in one of two ways: by primary key, or by a seller user
 * name, work id and password that must all match. Both lookups return null when nothing is found.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEmployeeEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ParentSellerEmployeeDao extends HibernateBaseQueryDAOImpl<WpParentSellerEmployeeEntity> {

    public WpParentSellerEmployeeEntity getParentSellerEmployeeById(String id) {
        WpParentSellerEmployeeEntity ret = getHibernateTemplate().get(WpParentSellerEmployeeEntity.class, id);
        return ret;
    }

    /**
     * If several rows match, the first one in the list is returned; the query has no ordering. An
     * empty result gives null.
     */
    public WpParentSellerEmployeeEntity getParentSellerEmployee(String parentSellerUserName, String workId, String password) {
        String hql = "from WpParentSellerEmployeeEntity where parentSellerUserName=? and workId=? and password = ? ";
        List<WpParentSellerEmployeeEntity> users = this.queryHql(hql, parentSellerUserName, workId, password);
        if (users.size() == 0) return null;
        else return users.get(0);
    }
}
