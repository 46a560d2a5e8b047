/*
 * Reads seller Alipay payment records with HQL through the inherited base query DAO. One method
 * returns a page of records for a status using a templated query plus a matching count query. The
 * others run positional-parameter queries and reduce the result list to its first row or a
 * boolean.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerAlipayPayEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerAlipayDao extends HibernateBaseQueryDAOImpl<WpSellerAlipayPayEntity> {
    
    /**
     * The row query and the count query carry the same status clause, so the page contents and the
     * total stay consistent; getPagedList fills pagedList from both.
     */
    public PagedList loadSellerCard(PagedList pagedList,String status)throws Exception{
        String queryHql = "from WpSellerAlipayPayEntity r where 1=1  [and r.status = :status]" +
        		" ";
        String countHql = "select count(r) from WpSellerAlipayPayEntity r where 1=1  [and r.status = :status] "
                + " ";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("status", status);
        return getPagedList(pagedList, qm);
    }
    
    @SuppressWarnings("unchecked")
	public WpSellerAlipayPayEntity getSellerAliPayBySellerId(String sellerId){
    	List<WpSellerAlipayPayEntity> list = this.queryHql(" from WpSellerAlipayPayEntity p where p.sellerId = ?", new Object[]{sellerId});
    	// If several rows share the seller id, the first returned is used; no ordering is given,
    	// so which row that is is unspecified.
    	return list.size()>0?list.get(0):null;
    }
    
    @SuppressWarnings("unchecked")
	public WpSellerAlipayPayEntity getAlipayCode(){
    	// Matches status against the literal '0' and returns the first match, or null when none
    	// exist.
    	List<WpSellerAlipayPayEntity> list = this.queryHql("from WpSellerAlipayPayEntity m where m.status = '0'",new Object[]{});
    	if(list!=null && list.size()>0)return list.get(0);
    	return null;
    }
    @SuppressWarnings("unchecked")
    public boolean checkPayBarCode(String sellerId){
        List<WpSellerAlipayPayEntity> list  = this.queryHql("from WpSellerAlipayPayEntity m where m.sellerId=?",new Object[]{sellerId});
        // True only when the seller's first record exists and its pay bar code is not null, empty
        // or whitespace.
        if(list!=null&&list.size()>0&&StringUtils.isNotBlank(list.get(0).getPayBarCode())){
            return true;
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    public boolean checkPath(String path){
        // True when any record already stores this path as its pay bar code.
        List<WpSellerAlipayPayEntity> list  = this.queryHql("from WpSellerAlipayPayEntity m where m.payBarCode=?",new Object[]{path});
        if(list!=null&&list.size()>0){
            return true;
        }
        return false;
    }
    
}
