/*
 * Reads per-seller takeaway box-fee rows. It gives either the fee amount, the id of the seller's
 * row, or the entity loaded by primary key. Both seller lookups use HQL with a positional
 * parameter and look only at the first row returned.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.meituan.model.WpWaimaiBoxPrice;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：美团外卖<br>
 * </p>
 */
@Repository
@SuppressWarnings("unchecked")
public class MeituanBoxPriceDao extends HibernateBaseQueryDAOImpl<WpWaimaiBoxPrice>{

    /**
     * 根据sellerId获取美团外卖餐盒费
     * @param sellerid
     * @return
     */
    public BigDecimal getPriceBysellerId(String sellerid){
        List<WpWaimaiBoxPrice> list = queryHql("from WpWaimaiBoxPrice t where t.sellerId=?", new Object[]{sellerid});
        // Every path without a usable value returns zero: no list, an empty list, a null first
        // row, or a null price. So the result is never null.
        if(list!=null&&list.size()>0) {
        	if(list.get(0)!=null) {
        		if(list.get(0).getBoxPrice()!=null) {
                	return list.get(0).getBoxPrice();
                }else {
                	return new BigDecimal(0);
                }
        	}else {
        		return new BigDecimal(0);
        	}
        	
        }else {
        	return new BigDecimal(0);
        }
        

    }

    /**
     * 根据sellerId获取美团外卖餐盒费id
     * @param sellerId
     * @return
     */
    public String getMeituanBoxPriceBysellerId(String sellerId) {
        List<WpWaimaiBoxPrice> list = queryHql("from WpWaimaiBoxPrice r where r.sellerId=?",
                new Object[]{sellerId});
        // Returns the id of the first row found, or null when the seller has no row or that row is
        // null.
        if(list!=null&&list.size()>0) {
        	if(list.get(0)!=null) {
        		return list.get(0).getId();
        	}else {
        		return null;
        	}
        	
        }else {
        	return null;
        }
    }

    /**
     * 根据Id获取美团外卖餐盒费Entity实体
     * @param id
     * @return
     */
    public WpWaimaiBoxPrice getMeituanBoxPriceById(String id){
        return (WpWaimaiBoxPrice) getHibernateTemplate().get(WpWaimaiBoxPrice.class, id);
    }

}
