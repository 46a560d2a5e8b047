/*
 * Reads and removes a seller's rows linking its commodities to Meituan waimai dishes, together
 * with their spec rows, through the Hibernate base DAO. The paged lookup joins each mapping row
 * with its spec rows and builds a CommodityVo for each pair, so one commodity with three specs
 * yields three result rows. Deleting by seller clears the spec rows first and then the mapping
 * rows they point to.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class MeituanCommodityMappingDao extends  HibernateBaseQueryDAOImpl{
		//查询主商品下所有spec
		public PagedList loadMeituanBySellerId(PagedList pagedList, String sellerId, String commName, String dishName) throws Exception{
			
			// Holds the commodity-name filter, which stays empty unless commName has text. The
			// parameter is bound further down under the same test, so :commName is never named
			// without a value.
			String subSql = "";
			if(org.apache.commons.lang.StringUtils.isNotBlank(commName)){
				subSql +=" and r.commodityId in(select id from WpCommodityInfoEntity where name like :commName and sellerId=:sellerId)";
				
			}
			
			String queryHql = "select new com.pelronex.subsystem.common.vo.CommodityVo(r,s) from WpWaimaiCommodityMapping r,WpWaimaiCommoditySpecMapping s where r.sellerId=:sellerId [ and r.dishName like :dishName] and r.id=s.mappingId "+subSql;
			// Counts spec rows rather than mappings, so the total matches the number of pairs the
			// query returns.
			String countHql = "select count(s) from WpWaimaiCommodityMapping r,WpWaimaiCommoditySpecMapping s where r.sellerId=:sellerId [ and r.dishName like :dishName] "
					+ " and r.id=s.mappingId "+subSql;
			// Sorting by commodityId keeps the specs of one commodity next to each other across
			// pages.
			queryHql = queryHql + " order by r.commodityId";
			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("sellerId", sellerId);
			if(org.apache.commons.lang.StringUtils.isNotBlank(commName)){
				// Wraps the name in % for a contains match, so 'tea' becomes '%tea%'.
				qm.addQueryParamer("commName", "%"+commName+"%");
			}
			if(org.apache.commons.lang.StringUtils.isNotBlank(dishName)){
				qm.addQueryParamer("dishName", "%"+dishName+"%");
			}
			return getPagedList(pagedList, qm);
		}
		public void deleteBySellerId(String sellerId){
			// Spec rows go first because they are found through this seller's mapping ids; run
			// after the mapping delete, the subquery would find nothing.
			String sql2 = "delete from WpWaimaiCommoditySpecMapping where mappingId in(select id from WpWaimaiCommodityMapping where sellerId=?)";
			executeHql(sql2, new Object[]{sellerId});
			
			String sql ="delete from WpWaimaiCommodityMapping where sellerId=?";
			executeHql(sql, new Object[]{sellerId});
		}
		public void deleteBySellerId(String sellerId,String commodityId){
			
			// Removes only the mapping rows for one commodity of the seller and deletes no spec
			// rows.
			String sql ="delete from WpWaimaiCommodityMapping where sellerId=? and commodityId=?";
			executeHql(sql, new Object[]{sellerId,commodityId});
		}
}
