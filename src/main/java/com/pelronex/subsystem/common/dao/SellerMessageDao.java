/*
 * Checks WP_SELLER_MESSAGE for another row with the same MESSAGE_CONTENT, so a message template's
 * content can be kept unique.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerMessageEntity;

import org.springframework.stereotype.Repository;

/**
 * 商家消息模板
 *
 */
@Repository
public class SellerMessageDao extends HibernateBaseQueryDAOImpl<WpSellerMessageEntity> {
	
	/**
	 * 检查是否已有相同模板内容的消息
	 * @param id
	 * @param messageContent
	 * @return
	 */
	public boolean  checkSellerMessageUnique(String id,String messageContent){
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Selects matching ids rather than a count, so the list size is the number of matches and
		// true means none. The bracketed clauses take the content and leave out the given id.
		qm.setQuerySql("select r.ID from WP_SELLER_MESSAGE r where [r.MESSAGE_CONTENT=:messageContent] [and r.ID<>:id]");
		qm.addQueryParamer("messageContent", messageContent);
		qm.addQueryParamer("id", id);
		
        int count = this.getList(qm).size();
		if(count == 0){
			return true;
		}
		return false;
	}

}
