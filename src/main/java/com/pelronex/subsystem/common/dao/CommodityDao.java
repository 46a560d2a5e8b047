/*
 * Data access for a seller's commodity catalogue, plus its combo-meal rows, navigation entries,
 * split-detail rows and sale units, built on the inherited Hibernate query helpers. Reads use HQL
 * on the entity classes or native SQL on the raw tables. Paged methods fill a QueryModel with a
 * query and a matching count statement and hand it to getPagedList. Commodities are soft-deleted
 * by setting status '9', and almost every read filters that value out. Batch writes turn an id
 * list into a run of "?" markers and bind values through joinQueryParams. Monthly sales totals
 * come from wp_sell_detail.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpComboMealsEntity;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityNavigationEntity;
import com.pelronex.subsystem.points.model.WpSellerUnitEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.stereotype.Repository;

/**
 * Spring repository typed to WpCommodityInfoEntity, so the inherited helpers such as queryHql,
 * executeHql, executeSql, getList and getPagedList work against the commodity entity and its
 * session factory.
 */
@Repository
public class CommodityDao extends HibernateBaseQueryDAOImpl<WpCommodityInfoEntity> {

	/**
	 * 分页加载商品信息
	 * 
	 * @param pagedList
	 * @param sellerId
	 * @param name
	 * @param commodityId
	 * @param commodityTypeId
	 * @return PagedList
	 * @throws Exception
	 */
	public PagedList loadCommoditys(PagedList pagedList, String sellerId,
			String name, String commodityId, String commodityTypeId)
			throws Exception {
		// Skips rows whose isDelete is non-zero (a null isDelete counts as 0) and rows with status
		// '9'. The bracketed clauses are optional template segments that QueryModel handles in
		// template mode. Ordering by id keeps page boundaries stable between requests.
		String queryHql = "from WpCommodityInfoEntity r where COALESCE(isDelete,0)=0 and r.sellerId=:sellerId and r.status<>'9'" + " [and r.name like :name]"
				+ " [and r.id like :commodityId]  [and r.commodityType.id = :commodityTypeId] order by r.id ";
		// The count statement must carry exactly the same filters as the query, or the page total
		// will not match the rows returned.
		String countHql = "select count(r) from WpCommodityInfoEntity r where COALESCE(isDelete,0)=0 and r.sellerId=:sellerId and r.status<>'9'"
				+ " [and r.name like :name]" + " [and r.id like :commodityId]" + " [and r.commodityType.id = :commodityTypeId]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// A null name becomes "" and any other name is wrapped for a substring match, so "tea"
		// becomes "%tea%". An empty name becomes "%%", which matches every name; commodityId, by
		// contrast, keeps "" for an empty value.
		qm.addQueryParamer("name", name == null ? "" : "%" + name + "%");
		qm.addQueryParamer(
				"commodityId",
				commodityId != null && !"".equals(commodityId) ? "%" + commodityId
						+ "%" : "");
		// Passed unchanged, so a null or empty type id is handed to the template as it is.
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		// Sends the count and page statements, with their bound parameters, to the inherited
		// paging helper along with the caller's paging state.
		return getPagedList(pagedList, qm);
	}

	/**
	 * 按名字查询未删除商品
	 * @param sellerId
	 * @param name
	 * @return
	 */
	public List<WpCommodityInfoEntity> getCommodityByName(String sellerId,String name) {
		String sql = "";
		Object[] params = new Object[] { sellerId };
		// The name filter is added only for a non-empty name, and the params array is rebuilt with
		// two entries so each positional "?" still lines up with a value.
		if(name != null && !"".equals(name)){
			sql =" and t.name like ?";
			params = new Object[] { sellerId, "%" + name + "%" };
		}
		
		// This only excludes status '9'. Unlike loadCommoditys it does not check isDelete.
		List<WpCommodityInfoEntity> list = queryHql("from WpCommodityInfoEntity t where t.sellerId=? and t.status<>'9' "+sql, params);
		
		return list;
	}
	/**
	 * 获取本月各商品销量
	 * @param sellerId
	 * @return
	 */
	public Map<String, String> getSellerNumber(String sellerId) {
		Map<String, String> map = new HashMap<String, String>();
		// Native MySQL. It sums sell_num per commodity for the seller, counting only sales whose
		// year-month text equals today's, which gives the current calendar month. IFNULL turns an
		// empty sum into 0.
		String sql ="select IFNULL(sum(sell_num),0) as sum,commodity_id as commodityId  from  wp_sell_detail where DATE_FORMAT( sell_time, '%Y%m' ) = DATE_FORMAT( CURDATE( ) , '%Y%m' ) and seller_id=? group by commodity_id";
		String count = "0";
		Session session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
		// addScalar types the two aliased columns, sum as Integer and commodityId as String, so
		// each row comes back as Object[]{sum, commodityId}. setString(0) binds the seller to the
		// single "?".
		Query query = session.createSQLQuery(sql)
		.addScalar("sum", Hibernate.INTEGER)
		.addScalar("commodityId", Hibernate.STRING)
		.setString(0, sellerId);
		List<Object[]> list = query.list();
		if(list.size() != 0){
			for(Iterator<Object[]> it=list.iterator();it.hasNext();){  
			    Object[] objects = it.next();  
			    // A sales row with no commodity id is skipped, so the map never has a null key.
			    if(objects[1]==null){
			    	continue;
			    }
			    // The key is the commodity id and the value is the month's quantity as text, for
			    // example {"c1" -> "14"}. A null sum falls back to "0".
			    map.put(objects[1].toString(), objects[0]==null ? "0":objects[0].toString());
			}
		}
		// Releases the current session after the rows have been read into the map.
		releaseSession(session);
		return map;
	}
	

	/**
	 * 检查商品是否已存在,检查商品名称，商品条码的唯一性
	 * 
	 * @param sellerId
	 * @param name
	 * @param barCode
	 * @param id
	 * @return boolean
	 * @throws Exception
	 */
	public boolean checkCommodityUnique(String sellerId, String name,
			String barCode, String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Native template query. The optional id clause leaves out the commodity being edited so
		// it does not clash with itself. Name and barcode are joined with AND, so a conflict needs
		// a row that matches every value supplied.
		qm.setQuerySql("select count(*) from WP_COMMODITY_INFO where status<>'9' and seller_id=:sellerId [and name = :name] [and BAR_CODE = :barCode] [and id <> :id] ");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", name);
		qm.addQueryParamer("barCode", barCode);
		qm.addQueryParamer("id", id);
		// Reads the single count cell as text and parses it, which works whatever numeric type the
		// driver returns for count(*).
		int count = Integer.valueOf(getList(qm).get(0).toString());
		// true means no other non-deleted row of this seller matched, so the values are unique.
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Checks the name only, the name clause is always present and there is no id exclusion. A
	 * commodity that is saved again under its own name counts itself and gets false.
	 */
	public boolean checkCommodityUniqueByName(String sellerId, String name) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_COMMODITY_INFO where seller_id=:sellerId and status<>'9' and name = :name");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", name);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据id查找商品
	 * 
	 * @param id
	 * @return WpCommodityInfoEntity
	 */
	public WpCommodityInfoEntity getCommodityById(String id) {
		// HibernateTemplate.get returns null when there is no row with this id. There is no status
		// filter, so soft-deleted commodities are returned as well.
		return (WpCommodityInfoEntity) getHibernateTemplate().get(WpCommodityInfoEntity.class, id);
	}
	
