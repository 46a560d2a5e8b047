/*
 * Stores and loads WpCodeEntity records through the Hibernate template inherited from the generic
 * query DAO.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.model.WpCodeEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class WpCodeDao extends HibernateBaseQueryDAOImpl<WpCodeEntity> {
    private static final Logger log = LoggerFactory
            .getLogger(WpCodeDao.class);

    /**
     * Looks up by primary key; HibernateTemplate.get returns null when no row matches.
     */
    public WpCodeEntity getWpCodeById(String id){
        return this.getHibernateTemplate().get(WpCodeEntity.class,id);
    }

    /**
     * Save persists the entity as a new instance.
     */
    public void saveWpCode(WpCodeEntity appCodeEntity){
        this.getHibernateTemplate().save(appCodeEntity);
    }

}
