/*
 * Hibernate lookups for WeChat menu entries, scoped by the ecode value, that return menu levels in
 * display order and single entries by id or resource code.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WxMenuInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 *  菜单设置
 *
 */
@Repository
public class WxMenuInfoDao  extends HibernateBaseQueryDAOImpl<WxMenuInfoEntity> {

    /**
     * A null or empty parentId selects top-level entries with no parent menu, otherwise the
     * children of that parent; both are sorted by sequence, then id.
     */
    public List loadMenuInfoByParentId(String ecode, String parentId){
        if(parentId == null || "".equals(parentId)){
            return queryHql(" from WxMenuInfoEntity t where t.ecode=? and t.menuInfo.id is null order by sequence,id", new Object[]{ecode});
        }else{
            return queryHql(" from WxMenuInfoEntity t where t.ecode=? and t.menuInfo.id=? order by sequence,id", new Object[]{ecode,parentId});
        }
    }

    public WxMenuInfoEntity getMenuInfoById(String ecode,String id) {
        List<WxMenuInfoEntity> list = queryHql("from WxMenuInfoEntity t where t.ecode=? and id=?", new Object[]{ecode,id});
        // An empty or null result gives null rather than an exception.
        if (list == null || list.size() <= 0) return null;
        return list.get(0);

    }

    public WxMenuInfoEntity getMenuInfoByCode(String code) {
        // Unlike the other queries this is not filtered by ecode, so with duplicates only the
        // first row is returned.
        List<WxMenuInfoEntity> list = queryHql("from WxMenuInfoEntity t where t.resCode=?", new Object[]{code});
        if (list == null || list.size() <= 0) return null;
        return list.get(0);

    }

}
