/*
 * Reads and deletes WpInformationEntity records through the inherited HibernateBaseQueryDAOImpl
 * helpers. It uses three query styles: positional HQL built by appending "and" clauses to a
 * StringBuffer alongside a matching argument list, QueryModel templates with named parameters for
 * paging and counting, and native SQL against the WP_INFORMATION table. The methods are
 * independent and keep no state between calls, so each one builds its own query string and
 * arguments from its inputs.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpInformationEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class WpInformationDao  extends HibernateBaseQueryDAOImpl<WpInformationEntity> {

       /**
        * 查询流程
        * @param ecode
        * @param type
        * @param city
        * @param illCode
        * @return
        */
       public List loadInformation(String ecode,String type,String city,String illCode){
             // ecode is always required and is the first positional parameter. The three other
             // filters are added only when non-blank, so a null or whitespace-only value widens
             // the query rather than matching empty text.
             StringBuffer sb = new StringBuffer(" where ecode=?");
             // The argument list must stay in the same order as the appended ? placeholders,
             // because queryHql binds them by position; e.g. ecode and city alone give " where
             // ecode=? and city=?" with arguments [ecode, city].
             List list = new ArrayList();
             // 企业
             list.add(ecode);
             // 流程类型
             if (!StringUtils.isBlank(type)) {
                    // type is matched against the id of the associated recLevel, not against a
                    // column of the entity itself.
                    sb.append(" and recLevel.id=?");
                    list.add(type);
             }
             // 流程城市
             if (!StringUtils.isBlank(city)) {
                    sb.append(" and city=?");
                    list.add(city);
             }
             // 流程违章代码
             if (!StringUtils.isBlank(illCode)) {
                    sb.append(" and illCode=?");
                    list.add(illCode);
             }
             // sb already starts with " where", so the entity name is joined directly to it; no
             // order by is added, so result order is left to the database.
             String hql = " from WpInformationEntity " + sb.toString();
             return queryHql(hql, list.toArray());
       }

       /**
        * 分页查询流程
        * @param pagedList
        * @param ecode
        * @param type
        * @param title
        * @param content
        * @return
        * @throws Exception
        */
       public PagedList loadInformation(PagedList pagedList, String ecode,String type, String title, String content) throws Exception {
              // The list query sorts newest first by createTime, while the count query carries the
              // same bracketed conditions without ordering, so the total and the page contents are
              // filtered alike.
              String queryHql = "from WpInformationEntity r where 1=1 [and r.type=:type] [and r.title like :title] [and r.content = :content] order by r.createTime desc";
              String countHql = "select count(r) from WpInformationEntity r where 1=1 [and r.type=:type] [and r.title like :title] [and r.content = :content]";
              QueryModel qm = new QueryModel();
              qm.setSqlTemplate(true);
              qm.setSqlTemplate(true);
              qm.setQuerySql(queryHql);
              qm.setCountSql(countHql);
              qm.setNativeSql(false);
              qm.addQueryParamer("ecode", ecode);
              qm.addQueryParamer("type", type);
              // A blank title is sent as null instead of a bare wildcard, and a non-blank one is
              // wrapped for a contains match, e.g. "fee" becomes "%fee%"; type and content are
              // passed as given, and content is compared by equality.
              qm.addQueryParamer("title", StringUtils.isBlank(title) ? null : "%" + title + "%");
              qm.addQueryParamer("content", content);
              // getPagedList runs the count and list queries held in the model and fills the
              // supplied PagedList.
              return getPagedList(pagedList, qm);
       }

       /**
        * 验证唯一性
        * @param ecode
        * @param type
        * @param title
        * @param id
        * @return
        * @throws Exception
        */
       public boolean checkInformationUnique(String ecode, String type,String title, String id) throws Exception {
              QueryModel qm = new QueryModel();
              qm.setSqlTemplate(true);
              qm.setNativeSql(true);
              // Native SQL counts rows sharing ecode, title and TYPE_ID; the bracketed fragment
              // bound from id leaves that row out of the count.
              qm.setQuerySql("select count(*) from WP_INFORMATION where id in ( select id from WP_INFORMATION where ecode=:ecode and title = :title and TYPE_ID=:type [and id <> :id] )");
              qm.addQueryParamer("type", type);
              qm.addQueryParamer("title", title);
              qm.addQueryParamer("ecode", ecode);
              qm.addQueryParamer("id", id);
              // The first row of the count result is converted to an int through its string form;
              // the method returns true only when that count is zero, meaning no other matching
              // record exists.
              int count = Integer.valueOf(getList(qm).get(0).toString());
              if (count == 0) {
                     return true;
              }
              return false;
       }

       /**
        * 查询流程
        * @param id
        * @return
        */
       public WpInformationEntity getInformationById(String id) {
             // Loads by primary key via HibernateTemplate.get, which returns null rather than
             // throwing when no row has that id.
             return getHibernateTemplate().get(WpInformationEntity.class, id);
       }

       /**
        * 查询流程
        * @param ecode
        * @param loginName
        * @return
        */
       public List getInformationList(String ecode, String loginName) {
             // Joins each record to CarUserLevelRelEntity rows with the same recLevel id and
             // ecode; the two array values bind in order to ul.user.code and ul.user.name.
             return queryHql(
                           "select lc from WpInformationEntity lc,CarUserLevelRelEntity ul where lc.recLevel.id=ul.recLevel.id and ul.ecode=lc.ecode and  ul.user.code=? and ul.user.name=?",
                           new Object[] { ecode, loginName });
       }

       /**
        * 查询流程
        * @param ecode
        * @param loginName
        * @param carNumber
        * @param carType
        * @return
        */
       public List getInformationList(String ecode, String loginName,String carNumber, String carType) {
              // Same join as the two-argument overload, narrowed further by carNumber and carType;
              // all four values are required and bind by position in array order.
              return queryHql( "select lc from WpInformationEntity lc,CarUserLevelRelEntity ul where lc.recLevel.id=ul.recLevel.id and ul.ecode=lc.ecode and  ul.user.code=? and ul.user.name=? and lc.carNumber=? and lc.carType=?",
                                  new Object[] { ecode, loginName, carNumber, carType });
       }

       /**
        * 查询流程
        * @param ecode
        * @param loginName
        * @param city
        * @param illCode
        * @return
        */
       public WpInformationEntity getInformation(String ecode, String loginName,String city, String illCode) {
              List<WpInformationEntity> list = queryHql("select lc from WpInformationEntity lc,CarUserLevelRelEntity ul where lc.recLevel.id=ul.recLevel.id and ul.ecode=lc.ecode and  ul.user.code=? and ul.user.name=? and lc.city=? and lc.illCode=?",
                       new Object[] { ecode, loginName, city, illCode });
              // Only the first row is returned, or null when nothing matches; with several
              // matches, which row comes first depends on the database, since no order by is
              // given.
              if (list.size() > 0) {
                     return (WpInformationEntity) list.get(0);
              }
              return null;
       }

       /**
        * 查询流程
        * @param ecode
        * @param chnEcode
        * @param loginName
        * @param busnissType
        * @param optType
        * @return
        */
      public WpInformationEntity getInformation(String ecode, String chnEcode,String loginName, String busnissType,String optType) {
             // " where 1=1 " lets every optional filter begin with " and", whichever filters are
             // present.
             StringBuffer sb = new StringBuffer(" where 1=1 ");
             List list = new ArrayList();
             // 企业
             if (!StringUtils.isBlank(ecode)) {
                    sb.append(" and ecode=?");
                    list.add(ecode);
             }
             // 渠道企业
             if (!StringUtils.isBlank(chnEcode)) {
                    sb.append(" and chnEcode=?");
                    list.add(chnEcode);
             }
             // 渠道代码
             if (!StringUtils.isBlank(loginName)) {
                    sb.append(" and loginName=?");
                    list.add(loginName);
             }
             // 业务类型
             if (!StringUtils.isBlank(busnissType)) {
                    sb.append(" and businessType=?");
                    list.add(busnissType);
             }
             // 操作类型
             if (!StringUtils.isBlank(optType)) {
                    sb.append(" and optType=?");
                    list.add(optType);
             }
             List<WpInformationEntity> list_cost = null;
             // When every filter is blank the argument list is empty, so the parameterless
             // queryHql overload runs and matches all records; otherwise the collected values are
             // bound positionally.
             if (list.size() > 0) {
                    String hql = "from WpInformationEntity " + sb.toString();
                    list_cost = queryHql(hql,  list.toArray());
             } else {
                    String hql = "from WpInformationEntity " + sb.toString();
                    list_cost = queryHql(hql);
             }
             // The first matching record is returned, or null when none match.
             if (list_cost.size() > 0) {
                    return list_cost.get(0);
             }
             return null;
      }

       /**
        * 删除流程
        * @param id
        */
       public void deleteInformationById(String id) {
              // A single HQL bulk delete by id.
              executeHql(" delete WpInformationEntity where id = ? ", new Object[] { id });
       }

       /**
        * 删除流程by流程类型
        * @param id
        */
       public void deleteInformationByLevelId(String id){
              // Removes every record whose recLevel has the given id.
              executeHql(" delete WpInformationEntity where recLevel.id = ? ", new Object[] { id });

       }

       /**
        * 删除流程
        * @param ids
        */
       public void deleteInformationByIds(List<String> ids) {
              // Null or empty input returns without running any statement.
              if(ids != null && ids.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for(String id : ids) {
                                   // One ",?" is appended per id.
                                   sb.append(",?");
                            }
                        // Removing the leading comma leaves the placeholder list, e.g. three ids
                        // give "?,?,?", which the ids array then fills in list order.
                        sb.deleteCharAt(0);
                        // Runs as native SQL on the WP_INFORMATION table rather than through the
                        // HQL entity mapping.
                        executeSql(" delete from WP_INFORMATION where id in ("+sb.toString()+")", ids.toArray());
              }else {
                     return;
              }
       }


}
