/*
 * Maintains a per-seller tree of area rows in wp_parent_seller_erea, where each row may point to a
 * parent row through parent_id. Counting and deleting use native SQL. Listing returns either the
 * children of a node or the top-level nodes, in sequence order. A paged search takes optional
 * filters, and a check keeps each city name unique within one seller.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpParentSellerEreaEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ParentSellerEreaDao extends HibernateBaseQueryDAOImpl {

    public WpParentSellerEreaEntity getParentSellerEreaById(String cityId) {
        WpParentSellerEreaEntity ret = getHibernateTemplate().get(WpParentSellerEreaEntity.class, cityId);
        return ret;
    }

    /**
     * Counts only direct children, meaning rows of this seller whose parent_id equals cityId;
     * deeper descendants are not included.
     */
    public int countSubErea(String parentSellerId, String cityId) {
        int count = this.querySqlSingleIntValue("select count(r.city_id) from wp_parent_seller_erea r where r.parent_seller_id=? and r.parent_id=?", parentSellerId, cityId);
        return count;
    }

    public void deleteErea(String parentSellerId, String cityId) {
        // Deletes just the one row; rows whose parent_id points to it are not touched by this
        // statement.
        this.executeSql("DELETE from wp_parent_seller_erea where parent_seller_id=? and city_id=? ", parentSellerId, cityId);
    }

    public PagedList loadParentSellerEreaList(PagedList pagedList, String parentSellerId, String cityId, String parentId, String cityName) {

        // The bracketed clauses are template sections handled by QueryModel from the named
        // parameters. The count query repeats the same filters so that the total agrees with the
        // listed rows.
        String queryHql = "from WpParentSellerEreaEntity r where r.parentSellerId =:parentSellerId [ and r.cityId=:cityId ] [ and r.parentId=:parentId ] [ and r.cityName like:cityName ] ";
        String countHql = "select count(r) from WpParentSellerEreaEntity r where r.parentSellerId=:parentSellerId [ and r.cityId=:cityId ] [ and r.parentId=:parentId ] [ and r.cityName like:cityName ]  ";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);

        qm.addQueryParamer("parentSellerId", parentSellerId);
        qm.addQueryParamer("cityId", cityId);
        qm.addQueryParamer("parentId", parentId);
        // A name becomes a contains-match, so "Lin" turns into "%Lin%". A blank name is passed as
        // an empty string rather than as a pattern.
        qm.addQueryParamer("cityName", StringUtils.isBlank(cityName) ? "" : "%" + cityName + "%");

        return this.getPagedList(pagedList, qm);
    }

    public List loadCityByParentId(String parentSellerId, String parentId) {
        List rst = null;
        // A blank parentId selects the top-level rows, which have a null parent. A comparison like
        // "parentId = ?" against null would match nothing.
        if (StringUtils.isNotBlank(parentId)) {
            rst = queryHql(" from WpParentSellerEreaEntity t where t.parentSellerId=? and t.parentId=? order by t.sequence ", parentSellerId, parentId);
        } else {
            rst = queryHql(" from WpParentSellerEreaEntity t where t.parentSellerId=? and t.parentId is null order by t.sequence ", parentSellerId);
        }

        return rst;
    }

    /**
     * Returns true when no row of this seller has the same name. Passing the row's own cityId
     * excludes that row, so an edit that keeps the same name still counts as unique.
     */
    public boolean checkCityNameUnique(String parentSellerId, String cityName, String cityId) {
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setNativeSql(true);
        qm.setQuerySql("select r.city_ID from wp_parent_seller_erea r where [r.parent_seller_id=:parentSellerId] [and r.city_name =:cityName] [and r.city_Id <> :cityId]");
        qm.addQueryParamer("parentSellerId", parentSellerId);
        qm.addQueryParamer("cityName", cityName);
        qm.addQueryParamer("cityId", cityId);
        int count = this.getList(qm).size();
        if (count == 0) {
            return true;
        } else {
            return false;
        }
    }

}
