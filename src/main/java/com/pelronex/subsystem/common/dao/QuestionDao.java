/*
 * Handles questionnaire questions and their answer items. It loads questions by questionnaire and
 * items by question, pages a question's items, and saves, updates and deletes single entities
 * through HibernateTemplate. It also counts answers per item or per question with native SQL.
 * Comma-separated id strings feed the batch delete and the batch load, each of which builds one ?
 * per id so the ids are bound rather than written into the query.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpQuestionEntity;
import com.pelronex.subsystem.points.model.WpQuestionItemEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class QuestionDao extends HibernateBaseQueryDAOImpl {
    private static final Logger log = LoggerFactory.getLogger(QuestionDao.class);

    @SuppressWarnings("unchecked")
    public List<WpQuestionEntity> loadQuestion(String questionnaireId) {
        String queryHql = " from WpQuestionEntity where questionnaireId=?";
        return this.queryHql(queryHql, new Object[]{questionnaireId});
    }

    @SuppressWarnings("unchecked")
    public List loadQuestionItemList(String questionId) {
        String queryHql = "from WpQuestionItemEntity r where questionId=?";
        return this.queryHql(queryHql, new Object[]{questionId});
    }

    public WpQuestionEntity getQuestionById(String typeId) {
        return (WpQuestionEntity) this.getHibernateTemplate().get(WpQuestionEntity.class, typeId);
    }

    public WpQuestionItemEntity getQuestionItemById(String id) {
        return (WpQuestionItemEntity) this.getHibernateTemplate().get(WpQuestionItemEntity.class, id);
    }

    public void updateQuestionItem(WpQuestionItemEntity QuestionItem) {
        this.getHibernateTemplate().update(QuestionItem);
    }

    /**
     * Native query over wp_answer that returns one row per item_id with the number of answers for
     * the given ecode and questionnaire.
     */
    public List loadQuestionItemCount(String ecode, String questionnaireId) {

        return this
                .querySql(
                        "select t.item_id,count(t.item_id) from wp_answer t  where t.ecode=? and t.questionnaire_Id=? group by t.item_id",
                        new Object[]{ecode, questionnaireId});
    }

    /**
     * Same grouping as loadQuestionItemCount, but per question_id.
     */
    public List loadQuestionCount(String ecode, String questionnaireId) {

        return this
                .querySql(
                        "select t.question_id,count(t.question_id) from wp_answer t  where t.ecode=? and t.questionnaire_Id=? group by t.question_id",
                        new Object[]{ecode, questionnaireId});
    }

    /**
     * 获取问题选项列表
     *
     * @param pagedList
     * @param questionId 问题ID
     * @return
     */
    public PagedList loadQuestionItemList(PagedList pagedList, String questionId) {
        // Paged version of loadQuestionItemList, sorted by highest id first. The order by is
        // appended only to the row query, and the count query keeps the same where clause.
        String queryHql = "from WpQuestionItemEntity r where questionId=:questionId";
        String countHql = "select count(r) from WpQuestionItemEntity r where questionId=:questionId";
        queryHql += " order by id desc";
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.addQueryParamer("questionId", questionId);

        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);

        qm.setNativeSql(false);
        return this.getPagedList(pagedList, qm);
    }

    public void saveQuestion(WpQuestionEntity Question) {
        this.getHibernateTemplate().save(Question);

    }

    public void updateQuestion(WpQuestionEntity Question) {
        this.getHibernateTemplate().update(Question);

    }

    public void deleteQuestion(WpQuestionEntity Question) {
        this.getHibernateTemplate().delete(Question);

    }

    public void saveQuestionItem(WpQuestionItemEntity QuestionItem) {
        this.getHibernateTemplate().save(QuestionItem);

    }

    public void deleteQuestionItem(WpQuestionItemEntity QuestionItem) {
        this.getHibernateTemplate().delete(QuestionItem);

    }

    public void batchDeleteQuestionItem(String ids) {
        // The -1 limit keeps empty parts, so 'a,,b' yields three ids, one of them empty. A null
        // ids throws NullPointerException.
        String[] idArray = ids.split(",", -1);
        // one bound placeholder per comma-separated id
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < idArray.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        String sql = "DELETE FROM WP_QUESTION_ITEM WHERE ID IN (" + placeholders + ")";
        // The cast passes the array itself as the parameter array, with one id per placeholder.
        executeSql(sql, (Object[]) idArray);
    }

    public boolean checkQuestionItemExists(String questionId) {
        // LIMIT 1 returns at most one row, which is enough to tell whether any item belongs to the
        // question.
        String sql = " SELECT * FROM WP_QUESTION_ITEM L WHERE L.QUESTION_ID=? LIMIT 1";
        List list = querySql(sql, new Object[]{questionId});
        if (list != null && list.size() > 0)
            return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    public List<WpQuestionItemEntity> loadWpQuestionItemEntityByIds(String ids) {
        // Splits ids and builds placeholders the same way as batchDeleteQuestionItem, but binds
        // them into an HQL in list and returns full item entities.
        String[] idArray = ids.split(",", -1);
        // one bound placeholder per comma-separated id
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < idArray.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        return queryHql(
                " from WpQuestionItemEntity  where   id in(" + placeholders + ")", (Object[]) idArray);
    }
}
