/*
 * Reads and writes seller service records through Hibernate: lookups by id, an existence check for
 * id uniqueness, a paged filtered search and a status update. The lookup by id and type returns
 * only active records (status '1'), while getSellerServicerById and checkUniqueId ignore status.
 * Writes go either through saveOrUpdate on an entity or through a bulk HQL update by id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerServicerEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 商家群发服务配置
 *
 */
@Repository
public class WpSellerServiceDao extends HibernateBaseQueryDAOImpl {


    /**
     * 根据服务类型查询信息
     * @param id
     * @param lx
     * @return
     */
    public WpSellerServicerEntity getMenuInfoById(String id,String lx) {
        // A record counts only if it matches both id and service type and is active; if several
        // match, the first returned row wins.
        List<WpSellerServicerEntity> list = queryHql("from WpSellerServicerEntity t where id=? and serviceType=? and status='1' ", new Object[]{id,lx});
        // A null result and an empty result both map to null, so callers must handle a missing
        // record.
        if (list == null || list.size() <= 0) return null;
        return list.get(0);
    }


    public void save(WpSellerServicerEntity entity){
        // saveOrUpdate inserts when the entity is new and updates it otherwise, so one method
        // serves both create and edit.
        getHibernateTemplate().saveOrUpdate(entity);
    }

    public WpSellerServicerEntity getSellerServicerById(String id){
        return (WpSellerServicerEntity)getHibernateTemplate().get(WpSellerServicerEntity.class, id);
    }

    public PagedList loadSellerServicer(PagedList pagedList, WpSellerServicerEntity sellerservicer) throws Exception {
        // The count query repeats the same filters without the ordering, so the page total agrees
        // with the rows returned.
        String queryHql ="select r from WpSellerServicerEntity r  where  1=1 [ and r.id like :id ] [and r.servicePersonName like :servicePersonName]  [and r.serviceCompanyName like :serviceCompanyName] [and r.servicePersonTel like :servicePersonTel] [ and r.serviceType=:serviceType]  order by r.id desc ";
        String countHql ="select count(r) from WpSellerServicerEntity r  where  1=1 [ and r.id like :id ] [and r.servicePersonName like :servicePersonName]  [and r.serviceCompanyName like :serviceCompanyName] [and r.servicePersonTel like :servicePersonTel] [ and r.serviceType=:serviceType] ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);

        // Service type is bound as given, so it is an exact match; the text filters below are
        // wrapped in % for substring matching.
        qm.addQueryParamer("serviceType", sellerservicer.getServiceType());
        // A blank filter is bound as null rather than as "%%"; for example, tel "138" becomes
        // "%138%".
        qm.addQueryParamer("servicePersonTel", StringUtils.isBlank(sellerservicer.getServicePersonTel())?null:new StringBuilder("%").append(sellerservicer.getServicePersonTel()).append("%").toString());
        qm.addQueryParamer("serviceCompanyName", StringUtils.isBlank(sellerservicer.getServiceCompanyName())?null:new StringBuilder("%").append(sellerservicer.getServiceCompanyName()).append("%").toString());
        qm.addQueryParamer("servicePersonName", StringUtils.isBlank(sellerservicer.getServicePersonName())?null:new StringBuilder("%").append(sellerservicer.getServicePersonName()).append("%").toString());
        qm.addQueryParamer("id", StringUtils.isBlank(sellerservicer.getId())?null:new StringBuilder("%").append(sellerservicer.getId()).append("%").toString());

        return getPagedList(pagedList, qm);
    }


    /**
     * Returns true when no record has this id yet, and false as soon as one exists, whatever its
     * status.
     */
    public boolean checkUniqueId(String id) {
        String sql="select c from WpSellerServicerEntity c where id=?";
        List rst = this.queryHql(sql, new Object[]{id});
        if (rst != null&& rst.size() > 0) {
            return false;
        }else{
            return true;
        }
    }

    public int updateStatus(String id,String status){
        String sql="update WpSellerServicerEntity set status=? where id=? ";
        // Returns the number of changed rows that executeHql reports, which is 0 when the id is
        // unknown.
        int i= this.executeHql(sql, new Object[]{status, id});
        return i;
    }
}
