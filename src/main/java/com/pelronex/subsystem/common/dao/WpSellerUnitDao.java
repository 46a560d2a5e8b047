/*
 * Looks up measurement-unit records by exact unit name.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerUnitEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 *  计量单位
 *
 */
@Repository
public class WpSellerUnitDao  extends HibernateBaseQueryDAOImpl<WpSellerUnitEntity> {

    /**
     * Returns every unit whose name equals unitName; an empty list means no unit with that name
     * exists yet.
     */
    public List count(String unitName){
        List<WpCommodityInfoEntity> list = queryHql("from WpSellerUnitEntity t where t.unitName=?  ", new Object[]{unitName});
        return list;
    }

}
