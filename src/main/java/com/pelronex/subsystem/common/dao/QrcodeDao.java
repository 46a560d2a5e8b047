/*
 * Stores and pages QR code records. It provides lookup and delete by id, a native-SQL delete for a
 * list of ids, and a paged list optionally filtered by a name substring, newest first. The paged
 * query follows the same QueryModel pattern as the other DAOs, with a count query that shares its
 * where clause.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.systemmanage.model.SysQrcodeEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class QrcodeDao extends HibernateBaseQueryDAOImpl<SysQrcodeEntity> {

    @SuppressWarnings("unchecked")
    public SysQrcodeEntity getQrcodeById(String id) {
        return (SysQrcodeEntity) this.getHibernateTemplate().get(SysQrcodeEntity.class, id);
    }

    @SuppressWarnings("unchecked")
    public void deleteQrcodeById(String id) {
        String hql = "delete from SysQrcodeEntity where id = ? ";
        this.executeHql(hql, new Object[]{id});
    }

    /**
     * Does nothing for a null or empty list. This also keeps deleteCharAt(0) from running on an
     * empty buffer.
     */
    public void deleteQrcodeByIds(List<String> ids) {
        if (ids != null && ids.size() > 0) {
            // one bound placeholder per id
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < ids.size(); i++) {
                sb.append(",?");
            }
            // Removes the leading comma, so three ids give '?,?,?'.
            sb.deleteCharAt(0);
            String sql = "delete from sys_qrcode where id in (" + sb.toString() + ")";
            // The ids are bound to the placeholders in list order.
            executeSql(sql, ids.toArray());
        }
    }

    /**
     * 获取二维码信息
     *
     * @param pagedList
     * @param name
     * @return
     * @throws Exception 
     */
    public PagedList loadQrcodes(PagedList pagedList, String name) throws Exception {
        // The 1=1 lets the optional bracketed name clause begin with 'and'.
        String queryHql = "from SysQrcodeEntity r where  1=1 [and r.name like :name]";
        String countHql = "select count(r) from SysQrcodeEntity r where 1=1 [and r.name like :name] ";
        // The ordering is appended only to the row query, because the count query needs none.
        queryHql += " order by r.createDate desc";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        // A non-blank name is wrapped as '%name%' for a contains match, so 'shop' becomes
        // '%shop%'. A blank or null name becomes an empty string.
        qm.addQueryParamer("name", StringUtils.isBlank(name)?"":new StringBuilder("%").append(name).append("%").toString());
        return this.getPagedList(pagedList, qm);
    }

}
