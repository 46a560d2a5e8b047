/*
 * Reads and removes per-seller type records. It can fetch one record by id, list all of a seller's
 * types in sequence order, page through them with an optional name filter, and delete a record by
 * id with a bulk HQL statement.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpParentSellerTypeEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ParentSellerTypeDao extends HibernateBaseQueryDAOImpl {

    public WpParentSellerTypeEntity getParentSellerTypeById(String id) {
        WpParentSellerTypeEntity ret = getHibernateTemplate().get(WpParentSellerTypeEntity.class, id);
        return ret;
    }

    public boolean deleteType(String id) {
        // The bulk delete runs straight against the database. The method returns true whether or
        // not a row matched the id.
        executeHql("delete from WpParentSellerTypeEntity where id = ?", id);
        return true;
    }
    public PagedList loadParentSellerTypeList(PagedList pagedList, String parentSellerId, String typeName) {

        // Results are listed in ascending sequence order. The count query leaves the ordering out
        // because it yields a single number.
        String queryHql = "from WpParentSellerTypeEntity r where r.parentSellerId =:parentSellerId [ and r.typeName like:typeName ] order by r.sequence asc ";
        String countHql = "select count(r) from WpParentSellerTypeEntity r where r.parentSellerId=:parentSellerId [ and r.typeName like:typeName ] ";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);

        qm.addQueryParamer("parentSellerId", parentSellerId);
        // The type name becomes a contains pattern, so "gold" turns into "%gold%". Blank input is
        // passed as an empty string.
        qm.addQueryParamer("typeName", StringUtils.isBlank(typeName) ? "" : "%" + typeName + "%");

        return this.getPagedList(pagedList, qm);
    }

    public List<WpParentSellerTypeEntity> loadAllParentSellerType(String parentSellerId) {
        return this.queryHql("from WpParentSellerTypeEntity t where t.parentSellerId=? order by t.sequence asc", parentSellerId);
    }

}