	/**
	 * 根据id查找未删除的商品
	 * 
	 * @param id
	 * @return WpCommodityInfoEntity
	 */
	public WpCommodityInfoEntity getValidCommodityById(String id) {
		// Returns the first matching row whose status is not '9', or null when there is none.
		List<WpCommodityInfoEntity> list = queryHql(
				"from WpCommodityInfoEntity t where t.id=? and t.status<>'9' ",
				new Object[] { id });
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 根据资源id查询商品
	 * 
	 * @param code
	 * @return WpCommodityInfoEntity
	 */
	public WpCommodityInfoEntity getCommodityByCode(String code) {
		// Despite the parameter name, the value is matched against the id column. There is no
		// status filter, so deleted rows can be returned.
		List<WpCommodityInfoEntity> list = queryHql(
				"from WpCommodityInfoEntity t where t.id=?",
				new Object[] { code });
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * There is no status filter. If several rows of the seller share the barcode, the first one
	 * the query returns wins.
	 */
	public WpCommodityInfoEntity getCommodityByBarCode(String barCode,String sellerId) {
		List<WpCommodityInfoEntity> list = queryHql(
				"from WpCommodityInfoEntity t where t.sellerId=? and t.barCode=?",
				new Object[] { sellerId,barCode });
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * The comma-separated values are matched against t.id, not against a barcode column. Deleted
	 * rows are left out.
	 */
	public List<WpCommodityInfoEntity> getCommodityByBarCodeList(String sellerId,String barCodeList) {
		// "a,b" gives ["a","b"]. Trailing empty pieces are dropped by split, so "a,b," also gives
		// two values. An empty string gives one empty element, which is bound as "".
		String[] barCodeListArray = barCodeList.split(",");
		
		barCodeList = "";
		for (String oneBarCode : barCodeListArray) {
			// One ",?" per element: two ids give ",?,?". The loop variable is only used for
			// counting.
			barCodeList += ",?";
		}
		// Removes the leading comma, so ",?,?" becomes "?,?", which matches the ids bound after
		// sellerId.
		if(!StringUtil.isEmpty(barCodeList)){
			barCodeList = barCodeList.substring(1);
		}
		List<WpCommodityInfoEntity> list = queryHql(
				"from WpCommodityInfoEntity t where t.sellerId=? and t.status<>'9' and t.id in ("+barCodeList+")",
				joinQueryParams(new Object[] { sellerId }, barCodeListArray));
		
		return list;
	}
	
	/**
	 * Same placeholder building as getCommodityByBarCodeList, but there is no status filter here,
	 * so deleted commodities are included.
	 */
	public List<WpCommodityInfoEntity> getCommodityByIds(String sellerId,String ids) {
		String[] barCodeListArray = ids.split(",");
		
		ids = "";
		for (String oneBarCode : barCodeListArray) {
			ids += ",?";
		}
		if(!StringUtil.isEmpty(ids)){
			ids = ids.substring(1);
		}
		List<WpCommodityInfoEntity> list = queryHql(
				"from WpCommodityInfoEntity t where t.sellerId=? and t.id in ("+ids+")",
				joinQueryParams(new Object[] { sellerId }, barCodeListArray));
		
		return list;
	}
	
	/**
	 * Concatenates two arrays into a new one, head values first, to line up with SQL where fixed
	 * "?" markers come before an IN list. Example: head {sellerId}, tail {"a","b"} gives
	 * {sellerId, "a", "b"}.
	 */
	private static Object[] joinQueryParams(Object[] head, Object[] tail) {
		Object[] params = new Object[head.length + tail.length];
		System.arraycopy(head, 0, params, 0, head.length);
		System.arraycopy(tail, 0, params, head.length, tail.length);
		return params;
	}

	/**
	 * Splits on commas, trims each piece and strips one pair of surrounding single quotes.
	 * Example: "'a', b ,'c'" gives ["a","b","c"].
	 */
	private static String[] splitQuotedIds(String idList) {
		String[] ids = idList.split(",");
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i].trim();
			// The length check of at least 2 stops a lone "'" from being cut down; it is kept as
			// it is.
			if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
				id = id.substring(1, id.length() - 1);
			}
			ids[i] = id;
		}
		return ids;
	}

