/*
 * Pages, looks up, counts and deletes commodity records through the inherited generic Hibernate
 * query helpers. The paged searches build a QueryModel that carries a list query and a matching
 * count query; the bracketed conditions are template filters tied to the named parameters added
 * below, and getPagedList runs both queries against the given page. The single-record and list
 * lookups pass positional parameters to queryHql. Bulk deletes and updates build their "?"
 * placeholder lists in the same way as the id lists, so the placeholder count always matches the
 * number of parameters.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCommodityNavigationEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * 商品信息表dao
 */
@Repository
public class WpCommodityDao extends HibernateBaseQueryDAOImpl<WpCommodityInfoEntity> {

	/**
	 * 分页查询商品信息
	 */
	@SuppressWarnings("rawtypes")
	public PagedList loadCommoditysBySearch(PagedList pagedList,String circleId,String name,String commodityTypeId) throws Exception {
		// The constructor expression wraps each commodity and its seller into a SellerCommodityVo,
		// so each page row holds both objects instead of a bare entity.
		String select = "select new com.pelronex.subsystem.common.vo.SellerCommodityVo(r,t)";
		String queryHql = select + 
		"from WpCommodityInfoEntity r, WpSeller t where  r.sellerId=t.id [and t.circleId=:circleId] [and r.name like :name] [and r.commodityType.id = :commodityTypeId] ";
		// The count query repeats the same join and filters without the select so that the page
		// total matches the rows returned.
		String countHql = "select count(r) from WpCommodityInfoEntity r, WpSeller t  where r.sellerId=t.id [and t.circleId=:circleId] [and r.name like :name] [and r.commodityType.id = :commodityTypeId]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("circleId", circleId);
		// A null name becomes an empty string, while any other name is wrapped for a substring
		// match, so "tea" is bound as "%tea%".
		qm.addQueryParamer("name", name==null?"":("%" +name + "%"));
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		return getPagedList(pagedList, qm);
	}
	
	
	/**
	 * 查询商品信息
	 */
	@SuppressWarnings("rawtypes")
	public PagedList loadCommoditys(PagedList pagedList,String sellerId,String name,String commodityTypeId) throws Exception {
		String queryHql = "from WpCommodityInfoEntity r where 1=1 [and r.sellerId=:sellerId] [and r.name like :name] [and r.commodityType.id = :commodityTypeId] ";
		String countHql = "select count(r) from WpCommodityInfoEntity r where 1=1 [and r.sellerId=:sellerId] [and r.name like :name] [and r.commodityType.id = :commodityTypeId]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", name==null?"":("%" +name + "%"));
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 分页查询导航商品
	 */
	@SuppressWarnings("rawtypes")
	public PagedList loadCommodityNavigations(PagedList pagedList,String circleId,String sellerId,String name,String commodityTypeId,String navigationType) throws Exception{
		// The nvl default counts a seller with a null status as status '0', so those sellers stay
		// in the results; only the commodity attached to each navigation row is returned.
		String queryHql = "select n.commodityInfo from WpCommodityNavigationEntity n,WpSeller s where n.sellerId=s.id and nvl(s.status,'0')='0' [and s.circleId=:circleId] [and n.sellerId=:sellerId] [and n.name like :name]  "
				+ "[and n.commodityInfo.commodityType.id = :commodityTypeId] [and n.type = :navigationType] ";
		String countHql = "select count(n) from WpCommodityNavigationEntity n,WpSeller s where n.sellerId=s.id and nvl(s.status,'0')='0' [and s.circleId=:circleId] [and n.sellerId=:sellerId] [and n.name like :name] [and n.commodityInfo.commodityType.id = :commodityTypeId] [and n.type = :navigationType]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("circleId", circleId);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name", name==null?"":("%" +name + "%"));
		qm.addQueryParamer("navigationType", navigationType);
		qm.addQueryParamer("commodityTypeId", commodityTypeId);
		return getPagedList(pagedList, qm);
	}
	
	/**
	 * 验证商品名在该卖家是否唯一
	 */
	public boolean checkCommodityUnique(String sellerId,String name,String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The query counts rows with the same seller and name, leaving out the record whose id is
		// given, so editing a record never conflicts with itself.
		qm.setQuerySql("select count(*) from WP_COMMODITY_INFO where seller_id=:sellerId and name = :name [and id <> :id] ");
		qm.addQueryParamer("sellerId",sellerId);
		qm.addQueryParamer("name",name);
		qm.addQueryParamer("id",id);
		// The single count row is read through toString and parsed, so this works whatever numeric
		// type the driver returns.
		int count = Integer.valueOf(getList(qm).get(0).toString());
		// For example, if seller S already has "Tea" with id A, checking "Tea" with id A counts 0
		// and passes, while checking it with id B counts 1 and fails.
		if(count==0)
			return true;
		else
			return false;
	}

	/**
	 * 获取商品
	 */
	public WpCommodityInfoEntity getCommodityById(String id){
		return getHibernateTemplate().get(WpCommodityInfoEntity.class, id);
	}
	
	/**
	 * 根据编号查询商品
	 */
	public WpCommodityInfoEntity getCommodityByCode(String code){
		// The code value is matched against the id property, so this finds a record by its id
		// through HQL rather than through a session get.
		List<WpCommodityInfoEntity> list = queryHql("from WpCommodityInfoEntity t where t.id=?",new Object[]{code});
		if(list!=null&&list.size()>0){
			return list.get(0);
		}
		return null;
	}

	/**
	 * 逻辑删除商品信息
	 */
	public void deleteCommodityById(String id){
		// This is a soft delete: the row stays and only isDelete is set to 1, unlike
		// deleteCommodityByIds, which removes rows with native SQL.
		executeHql(" update WpCommodityInfoEntity t set isDelete=1 where t.id = ? ", new Object[]{id});
	}
	
	/**
	 * 删除商品
	 */
	public void deleteCommodityByIds(List<String> ids){
		// An empty list is skipped because deleteCharAt(0) on an empty buffer would throw, and "in
		// ()" is not valid SQL.
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id : ids){
				sb.append(",?");
			}
			// Dropping the leading comma turns three ids into ",?,?,?" and then "?,?,?".
			sb.deleteCharAt(0);
			executeSql("delete from WP_COMMODITY_INFO where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	/**
	 * 删除已经不存在的规格数据
	 */
	public void deleteDetailNotByIds(String commodityId,List<String> ids){
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			List<Object> params = new ArrayList<Object>();
			// The commodity id must be added before the ids because its placeholder comes first in
			// the statement.
			params.add(commodityId);
			for(String id : ids){
				sb.append(",?");
				params.add(id);
			}
			sb.deleteCharAt(0);
			executeSql("delete from crm_commodity_split where commodity_id=? and id not in ("+sb.toString()+")",params.toArray());
		}else{
			// With no ids to keep, every split row of the commodity is deleted.
			executeSql("delete from crm_commodity_split where commodity_id=?",new Object[]{commodityId});
		}
	}
	
	/**
	 * 获取商品总数
	 */
	public int countCommodity(String sellerId,String commodityTypeId){
		// The count comes back as a wider numeric value and is cast down to int.
		return (int) querySqlSingleIntValue("select count(r.id) from WP_COMMODITY_INFO r where r.seller_Id=? and r.TYPE_ID=?", new Object[]{sellerId,commodityTypeId});
	}
	
	/**
	 * 获取所有商品
	 */
	public List<WpCommodityInfoEntity> loadAllCommodityListByType(String sellerId,String commodityTypeId){
		// A null status counts as '0', so only rows whose status is exactly '1' are left out; the
		// results are ordered by sequence.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and r.commodityType.id= ? and nvl(r.status,'0')<>'1' order by r.sequence";
		return queryHql(queryHql,new Object[]{sellerId,commodityTypeId});
	}
	
	/**
	 * 获取所有已下架商品
	 */
	public List<WpCommodityInfoEntity> loadAllCommodityList(String sellerId){
		// Only status '1' rows match; COALESCE maps a null status to '0', so those rows are never
		// returned here.
		String queryHql = "from WpCommodityInfoEntity r where r.sellerId=? and COALESCE(r.status,'0')='1' order by r.sequence";
		return queryHql(queryHql,new Object[]{sellerId});
	}
	
	/**
	 * 发布商品
	 */
	public void publicCommodity(List<String> ids,String selected){
		if(ids!=null&&ids.size()>0){
			StringBuffer sb = new StringBuffer();
			List<Object> params = new ArrayList<Object>();
			// The selected value fills the first placeholder, and the ids follow in the same order
			// as the "?" list.
			params.add(selected);
			for(String id : ids){
				sb.append(",?");
				params.add(id);
			}
			sb.deleteCharAt(0);
			executeHql("update WpCommodityInfoEntity t  set t.selected = ? where id in ("+sb.toString()+")",params.toArray());
		}
	}
	
	/**
	 * 获取导航商品
	 */
	public List<WpCommodityNavigationEntity> loadCommodityNavigation(String sellerId,String type){
		String queryHql = null;
		// A blank type (null, empty or whitespace) returns every navigation of the seller;
		// otherwise only rows of that type are returned.
		if(StringUtils.isBlank(type)){
			queryHql = "from WpCommodityNavigationEntity r where r.sellerId=?  order by r.sequence";
			return queryHql(queryHql,new Object[]{sellerId});
		}else{
			queryHql = "from WpCommodityNavigationEntity r where r.sellerId=? and r.type=? order by r.sequence";
			return queryHql(queryHql,new Object[]{sellerId,type});
		}
		
	}
}
