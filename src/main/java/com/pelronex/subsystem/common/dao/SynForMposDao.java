/*
 * Loads per-seller rows of several entity types as whole lists: inventory, inventory detail, loss,
 * combo meal and print template data, plus any entity named by the caller. The class extends the
 * base DAO without a type argument, so every method returns a raw List and the casts only name the
 * expected element type. Each query filters on a sellerId property and has no paging.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpComboMealsEntity;
import com.pelronex.subsystem.points.model.WpInventoryDetailForSynEntity;
import com.pelronex.subsystem.points.model.WpInventoryInfoForSynEntity;
import com.pelronex.subsystem.points.model.WpLossInfoForSynEntity;
import com.pelronex.subsystem.points.model.WpSellerPrintTemplateEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SynForMposDao extends HibernateBaseQueryDAOImpl {

	// 根据ID查找盘点
	public WpInventoryInfoForSynEntity getWpInventoryInfoForSynById(
			final String id) {
		// Returns null when no row has this id.
		return super.getHibernateTemplate().get(
				WpInventoryInfoForSynEntity.class, id);
	}
	
	// 根据商家ID查找盘点
	public List getWpInventoryInfoForSynBySellerId(final String sellerId) {
		@SuppressWarnings("unchecked")
		List<WpInventoryInfoForSynEntity> list = (List<WpInventoryInfoForSynEntity>) this
				.queryHql(
						"select s from WpInventoryInfoForSynEntity s where s.sellerId=? ",
						sellerId);
		return list;
	}
	
	// 根据商家ID查找盘点明细
	public List getWpInventoryDetailInfoForSynBySellerId(final String sellerId) {
		@SuppressWarnings("unchecked")
		List<WpInventoryDetailForSynEntity> list = (List<WpInventoryDetailForSynEntity>) this
				.queryHql(
						"select s from WpInventoryDetailForSynEntity s where s.sellerId=? ",
						sellerId);
		return list;
	}
	
	// 根据商家ID查找报损明细
	public List getWpLossInfoForSynBySellerId(final String sellerId) {
		@SuppressWarnings("unchecked")
		List<WpLossInfoForSynEntity> list = (List<WpLossInfoForSynEntity>) this
				.queryHql(
						"select s from WpLossInfoForSynEntity s where s.sellerId=? ",
						sellerId);
		return list;
	}
	
	// 根据商家ID查找相关实体类
	public List getCommonEntityForSynBySellerId(final String entityName,final String sellerId) {
		// entityName is placed into the HQL text as is, so it must be a mapped entity name with a
		// sellerId property, or the query fails.
		@SuppressWarnings("unchecked")
		List list = this
				.queryHql(
						"select s from "+ entityName +" s where s.sellerId=? ",
						sellerId);
		return list;
	}
	
	// 根据商家ID查找组合套餐
		public List getComboMealsListBySellerId(final String sellerId) {
			@SuppressWarnings("unchecked")
			List<WpComboMealsEntity> list = (List<WpComboMealsEntity>) this
					.queryHql(
							"select s from WpComboMealsEntity s where s.sellerId=? ",
							sellerId);
			return list;
		}
		
		// 根据商家ID查找小票模板
		public List getSellerPrintTemplateListBySellerId(final String sellerId) {
			// A null status counts as '1' and so stays in, while status '9' rows are left out;
			// templates come back ordered by printType, then sequence.
			@SuppressWarnings("unchecked")
			List<WpSellerPrintTemplateEntity> list = (List<WpSellerPrintTemplateEntity>) this
					.queryHql(
							"select s from WpSellerPrintTemplateEntity s where IFNULL(s.status,'1')<>'9' and s.sellerId=? order by printType, sequence",
							sellerId);
			return list;
		}
		
}
