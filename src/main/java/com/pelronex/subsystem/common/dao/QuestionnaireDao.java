/*
 * Reads and deletes questionnaire data through the inherited Hibernate query helpers, mixing HQL
 * over mapped entities with native SQL over the WP_ tables. Each listing method fills a QueryModel
 * with a row query, a matching count query and named parameters, then hands it to getPagedList
 * together with the caller's PagedList. Uniqueness and answer checks turn a count into a boolean.
 * The bulk delete removes questionnaires together with the menu content rows that point at them
 * through BUS_ID.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpQuestionnaireEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionnaireDao extends HibernateBaseQueryDAOImpl<WpQuestionnaireEntity> {

	/**
	 * Joins menu content to questionnaires on busId, so a questionnaire without a menu content row
	 * is not listed. Selected entries sort first, then the newest creation time. Dates are
	 * compared as yyyy-MM-dd text, so both bounds are whole days, both inclusive, and must be
	 * passed in that format.
	 */
	public PagedList loadQuestionnaires(PagedList pagedList,String menuId, String name, String startTime, String endTime) throws Exception {
		String queryHql = "select r from WpMenuContentEntity r,WpQuestionnaireEntity a where r.busId=a.id "
				+ "[and a.name like :name] "
				+ "[and r.menuInfo.id = :menuId] " 
				+ "[and date_format(a.createTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(a.createTime,'%Y-%m-%d') <= :endTime] order by  r.selected desc,a.createTime desc";

		// Carries the same join and filters as the row query, so the total matches the rows being
		// paged through.
		String countHql = "select count(r) from WpMenuContentEntity r,WpQuestionnaireEntity a where r.busId=a.id "
				+ "[and a.name like :name] "
				+ "[and r.menuInfo.id = :menuId] "
				+ "[and date_format(a.createTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(a.createTime,'%Y-%m-%d') <= :endTime]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("menuId", menuId);
		// A non-blank name such as tea becomes the contains pattern %tea%; a blank name is passed
		// as an empty string rather than as %%.
		qm.addQueryParamer("name", StringUtils.isBlank(name) ? "" : "%"+name+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList,qm);
	}
	
	/**
	 * Lists the sign-ups of one questionnaire, newest first. The questionnaire id is a fixed
	 * condition, while the name and date filters sit in bracketed clauses; the name is matched
	 * against the signed-up customer's name.
	 */
	public PagedList loadQuestionnaireSignUps(PagedList pagedList,String QuestionnaireId, String name,
			String mobile, String startTime, String endTime) throws Exception {
		String queryHql = "from WpQuestionnaireSignUpEntity r where questionnaire.id=:QuestionnaireId "
				+ "[and r.customer.name like :name] "
				+ "[and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(r.createTime,'%Y-%m-%d') <= :endTime] order by r.createTime desc";

		String countHql = "select count(r) from WpQuestionnaireSignUpEntity r where questionnaire.id=:QuestionnaireId "
				+ "[and r.customer.name like :name] "
				+ "[and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  "
				+ "[and date_format(r.createTime,'%Y-%m-%d') <= :endTime]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("name", StringUtils.isBlank(name) ? "" : "%"+name+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("QuestionnaireId", QuestionnaireId);
		return getPagedList(pagedList,qm);
	}

	/**
	 * Returns true when no other questionnaire has the given ename. The bracketed id clause leaves
	 * out the record itself, so an edit that keeps its own ename still counts as unique. The
	 * native count arrives as the first row and is read through its string form, so the numeric
	 * type the driver returns does not matter.
	 */
	public boolean checkQuestionnaireUnique(String ename, String id)
			throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_Questionnaire where id in ( select id from WP_Questionnaire where ename = :ename [and id <> :id])");
		qm.addQueryParamer("ename",ename);
		qm.addQueryParamer("id",id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same check as checkQuestionnaireUnique, but on the userName column.
	 */
	public boolean checkQuestionnaireUserNameUnique(String userName, String id)
			throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_Questionnaire where id in ( select id from WP_Questionnaire where userName = :userName [and id <> :id])");
		qm.addQueryParamer("userName",userName);
		qm.addQueryParamer("id",id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}
	public WpQuestionnaireEntity getQuestionnaireById(String id) {
		return getHibernateTemplate().get(WpQuestionnaireEntity.class, id);
	}
	
	/**
	 * The city key is looked up as a String, so the Long is converted first; a null id becomes the
	 * text null rather than a null key.
	 */
	public SysCityEntity getCityById(Long id) {
		return getHibernateTemplate().get(SysCityEntity.class, String.valueOf(id));
	}
	
	public void deleteQuestionnaireById(String id) {
		executeHql(" delete from WpQuestionnaireEntity where id = ? ", id);
	}
	
	/**
	 * Native count of sign-up rows whose Questionnaire_ID equals the given id.
	 */
	public int getQuestionnaireSignUpNumById(String id) {
		return querySqlSingleIntValue("select count(t.id) from WP_Questionnaire_SIGNUP t where t.Questionnaire_ID=?", id);
	}

	/**
	 * Builds one placeholder per id: for three ids the loop gives ,?,?,? and removing the first
	 * character leaves ?,?,?. The null and empty guard keeps deleteCharAt off an empty buffer and
	 * avoids an empty in list.
	 */
	public void deleteQuestionnaireByIds(List<String> ids){
		if(ids!=null && ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql("delete from WP_Questionnaire where id in ("+sb.toString()+")", ids.toArray());
			// Menu content rows refer to a questionnaire through BUS_ID, so the same placeholder
			// list and id array serve both deletes.
			executeSql("delete from WP_MENU_CONTENT where BUS_ID in ("+sb.toString()+")", ids.toArray());
		}
	}
	
	/**
	 * True when at least one answer row exists for this ecode, questionnaire and customer; the
	 * arguments are bound in that order.
	 */
	public boolean checkQuestionnaireAnswer(String ecode,String questionnaireId,String customerId){
		int count = querySqlSingleIntValue(
				" SELECT count(*) FROM WP_ANSWER L WHERE l.ecode=? and L.questionnaire_id=? and L.customer_id=?", ecode,questionnaireId,customerId);
		if (count > 0) {
			return true;
		}
		return false;
	}
}
