/*
 * Reads and removes seller attention records and customer WeChat attention records through HQL run
 * by the inherited queryHql and executeHql helpers. Lookups by seller and customer return lists,
 * and the single getters return the first match or null. The per-customer seller list is projected
 * straight into SellerVo objects.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.vo.SellerVo;
import com.pelronex.subsystem.points.model.WpCustomerWxAttentionEntity;
import com.pelronex.subsystem.points.model.WpSellerAttentionEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class CustomerWxAttentionDao extends HibernateBaseQueryDAOImpl<WpSellerAttentionEntity>{
	public WpSellerAttentionEntity  getSellerAttentionById(String id){
		// HibernateTemplate.get returns null when no row has this id.
		return (WpSellerAttentionEntity) getHibernateTemplate().get(WpSellerAttentionEntity.class,id);
	}
	
	
	public List<WpSellerCustomerInfoEntity> loadSellerAttention(String sellerId,String customerId){
		String queryHql="from WpSellerCustomerInfoEntity r where r.seller.id=? and r.wpCustomerId=?";
		return queryHql(queryHql,new Object[]{sellerId,customerId});
	}
	
	public List<WpCustomerWxAttentionEntity> loadCustomerWxAttention(String sellerId,String customerId){
		String queryHql="from WpCustomerWxAttentionEntity r where r.sellerId=? and r.customerId=?";
		return queryHql(queryHql,new Object[]{sellerId,customerId});
	}
	

	public List<SellerVo> loadCustomerWxAttentionByCustomer(String customerId){
		// Joins attention, seller, seller extension and trade rows; COALESCE makes a null
		// attentionStatus and a null seller status both count as '0', so only attentions marked
		// '1' to sellers with status '0' come back, each built into a SellerVo from three of the
		// joined entities.
		String  queryHql = "select new com.pelronex.subsystem.common.vo.SellerVo(s,e,st) from WpCustomerWxAttentionEntity t,WpSeller s,WpSellerExt e,SysTradeEntity st where t.sellerId=s.id and t.sellerId=e.sellerId and s.tradeId=st.id and COALESCE(t.attentionStatus,'0')='1' and COALESCE(s.status,'0')='0' and t.customerId=?";
		return queryHql(queryHql,new Object[]{customerId});
		
	}
	
	public List<WpSellerAttentionEntity> loadSellerAttentionBySeller(String sellerId){
		String  queryHql = "from WpSellerAttentionEntity r where r.seller.id=?";
		return queryHql(queryHql,new Object[]{sellerId});
		
	}
	

	public void deleteSellerAttentionById(String id){
		executeHql("delete from WpSellerAttentionEntity  where id = ? ",new Object[]{id});
	}
	
	public void deleteSellerAttention(String sellerId,String customerId){
		// Rather than deleting a row, this marks the matching seller-customer links with status
		// '2'.
		executeHql("update WpSellerCustomerInfoEntity r set status='2' where r.seller.id=? and r.customer.id=? ",new Object[]{sellerId,customerId});
	}
	
	public WpCustomerWxAttentionEntity getCustomerWxAttentionByCustomerId(String sellerId,String customerId){
		List<WpCustomerWxAttentionEntity> list=queryHql("from WpCustomerWxAttentionEntity where sellerId=? and customerId=?", new Object[]{sellerId,customerId});
		if(list!=null && list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
}