	public PagedList getCommodityByCommodityTypeId(PagedList pagedList,String sellerId,String commodityTypeId,String cond) {
		String condSql = "";
		// A non-empty cond adds a search over name, barcode and pinyin code, all bound to the same
		// :cond value.
		if(!StringUtil.isEmpty(cond)){
			condSql = " and (name like :cond or barCode like :cond or pinyinCode like :cond)";
		}
		
		String queryHql = "from WpCommodityInfoEntity t where t.sellerId=:sellerId and t.status<>'9' and t.commodityType.id=:commodityTypeId" + condSql;
		String countHql = "select count(t) from WpCommodityInfoEntity t where t.sellerId=:sellerId and t.status<>'9' and t.commodityType.id=:commodityTypeId" + condSql;
		
		// A blank type id widens the search to every commodity whose type is flagged isInventory
		// '1'. The queries built just above are replaced.
		if(StringUtils.isBlank(commodityTypeId)){
			queryHql = "from WpCommodityInfoEntity t where t.sellerId=:sellerId and t.status<>'9' and t.commodityType.id in(select id from WpCommodityTypeEntity where isInventory='1')  " + condSql;
			countHql = "select count(t) from WpCommodityInfoEntity t where t.sellerId=:sellerId and t.status<>'9' and t.commodityType.id in(select id from WpCommodityTypeEntity where isInventory='1')" + condSql;
		}
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer(
				"cond",
				cond != null && !"".equals(cond) ? "%" + cond
						+ "%" : "");
		
		// Runs the full query once to see if anything matches. If nothing does, the caller's
		// pagedList is returned untouched and getPagedList is never called.
		int i = getList(qm).size();
		if(i < 1){
			return pagedList;
		}
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 获得非美团商品
	 * @param pagedList
	 * @param sellerId
	 * @param commodityTypeId
	 * @param cond
	 * @return
	 */
	public PagedList getNonMeituanCommodityByCommodityTypeId(
			PagedList pagedList, String sellerId, String commodityTypeId,
			String cond) {
		// Native union. The first SELECT returns commodities without specs, where a null or empty
		// is_Support_Norms counts as '0'. It skips status '0' and '9' and any id already listed in
		// the seller's mapping table. Its rows carry the plain id, an empty spec name and the base
		// price.
		String condSql = "";
		if(!StringUtil.isEmpty(cond)){
			condSql = " and (name like :cond or bar_Code like :cond or pinyin_Code like :cond)";
		}
		//无规格
		String queryHql = "select id,name,'' as normsName,t.price as normsPrice,case when COALESCE(t.is_Support_Norms,'0')='' then '0' else COALESCE(t.is_Support_Norms,'0') end from Wp_Commodity_Info t where t.seller_Id=:sellerId " +
				"and t.status not in ('0','9') and t.id not in (select commodity_Id from Wp_waimai_Commodity_Mapping where seller_Id=:sellerId) and case when COALESCE(t.is_Support_Norms,'0')='' then '0' else COALESCE(t.is_Support_Norms,'0') end='0' [ and t.Type_id=:commodityTypeId ]" + condSql;
		//规格根据规格名查询
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name1),name,norms_Name1 as normsName,t.norms_Price1 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name1) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name1 is not null and norms_name1!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		// Each union block covers one spec slot, 1 to 8. It gives one row per commodity that
		// supports specs and has a non-empty name in that slot, keyed as id-specName. For example,
		// commodity c1 with norms_Name2 "Large" gives "c1-Large". A key already used as a SKU code
		// in the seller's spec mapping is left out. These blocks only exclude status '9'.
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name2),name,norms_Name2 as normsName,t.norms_Price2 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name2) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name2 is not null and norms_name2!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name3),name,norms_Name3 as normsName,t.norms_Price3 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 			
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name3) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name3 is not null  and norms_name3!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name4),name,norms_Name4 as normsName,t.norms_Price4 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name4) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name4 is not null and norms_name4!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name5),name,norms_Name5 as normsName,t.norms_Price5 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name5) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name5 is not null and norms_name5!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name6),name,norms_Name6 as normsName,t.norms_Price6 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name6) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name6 is not null and norms_name6!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name7),name,norms_Name7 as normsName,t.norms_Price7 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name7) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name7 is not null and norms_name7!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select concat(t.id,'-',t.norms_Name8),name,norms_Name8 as normsName,t.norms_Price8 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9' and concat(t.id,'-',t.norms_Name8) not in (select edish_Sku_Code from Wp_waimai_Commodity_Spec_Mapping s,Wp_waimai_Commodity_Mapping m where m.seller_Id=:sellerId and m.id=s.mapping_Id) and t.is_Support_Norms='1' and norms_Name8 is not null and norms_name8!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		// The count wraps the whole union as a derived table, so it counts base rows and spec rows
		// together.
		String countHql = "select count(*) from (" + queryHql + ") t";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		// Native mode is needed because the statement uses raw column names, UNION ALL and CONCAT.
		// The :sellerId, :commodityTypeId and :cond names repeat across branches and are bound
		// once each.
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer(
				"cond",
				cond != null && !"".equals(cond) ? "%" + cond
						+ "%" : "");
		
		// Fetches everything once to test for emptiness. With no rows, the caller's pagedList is
		// returned as it was.
		int i = getList(qm).size();
		if(i < 1){
			return pagedList;
		}
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 获得所有未删除商品
	 * @param pagedList
	 * @param sellerId
	 * @param commodityTypeId
	 * @param cond
	 * @return
	 */
	public PagedList getAllCommodityByCommodityTypeId(
			PagedList pagedList, String sellerId, String commodityTypeId,
			String cond) {
		// Same structure as the previous method, but without the mapping exclusions, and the base
		// branch only skips status '9'.
		String condSql = "";
		if(!StringUtil.isEmpty(cond)){
			condSql = " and (name like :cond or bar_Code like :cond or pinyin_Code like :cond)";
		}
		//无规格
		String queryHql = "select id,name,'' as normsName,t.price as normsPrice,case when COALESCE(t.is_Support_Norms,'0')='' then '0' else COALESCE(t.is_Support_Norms,'0') end from Wp_Commodity_Info t where t.seller_Id=:sellerId " +
				"and t.status<>'9'  and case when COALESCE(t.is_Support_Norms,'0')='' then '0' else COALESCE(t.is_Support_Norms,'0') end='0' [ and t.Type_id=:commodityTypeId ]" + condSql;
		//规格根据规格名查询
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name1 as normsName,t.norms_Price1 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name1 is not null and norms_name1!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		// The spec branches here return the plain commodity id, so one id appears once per filled
		// spec slot. For example, two named specs give two rows that share id c1.
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name2 as normsName,t.norms_Price2 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name2 is not null and norms_name2!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name3 as normsName,t.norms_Price3 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 			
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name3 is not null and norms_name3!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name4 as normsName,t.norms_Price4 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name4 is not null and norms_name4!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name5 as normsName,t.norms_Price5 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name5 is not null and norms_name5!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name6 as normsName,t.norms_Price6 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name6 is not null and norms_name6!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name7 as normsName,t.norms_Price7 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name7 is not null and norms_name7!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		queryHql +=
			" union all " +
			"select t.id,name,norms_Name8 as normsName,t.norms_Price8 as normsPrice,is_Support_Norms from Wp_Commodity_Info t where t.seller_Id=:sellerId " + 
			"and t.status<>'9'  and t.is_Support_Norms='1' and norms_Name8 is not null and norms_name8!='' [ and t.type_id=:commodityTypeId ]" + condSql;
		// Counts all rows of the union, so a commodity with three specs adds three.
		String countHql = "select count(*) from (" + queryHql + ") t";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer(
				"cond",
				cond != null && !"".equals(cond) ? "%" + cond
						+ "%" : "");
		
		int i = getList(qm).size();
		if(i < 1){
			return pagedList;
		}
		return getPagedList(pagedList, qm);
	}

	/**
	 * 通过ID删除商品
	 * 
	 * @param id
	 */
	public void deleteCommodityById(String id) {
		Date date = new Date();
		// Soft delete: the row stays and only status and lastUpdateTime change, which is why reads
		// elsewhere filter status '9'.
		executeHql(
				"update WpCommodityInfoEntity t set t.status=?,t.lastUpdateTime=? where t.id = ? ",
				new Object[] { "9", date, id });// 9=被删除。
	}

	public void deleteCommodityByIds(List<String> ids) {
		// A null or empty list does nothing. This matters because deleteCharAt(0) would fail on an
		// empty buffer.
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : ids) {
				sb.append(",?");
			}
			// Drops the leading comma: three ids give ",?,?,?", which becomes "?,?,?".
			sb.deleteCharAt(0);
			// The timestamp is formatted as text and written into the statement as a literal,
			// while the ids are bound.
			String date = DateUtil.fmtDateToString(new Date(),
					"yyyy-MM-dd HH:mm:ss");
			executeSql("update WP_COMMODITY_INFO  set status='9',last_Update_Time='"
					+ date + "' where id in (" + sb.toString() + ")",ids.toArray());
			// Also hard-deletes wp_open_place_set rows for the same ids. Both statements reuse the
			// same placeholder run and argument array, so their counts match.
			executeSql("delete from wp_open_place_set where commodity_Id in (" + sb.toString() + ")",ids.toArray());
		}
	}

	public void deleteDetailNotByIds(String commodityId, List<String> ids) {
		// Deletes the commodity's crm_commodity_split rows whose ids are not in the list, so the
		// listed ids are the ones kept.
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : ids) {
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql(
					"delete from crm_commodity_split  where commodity_id=? and id not in ("
							+ sb.toString() + ")",
					joinQueryParams(new Object[] { commodityId }, ids.toArray()));
		} else {
			// With a null or empty keep-list, every split row of the commodity is deleted.
			executeSql("delete from crm_commodity_split  where commodity_id=?",
					new Object[] { commodityId });
		}
	}

	/**
	 * 统计商家某商品分类下未删除的商品数
	 */
	public int countCommodity(String sellerId, String commodityTypeId) {
		// Native count of the seller's non-deleted commodities in one type, read as a single int.
		return querySqlSingleIntValue(
				"select count(r.id) from WP_COMMODITY_INFO r where r.seller_Id=? and r.status<>'9' and r.TYPE_ID =?",
				new Object[] { sellerId, commodityTypeId });// 商品分类关联的商品
	}

	/**
	 * 统计商家的导航数
	 * 
	 * @param sellerId
	 * @return
	 */
	public int countCommodityNavigation(String sellerId) {
		// Counts every navigation row of the seller, with no status filter.
		return querySqlSingleIntValue(
				"select count(r.id) from WP_COMMODITY_NAVIGATION r where r.seller_Id=?",
				new Object[] { sellerId });
	}

	/**
	 * 加载所有商品列表根据typeId
	 * 
	 * @param sellerId
	 * @param commodityTypeId
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadAllCommodityListByType(
			String sellerId, String commodityTypeId) {
		// No status filter, so deleted and offline commodities are included, ordered by sequence.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.commodityType.id= ? order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId, commodityTypeId });
	}
	
	/**
	 * 加载所有在售商品列表根据typeId
	 * 
	 * @param sellerId
	 * @param commodityTypeId
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadAllCommodityListOnSaleByType(
			String sellerId, String commodityTypeId) {
		// Only status '1'. A null status counts as '0' and is therefore excluded.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.commodityType.id= ? and COALESCE(r.status,'0')='1' order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId, commodityTypeId });
	}
	
	/**
	 * 分页加载在售商品列表根据typeId
	 * 
	 * @param pagedList
	 * @param sellerId
	 * @param commodityTypeId
	 * @param cond
	 * @return PagedList
	 */
	public PagedList loadAllCommodityListOnSaleByType(PagedList pagedList,String sellerId,String commodityTypeId,String cond) {
		// Only commodities without specs in category '1'. Other filters are added as plain text
		// rather than template segments.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=:sellerId and r.isSupportNorms = '0' and r.category = '1' ";
		// The type clause is added only for a non-empty type id. The string before it ends in a
		// space, so the words do not run together.
		if(!"".equals(commodityTypeId) && commodityTypeId != null){
			queryHql += "and r.commodityType.id=:commodityTypeId";
		}
		if(cond != null && !"".equals(cond)){
			queryHql += " and (r.name like :cond or r.barCode like :cond or r.pinyinCode like :cond) ";
		}
		// Status and ordering are added last. The count statement gets the status filter but no
		// order by.
		queryHql += " and COALESCE(r.status,'0')='1' order by r.sequence";
		String countHql = "select count(r) from WpCommodityInfoEntity r where r.sellerId=:sellerId and r.isSupportNorms = '0' and r.category = '1' ";
		if(!"".equals(commodityTypeId) && commodityTypeId != null){
			countHql += "and r.commodityType.id=:commodityTypeId";
		}
		if(cond != null && !"".equals(cond)){
			countHql += " and (r.name like :cond or r.barCode like :cond or r.pinyinCode like :cond ) ";
		}
		countHql += " and COALESCE(r.status,'0')='1'";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// Bound even when the type clause was not added, so the query may not reference it.
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer(
				"cond",
				cond != null && !"".equals(cond) ? "%" + cond
						+ "%" : "");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 分页加载库存类商品列表根据typeId
	 * 
	 * @param pagedList
	 * @param sellerId
	 * @param commodityTypeId
	 * @param cond
	 * @param supplierId
	 * @param category
	 * @param isTimecardFlag
	 * @return PagedList
	 */
	public PagedList loadAllInventoryCommodityListByType(PagedList pagedList,String sellerId,String commodityTypeId,String cond,String supplierId,String category, String isTimecardFlag){
		String condSql = "";
		// A non-empty cond searches name, barcode and pinyin code as a substring.
		if(!StringUtil.isEmpty(cond)){
			condSql = " and (name like :cond or barCode like :cond or r.pinyinCode like :cond)";
		}
		String isTimecardFlagSql="";
		// Leaves out commodities whose isTimecard is among the given values, but keeps rows where
		// isTimecard is null.
		if(!StringUtil.isEmpty(isTimecardFlag)){
			isTimecardFlagSql=" and (isTimecard not in (:isTimecardFlag) or isTimecard is null)";
		}
		// Limited to commodity types flagged isInventory '1'. IFNULL makes a null category count
		// as '1', so a request for category "1" also picks up rows with no category.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=:sellerId and STATUS<>'9' and r.commodityType.id in (select id from WpCommodityTypeEntity where isInventory='1') [and r.commodityType.id=:commodityTypeId] [and r.supplierId=:supplierId] [and IFNULL(r.category,'1')=:category] "+ condSql + isTimecardFlagSql+ " order by r.sequence";
		String countHql = "select count(r) from WpCommodityInfoEntity r where r.sellerId=:sellerId and STATUS<>'9' and r.commodityType.id in (select id from WpCommodityTypeEntity where isInventory='1') [and r.commodityType.id=:commodityTypeId] [and r.supplierId=:supplierId] [and IFNULL(r.category,'1')=:category]" + condSql + isTimecardFlagSql;
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer("supplierId", supplierId);
		qm.addQueryParamer("category", category);
		qm.addQueryParamer("isTimecardFlag", isTimecardFlag);
		qm.addQueryParamer(
				"cond",
				cond != null && !"".equals(cond) ? "%" + cond
						+ "%" : "");
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * Same filters as loadAllInventoryCommodityListByType, without the limit to inventory types.
	 */
	public PagedList loadAllCommodityListByType(PagedList pagedList,String sellerId,String commodityTypeId,String cond,String supplierId,String category, String isTimecardFlag) {
		String condSql = "";
		if(!StringUtil.isEmpty(cond)){
			condSql = " and (name like :cond or barCode like :cond or r.pinyinCode like :cond)";
		}
		String isTimecardFlagSql="";
		if(!StringUtil.isEmpty(isTimecardFlag)){
			isTimecardFlagSql=" and (isTimecard not in (:isTimecardFlag) or isTimecard is null)";
		}
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=:sellerId and STATUS<>'9' [and r.commodityType.id=:commodityTypeId] [and r.supplierId=:supplierId] [and IFNULL(r.category,'1')=:category] "+ condSql + isTimecardFlagSql+ " order by r.sequence";
		String countHql = "select count(r) from WpCommodityInfoEntity r where r.sellerId=:sellerId and STATUS<>'9' [and r.commodityType.id=:commodityTypeId] [and r.supplierId=:supplierId] [and IFNULL(r.category,'1')=:category]" + condSql + isTimecardFlagSql;
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		qm.addQueryParamer("supplierId", supplierId);
		qm.addQueryParamer("category", category);
		qm.addQueryParamer("isTimecardFlag", isTimecardFlag);
		qm.addQueryParamer(
				"cond",
				cond != null && !"".equals(cond) ? "%" + cond
						+ "%" : "");
		return getPagedList(pagedList, qm);
	}

	public PagedList loadComboCommodityInfoList(PagedList pagedList,
			String commodityId, String sellerId) {
		// Loads the combo rows that belong to one combo commodity. Deleted rows (status '9') are
		// skipped, and the seller clause is optional.
		String queryHql = "from WpComboMealsEntity r where r.status <> '9' and r.comboId=:comboId [and r.sellerId=:sellerId]";
		String countHql = "select count(r) from WpComboMealsEntity r where r.status <> '9' and r.comboId=:comboId [and r.sellerId=:sellerId]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// The combo commodity's id is bound as comboId.
		qm.addQueryParamer("comboId", commodityId);
		return getPagedList(pagedList, qm);
	}
	
	public List loadComboCommodityInfoListToWX(String commodityId,
			String sellerId) {
		// Positional order is comboId first, then seller. Unlike the paged version, the seller
		// filter is always applied.
		String queryHql = "from WpComboMealsEntity r where r.status<>'9' and r.comboId=? and r.sellerId=?";
		return queryHql(queryHql, new Object[] { commodityId, sellerId });
	}

	/**
	 * 查询所有未删除的子商品列表
	 * 
	 * @param sellerId
	 * @return
	 */
	public List<WpCommodityInfoEntity> loadAllSonCommodityList(String sellerId) {
		// Child commodities are those with a parentCommodityId set, and deleted ones are skipped.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and parentCommodityId is not null and STATUS <> '9' ";
		return queryHql(queryHql, new Object[] { sellerId });
	}

	/**
	 * 根据分类加载在售商品列表
	 * 
	 * @param sellerId
	 * @param commodityTypeId
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadOnLineCommodityListByType(
			String sellerId, String commodityTypeId) {
		// Same filter as loadAllCommodityListOnSaleByType: only status '1', with null status
		// treated as '0'.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.commodityType.id= ? and COALESCE(r.status,'0')='1' order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId, commodityTypeId });
	}

	/**
	 * 加载商品列表
	 * 
	 * @param sellerId
	 * @param commodityTypeId
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadCommodityListByType(String sellerId,
			String commodityTypeId) {
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.commodityType.id= ? order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId, commodityTypeId });
	}

	/**
	 * 加载商品列表
	 * 
	 * @param sellerId
	 * @param category
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadCommodityListByCategory(
			String sellerId, String category) {
		// Matches the category exactly, with no status filter.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.category= ? order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId, category });
	}

	/**
	 * 获取所有未删除商品列表
	 * 
	 * @param sellerId
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadAllCommodity(String sellerId) {
		// Every non-deleted commodity of the seller, ordered by sequence.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and status<>'9' order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId });
	}
	
	/**
	 * 获取所有套餐列表
	 * 
	 * @param sellerId
	 * @return List<WpComboMealsEntity>
	 */
	public List<WpComboMealsEntity> loadAllComboMeals(String sellerId) {
		// All combo rows of the seller, deleted ones included.
		String queryHql = "from WpComboMealsEntity r where r.sellerId=?";
		return queryHql(queryHql, new Object[] { sellerId });
	}

	/**
	 * 获取所有商品根据状态
	 * 
	 * @param sellerId
	 * @param status
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadCommodity(String sellerId,
			String status) {
		// Exact status match, so passing "9" returns the deleted commodities.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and status=? order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId, status });
	}

	/**
	 * 获取所有商品根据分类和状态
	 * 
	 * @param sellerId
	 * @param typeId
	 * @param status
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadCommodityByType(String sellerId,
			String typeId, String status) {
		// Exact type and status match, with no ordering.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.commodityType.id=? and status=?";
		return queryHql(queryHql, new Object[] { sellerId, typeId, status });
	}

	/**
	 * 加载所有商品列表
	 * 
	 * @param pagedList
	 * @param sellerId
	 * @return PagedList
	 */
	public PagedList loadAllCommodity(PagedList pagedList, String sellerId) {
		// No status filter at all, so deleted commodities are paged too.
		String queryHql = "from WpCommodityInfoEntity r where sellerId=:sellerId order by r.sequence";
		String countHql = "select count(r) from WpCommodityInfoEntity r where sellerId=:sellerId ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		return getPagedList(pagedList, qm);
	}

	/**
	 * 加载所有的商品库存警告
	 * 
	 * @param pagedList
	 * @param sellerId
	 * @param supplierId
	 * @param typeId
	 * @param stockSql "-1"表示库存超出上下限，否则为附加的查询条件
	 * @return
	 */
	public PagedList loadAllCommodityByWarnStock(PagedList pagedList,
			String sellerId, String supplierId, String typeId, String stockSql) {
		String queryHql = "";
		String countHql = "";
		// stockSql "-1" selects the fixed out-of-range condition. Any other value is added to the
		// HQL text as a condition.
		if ("-1".equals(stockSql)) {
			// A row is included when stock is above a set max_stock or below a set min_stock. A
			// null bound is ignored. For example, with min 5 and max 50, stock 3 is included and
			// stock 20 is not.
			queryHql = "from WpCommodityInfoEntity r where sellerId=:sellerId and r.status <> '9' [and supplierId=:supplierId]"
					+ " [and commodityType.id=:typeId] and ((stock>max_stock and max_stock is not null ) or (stock < min_stock and min_stock is not null)) ";
			countHql = "select count(r) from WpCommodityInfoEntity r where sellerId=:sellerId and r.status <> '9' [and supplierId=:supplierId]"
					+ " [and commodityType.id=:typeId] and ((stock>max_stock and max_stock is not null ) or (stock < min_stock and min_stock is not null)) ";
		} else {
			// The caller's stockSql goes in between the optional clauses and the ordering, so it
			// must be a valid HQL fragment that starts with a connector such as "and".
			queryHql = "from WpCommodityInfoEntity r where sellerId=:sellerId and r.status <> '9' [and supplierId=:supplierId]"
					+ " [and commodityType.id=:typeId] " + stockSql + " order by r.sequence";
			countHql = "select count(r) from WpCommodityInfoEntity r where sellerId=:sellerId and r.status <> '9' [and supplierId=:supplierId]"
					+ " [and commodityType.id=:typeId] " + stockSql + " ";
		}
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("supplierId", supplierId);
		qm.addQueryParamer("typeId", typeId);
		
		// Prefetches everything to test for emptiness. With no matches, the caller's pagedList is
		// returned as it was.
		int i = getList(qm).size();
		if(i < 1){
			return pagedList;
		}
		return getPagedList(pagedList, qm);
	}

	/**
	 * 获取所有在线商品
	 * 
	 * @param sellerId
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadOnLineCommodity(String sellerId) {
		// Online means status '1' and selected '1'. Category must be '1', with null treated as
		// '1'. The item must also not be sold out: soldoutStatus is '0', null or empty, or it is
		// '1' with a non-zero soldoutNum. For example, soldoutStatus '1' with soldoutNum 0 is
		// excluded.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and COALESCE(r.status,'0')='1' and COALESCE(r.selected,'0')='1' and COALESCE(r.category,'1')='1' and (COALESCE(r.soldoutStatus,'0')='0' or r.soldoutStatus='' or (COALESCE(r.soldoutStatus,'0')='1' and COALESCE(r.soldoutNum,0)<>0)) order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId });
	}

	/**
	 * 查询热销商品
	 * 
	 * @param sellerId
	 * @return
	 */
	public List<WpCommodityInfoEntity> loadSellHotCommodity(String sellerId) {
		// Same online filter as loadOnLineCommodity, but ordered by the stored sellNum, highest
		// first.
		String querysql = "from WpCommodityInfoEntity r where r.sellerId=? and COALESCE(r.status,'0')='1' and COALESCE(r.selected,'0')='1' and COALESCE(r.category,'1')='1' and (COALESCE(r.soldoutStatus,'0')='0' or r.soldoutStatus='' or (COALESCE(r.soldoutStatus,'0')='1' and COALESCE(r.soldoutNum,0)<>0)) order by r.sellNum desc";
		Query query = this.getSession().createQuery(querysql).setString(0,
				sellerId);
		List<WpCommodityInfoEntity> list = query.list();
		// Top five commodity ids by this month's summed sales for the seller, grouped by the
		// aliased commodity id.
		String sql ="select IFNULL(sum(sell_num),0) as sum,commodity_id as commodityId  from  wp_sell_detail where DATE_FORMAT( sell_time, '%Y%m' ) = DATE_FORMAT( CURDATE( ) , '%Y%m' ) and seller_id=? group by commodityId order by sum desc limit 5";
		String count = "0";
		Session session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
		Query query2 = session.createSQLQuery(sql)
		.addScalar("sum", Hibernate.INTEGER)
		.addScalar("commodityId", Hibernate.STRING)
		.setString(0, sellerId);
		List<Object[]> listTopfive = query2.list();
		List<String> commodityids = new ArrayList<String>();
		if(listTopfive.size() != 0){
			for(Iterator<Object[]> it=listTopfive.iterator();it.hasNext();){  
				Object[] objects = it.next();  
				String commodityid = "";
				// Only non-null ids are collected, so the list can be shorter than five.
				if(objects[1] != null){
					commodityid = objects[1].toString();
					commodityids.add(commodityid);
				}
			}
		}
		// 本月无销量时取销量最高的前5个
		if(commodityids.size()==0){
			return query.setMaxResults(5).list();
		}else{
			// Keeps the online commodities whose id is in this month's top five. The order follows
			// the sellNum ordering of the first query, not the monthly ranking. A top seller that
			// is not online is dropped, so fewer than five can come back.
			List<WpCommodityInfoEntity> returnList = new ArrayList<WpCommodityInfoEntity>();
			for(WpCommodityInfoEntity wpCommodityInfoEntity:list){
				if(commodityids.contains(wpCommodityInfoEntity.getId())){
					returnList.add(wpCommodityInfoEntity);
				}
			}			
			return returnList;
		}
	}

	/**
	 * 查询在售的套餐商品
	 * 
	 * @param sellerId
	 * @return
	 */
	public List<WpCommodityInfoEntity> loadSellComboMealsCommodity(
			String sellerId) {
		// Same online filter as loadOnLineCommodity, but for category '2', ordered by sequence.
		String querysql = "from WpCommodityInfoEntity r where r.sellerId=? and COALESCE(r.status,'0')='1' and COALESCE(r.selected,'0')='1' and COALESCE(r.category,'1')='2' and (COALESCE(r.soldoutStatus,'0')='0'  or r.soldoutStatus='' or (COALESCE(r.soldoutStatus,'0')='1' and COALESCE(r.soldoutNum,0)<>0)) order by r.sequence";
		Query query = this.getSession().createQuery(querysql).setString(0,
				sellerId);
		return query.list();
	}

	/**
	 * 获取所有商品导航分类
	 * 
	 * @param sellerId
	 * @return List<WpCommodityNavigationEntity>
	 */
	public List<WpCommodityNavigationEntity> loadCommodityNavigation(
			String sellerId) {
		// All navigation entries of the seller, ordered by sequence.
		String queryHql = "from WpCommodityNavigationEntity r where r.sellerId=? order by r.sequence";
		return queryHql(queryHql, new Object[] { sellerId });
	}
	
	public List<WpComboMealsEntity> loadComboMeals(String comboMealsId) {
		// A null status counts as '1', so only rows explicitly marked '9' are skipped.
		String queryHql = "from WpComboMealsEntity r where r.comboId=? and COALESCE(r.status,'1')<>'9'";
		return queryHql(queryHql, new Object[] { comboMealsId });
	}
	

	public void deleteComboMealsNotByIds(String comboMealsId, List<String> ids) {
		// Deletes the combo's rows whose ids are not in the list. A null or empty list deletes
		// nothing here, unlike deleteDetailNotByIds, which then deletes everything.
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : ids) {
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql(
					"delete from WP_COMBO_MEALS  where combo_id=? and id not in ("
							+ sb.toString() + ")",
					joinQueryParams(new Object[] { comboMealsId }, ids.toArray()));
		}
	}

	/**
	 * 批量设置商品状态
	 * 
	 * @param ids
	 * @param status
	 */
	public void publicCommodity(List<String> ids, String status) {
		// Sets one status on every listed id. The status and the Date are bound first, followed by
		// the ids. A null or empty list is ignored.
		if (ids != null && ids.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : ids) {
				sb.append(",?");
			}
			sb.deleteCharAt(0);

			Date date = new Date();
			executeHql(
					"update WpCommodityInfoEntity t  set t.status = ?,t.lastUpdateTime=? where id in ("
							+ sb.toString() + ")", joinQueryParams(new Object[] { status, date }, ids.toArray()));
		}
	}

	/**
	 * 清空所有商品导航
	 * 
	 * @param sellerId
	 */
	public void deleteAllCommodityNavigation(String sellerId) {

		// Hard-deletes every navigation row of the seller.
		executeSql("delete from WP_COMMODITY_NAVIGATION  where seller_id =?",
				new Object[] { sellerId });
	}

	public List<WpCommodityNavigationEntity> loadCommodityNavigation(
			String sellerId, String type) {

		String queryHql = null;
		// A blank type returns every navigation entry. Otherwise only entries of that type are
		// returned.
		if (StringUtils.isBlank(type)) {
			queryHql = "from WpCommodityNavigationEntity r where r.sellerId=?  order by r.sequence";
			return queryHql(queryHql, new Object[] { sellerId });
		} else {
			queryHql = "from WpCommodityNavigationEntity r where r.sellerId=? and r.type=? order by r.sequence";
			return queryHql(queryHql, new Object[] { sellerId, type });
		}
	}
	
	/***
	 * 
	 * @Description:批量设置商品的商品分类
	 * @param commodityIdList
	 * @param commodityTypeId
	 * @param parentCommodityTypeId
	 */
	public void batchSetCommodityType(String commodityIdList,
			String commodityTypeId, String parentCommodityTypeId) {
		// The timestamp text is bound as the third parameter, after the type id and the parent
		// type id.
		String date = DateUtil.fmtDateToString(new Date(),
				"yyyy-MM-dd HH:mm:ss");
		// Ids may arrive quoted, as in "'a','b'". splitQuotedIds strips the quotes so the bound
		// values are the bare ids.
		String[] ids = splitQuotedIds(commodityIdList);
		// inPlaceholders(ids.length) has to give exactly one marker per id, because
		// joinQueryParams adds exactly ids.length values after the three leading ones.
		executeSql("update WP_COMMODITY_INFO set TYPE_ID=?, PARENT_COMMODITY_TYPE_ID=?,last_Update_Time=? where ID in("
				+ inPlaceholders(ids.length) + ")", joinQueryParams(new Object[] { commodityTypeId,
				parentCommodityTypeId, date }, ids));

	}
	
	/***
	 * 
	 * @Description:批量设置商品的供应商
	 * @param commodityIdList
	 * @param supplierId
	 * @param parentSupplierId
	 */
	public void batchSetSupplier(String commodityIdList, String supplierId,
			String parentSupplierId) {
		String date = DateUtil.fmtDateToString(new Date(),
				"yyyy-MM-dd HH:mm:ss");
		// Same id handling as batchSetCommodityType. The supplier id, parent supplier id and
		// timestamp are bound ahead of the ids.
		String[] ids = splitQuotedIds(commodityIdList);
		executeSql("update WP_COMMODITY_INFO set SUPPLIER_ID=?, PARENT_SUPPLIER_ID=?,last_Update_Time=? where ID in("
				+ inPlaceholders(ids.length) + ")", joinQueryParams(new Object[] { supplierId,
				parentSupplierId, date }, ids));

	}
	
	/**
	 * 
	 * @Description:批量设置商品
	 * @param commodityIdList
	 * @param labelPrint
	 * @param status
	 * @param kitchenPrint
	 * @param selected
	 * @param setType
	 * @param kitchenPrint1
	 * @param kitchenPrint2
	 * @param kitchenPrint3
	 * @param kitchenPrint4
	 */
	public void batchSetCommodity(String commodityIdList, String labelPrint,
			String status, String kitchenPrint, String selected, String setType,String kitchenPrint1,String kitchenPrint2,String kitchenPrint3,String kitchenPrint4) {
		String date = DateUtil.fmtDateToString(new Date(),
				"yyyy-MM-dd HH:mm:ss");
		// The ids are parsed once and then used by whichever branch runs.
		String[] ids = splitQuotedIds(commodityIdList);
		// setType picks a single update: "0" label print, "5" status, "4" kitchen print, "1"
		// selected, "6" the four numbered kitchen prints. Each of the first four also needs its
		// value to be non-blank. Any other combination writes nothing.
		if("0".equals(setType) && StringUtils.isNotBlank(labelPrint)){
			executeSql("update WP_COMMODITY_INFO set LABEL_PRINT=?,last_Update_Time=? where ID in("
					+ inPlaceholders(ids.length) + ")", joinQueryParams(new Object[] { labelPrint,date }, ids));
		}else if("5".equals(setType) && StringUtils.isNotBlank(status)){
			executeSql("update WP_COMMODITY_INFO set STATUS=?,last_Update_Time=? where ID in("
					+ inPlaceholders(ids.length) + ")", joinQueryParams(new Object[] { status, date }, ids));
			
		}else if("4".equals(setType) && StringUtils.isNotBlank(kitchenPrint)){
			executeSql("update WP_COMMODITY_INFO set KITCHEN_PRINT=?,last_Update_Time=? where ID in("
					+ inPlaceholders(ids.length) + ")", joinQueryParams(new Object[] { kitchenPrint, date }, ids));
		}else if("1".equals(setType) && StringUtils.isNotBlank(selected)){
			// Setting selected also forces status to '1' on the same rows.
			executeSql("update WP_COMMODITY_INFO set SELECTED=?,STATUS='1',last_Update_Time=? where ID in("
					+ inPlaceholders(ids.length) + ")", joinQueryParams(new Object[] { selected, date }, ids));
		}else if("6".equals(setType)){
			executeSql("update WP_COMMODITY_INFO set KITCHEN_PRINT1=?,KITCHEN_PRINT2=?,KITCHEN_PRINT3=?,KITCHEN_PRINT4=?,last_Update_Time=? where ID in("
					+ inPlaceholders(ids.length) + ")", joinQueryParams(new Object[] { kitchenPrint1, kitchenPrint2,kitchenPrint3,kitchenPrint4, date }, ids));
		}
	}
	
	/**
	 * 加载单品分类
	 * 
	 * @Description: category=4
	 * @return List<WpCommodityInfoEntity>
	 */
	public List<WpCommodityInfoEntity> loadAllSingleClass(String sellerId) {
		// Category '4' commodities that are not deleted and whose isTimecard is not '1' (null
		// counts as not '1').
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.status<>'9' and r.category='4' and (r.isTimecard<>'1' or r.isTimecard is null)";
		return queryHql(queryHql, new Object[] { sellerId });
	}
	
	/**
	 * 按供应商ID查询是否存在未删除商品
	 * 
	 * @param sellerId
	 * @param supplierId
	 * @return
	 */
	public boolean loadCommodityBySupplierId(String sellerId, String supplierId) {
		// Loads every matching row just to test whether any exist. A null status counts as '0', so
		// it is counted as existing.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.supplierId =? and COALESCE(r.status,'0')<>'9'";
		List list = queryHql(queryHql, new Object[] { sellerId, supplierId });
		if (list.size() > 0) {
			return true;
		}
		return false;
	}

	public void updateWpComboMealsName() {
		// MySQL multi-table update over all sellers. It copies each combo row's commodity name,
		// then picks the price of whichever spec name matches norm_name, or else the base price.
		// For example, norm_name "Large" equal to norms_Name2 with price 12 and commodity_num 3
		// gives commodity_price 12 and sum_amount 36. NULLIF turns an empty norm_name into NULL,
		// which matches no spec, so the base price is used.
		executeSql(" UPDATE wp_combo_meals r, wp_commodity_info t set r.commodity_name=t.name , "
				+" r.commodity_price= ( CASE  WHEN NULLIF(r.norm_name,'')=t.norms_Name1 THEN t.norms_Price1  WHEN NULLIF(r.norm_name,'')=t.norms_Name2 THEN t.norms_Price2 "
				+ " WHEN NULLIF(r.norm_name,'')=t.norms_Name3 THEN t.norms_Price3  WHEN NULLIF(r.norm_name,'')=t.norms_Name4 THEN t.norms_Price4 "
				+ " WHEN NULLIF(r.norm_name,'')=t.norms_Name5 THEN t.norms_Price5  WHEN NULLIF(r.norm_name,'')=t.norms_Name6 THEN t.norms_Price6 "
				+ " WHEN NULLIF(r.norm_name,'')=t.norms_Name7 THEN t.norms_Price7  WHEN NULLIF(r.norm_name,'')=t.norms_Name8 THEN t.norms_Price8 "
				+ " ELSE t.price end ), "
				+" r.sum_amount=(r.commodity_num*(( CASE WHEN NULLIF(r.norm_name,'')=t.norms_Name1 THEN t.norms_Price1  WHEN NULLIF(r.norm_name,'')=t.norms_Name2 THEN t.norms_Price2 "
				+ " WHEN NULLIF(r.norm_name,'')=t.norms_Name3 THEN t.norms_Price3  WHEN NULLIF(r.norm_name,'')=t.norms_Name4 THEN t.norms_Price4 "
				+ " WHEN NULLIF(r.norm_name,'')=t.norms_Name5 THEN t.norms_Price5  WHEN NULLIF(r.norm_name,'')=t.norms_Name6 THEN t.norms_Price6 "
				+ " WHEN NULLIF(r.norm_name,'')=t.norms_Name7 THEN t.norms_Price7  WHEN NULLIF(r.norm_name,'')=t.norms_Name8 THEN t.norms_Price8 "
				+ " ELSE t.price end )  ))"
				+ " where r.SELLER_ID = t.seller_id AND r.commodity_id = t.id ", new Object[] {});
	}
	
	/**
	 * 查询所有单位
	 * 
	 * @return
	 */
	public List getSellerUnitById() {
		// Returns every unit row, with no seller filter, as a raw List.
		return queryHql("from WpSellerUnitEntity r ", new Object[] {});
	}
	
	public List<WpSellerUnitEntity> loadAllUnit( ) {
			String queryHql = "from WpSellerUnitEntity r";
			return queryHql(queryHql, new Object[] {});
	}

	/**
	 * 单位分页
	 * 
	 * @param pagedList
	 * @param unitName
	 * @return
	 */
	public PagedList loadPageUnit(PagedList pagedList,String unitName) {

		// "1=1" lets the optional name clause start with "and" whether or not it is kept.
		String queryHql =

		"from WpSellerUnitEntity r where 1=1"

				+ " [and r.unitName like :unitName]";

		String countHql =

		"select count(r) from WpSellerUnitEntity r where "

				+ " 1=1" + " [and r.unitName like :unitName]";

		
		QueryModel qm = new QueryModel();

		qm.setSqlTemplate(true);

		qm.setSqlTemplate(true);

		qm.setQuerySql(queryHql);

		qm.setCountSql(countHql);
		
		// A non-empty unit name becomes "%name%" for a substring match. A null or empty one is
		// bound as "".
		qm.addQueryParamer("unitName",
				unitName != null && !"".equals(unitName) ? "%" + unitName + "%"
						: "");
		qm.setNativeSql(false);

		return getPagedList(pagedList, qm);
	}
	
	
	public Boolean del(String id) {
		// A blank id skips the delete.
		if (StringUtils.isNotBlank(id)){	
		
		 Session session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
			String delSql = "delete from WP_SELLER_UNIT where id=?";
			// Runs a native delete on the current session straight away. The method returns true
			// whether or not a row was removed.
			session.createSQLQuery(delSql).setString(0, id).executeUpdate();
		}	
		return true;
	}
}
