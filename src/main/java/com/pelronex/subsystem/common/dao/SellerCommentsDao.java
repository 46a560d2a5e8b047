/*
 * Reads and updates seller comments, their replies, sign-ups and up/down counters, and decides
 * whether a customer may comment on a seller by checking transaction status records. The two
 * listing methods each build a select query and a matching count query, both with optional
 * bracketed filters, and hand them to the inherited paging. Lookups and removals mix HQL, native
 * SQL and Hibernate get. Moderation either deletes rows or sets a shield flag that the comment
 * listing filters out. canComment and canOpt look for an unused recent transaction, and
 * consumptionComment and consumptionOpt mark one such transaction as used, so each check paired
 * with a consumption spends one transaction.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpPointsTransStatus;
import com.pelronex.subsystem.points.model.WpSellerCommentsEntity;
import com.pelronex.subsystem.points.model.WpSellerCommentsReplyEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository; the query, paging and execute helpers come from
 * HibernateBaseQueryDAOImpl typed to WpSellerCommentsEntity.
 */
@Repository
public class SellerCommentsDao extends HibernateBaseQueryDAOImpl<WpSellerCommentsEntity> {
	/**
	 * The join to WpSeller drops comments whose seller row is missing, and rows with isShield '1'
	 * are hidden, with a null flag counting as '0'. Most up-voted comments come first, and newer
	 * ones break ties.
	 */
	public PagedList loadCommentss(PagedList pagedList, String sellerId, String ename, String customerName,
			String content, String startTime, String endTime) throws Exception {
		// startTime is formatted as yyyy-MM-dd and compared as a string, so the bounds must use
		// that zero-padded form; the end bound then takes in the whole end day.
		String queryHql = "select a from WpSellerCommentsEntity a,WpSeller s where a.sellerId=s.id and COALESCE(a.isShield,'0')<>'1' [and a.sellerId = :sellerId] [and s.ename like :ename] [and a.customer.name like :customerName] [and a.content like :content] [and date_format(a.startTime,'%Y-%m-%d') >= :startTime]  [and date_format(a.startTime,'%Y-%m-%d') <= :endTime] order by a.upNum desc,a.createTime desc";
		// Mirrors the filters of the select without the ordering, so the page total counts the
		// same rows.
		String countHql = "select count(a) from WpSellerCommentsEntity a,WpSeller s where a.sellerId=s.id and COALESCE(a.isShield,'0')<>'1' [and a.sellerId = :sellerId] [and s.ename like :ename] [and a.customer.name like :customerName] [and a.content like :content] [and date_format(a.startTime,'%Y-%m-%d') >= :startTime]  [and date_format(a.startTime,'%Y-%m-%d') <= :endTime]";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// A blank name filter is passed as null, while a non-blank one is wrapped as %text% to
		// match it anywhere, so "ab" becomes "%ab%".
		qm.addQueryParamer("ename", StringUtils.isBlank(ename) ? null : new StringBuilder("%").append(ename).append("%").toString());
		qm.addQueryParamer("customerName", StringUtils.isBlank(customerName) ? null : new StringBuilder("%").append(customerName).append("%").toString());
		qm.addQueryParamer("content", StringUtils.isBlank(content) ? null : new StringBuilder("%").append(content).append("%").toString());
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return this.getPagedList(pagedList, qm);
	}

	/**
	 * Lists the replies of one comment, newest first. Unlike the other filters, commentsId sits
	 * outside the brackets and is always applied.
	 */
	public PagedList loadCommentsReplys(PagedList pagedList, String commentsId, String customerName, String content,
			String startTime, String endTime) throws Exception {
		String queryHql = "from WpSellerCommentsReplyEntity r where comments.id=:commentsId [and r.customer.name like :customerName] [and r.content like :content] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  [and date_format(r.createTime,'%Y-%m-%d') <= :endTime] order by r.createTime desc";
		String countHql = "select count(r) from WpSellerCommentsReplyEntity r where comments.id=:commentsId [and r.customer.name like :customerName] [and r.content like :content] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime]  [and date_format(r.createTime,'%Y-%m-%d') <= :endTime]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		// Here blank filters are passed as an empty string rather than null.
		qm.addQueryParamer("customerName",
				StringUtils.isBlank(customerName) ? "" : new StringBuilder("%").append(customerName).append("%").toString());
		qm.addQueryParamer("content", StringUtils.isBlank(content) ? "" : new StringBuilder("%").append(content).append("%").toString());
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("commentsId", commentsId);
		return this.getPagedList(pagedList, qm);
	}

	/**
	 * Returns true when no comment row other than the one being edited has this ename. The
	 * bracketed id clause leaves out record id, so re-saving record "7" under its own ename still
	 * gives count 0 and true.
	 */
	public boolean checkCommentsUnique(String ename, String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql(
				"select count(*)  from WP_SELLER_COMMENTS where id in ( select id from WP_SELLER_COMMENTS where ename = :ename [and id <> :id])");
		qm.addQueryParamer("ename", ename);
		qm.addQueryParamer("id", id);
		// A count query yields a single row, and its value is read through toString so any numeric
		// type the driver returns can be parsed.
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same pattern as the ename check, applied to the userName column.
	 */
	public boolean checkCommentsUserNameUnique(String userName, String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql(
				"select count(*)  from WP_SELLER_COMMENTS where id in ( select id from WP_SELLER_COMMENTS where userName = :userName [and id <> :id])");
		qm.addQueryParamer("userName", userName);
		qm.addQueryParamer("id", id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	public WpSellerCommentsEntity getCommentsById(String id) {
		return (WpSellerCommentsEntity) this.getHibernateTemplate().get(WpSellerCommentsEntity.class, id);
	}

	/**
	 * The city key is stored as a string, so the Long id is looked up by its decimal text.
	 */
	public SysCityEntity getCityById(Long id) {
		return (SysCityEntity) this.getHibernateTemplate().get(SysCityEntity.class, String.valueOf(id));
	}

	/**
	 * HQL bulk delete of the comment row alone; unlike deleteCommentsByIds it leaves
	 * WP_MENU_CONTENT untouched.
	 */
	public void deleteCommentsById(String id) {
		executeHql(" delete from WpSellerCommentsEntity where id = ? ", id);
	}

	/**
	 * A null or empty list does nothing.
	 */
	public void deleteCommentsByIds(List<String> ids) {
		if (ids != null && ids.size() > 0) {
			// one bind placeholder per id
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < ids.size(); i++) {
				sb.append(",?");
			}
			// Drops the leading comma, so three ids give "?,?,?".
			sb.deleteCharAt(0);
			executeSql("delete from WP_SELLER_COMMENTS where id in (" + sb.toString() + ")", ids.toArray());
			// The same placeholder string and id array also remove the menu-content rows keyed by
			// these ids through BUS_ID.
			executeSql("delete from WP_MENU_CONTENT where BUS_ID in (" + sb.toString() + ")", ids.toArray());
		}
	}

	/**
	 * Counts the sign-up rows that reference this comment.
	 */
	public int getCommentsSignUpNumById(String id) {
		return querySqlSingleIntValue("select count(t.id) from WP_SELLER_COMMENTS_SIGNUP t where t.Comments_ID=?", id);
	}

	/**
	 * Returns true when this customer has no sign-up yet for this comment.
	 */
	public boolean checkCommentsSignUnique(String customerId, String commentsId) {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql(
				"select count(*)  from WP_SELLER_COMMENTS_SIGNUP where CUSTOMER_ID = :customerId and Comments_ID = :CommentsId");
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("CommentsId", commentsId);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	public void deleteCommentsSignUpById(String customerId, String CommentsId) {
		executeSql("delete from WP_SELLER_COMMENTS_SIGNUP where CUSTOMER_ID=? and Comments_ID = ? ", customerId, CommentsId);
	}

	/**
	 * Returns one row with six counts, in the order of levels 5 down to 0, for the seller's
	 * comments. With no matching comments, SQL SUM yields null in each column rather than 0.
	 */
	public Object[] getCommentsTotal(String sellerId) {
		String sql = "select sum(case\n" + "             when t.level_num = 5 then\n" + "              1\n" + "             else\n"
				+ "              0\n" + "           end) as level5,\n"
				+ "       sum(case\n             when t.level_num = 4 then\n              1\n             else\n              0\n           end) as level4,\n"
				+ "       sum(case\n             when t.level_num = 3 then\n              1\n             else\n              0\n           end) as level3,\n"
				+ "       sum(case\n             when t.level_num = 2 then\n              1\n             else\n              0\n           end) as level2,\n"
				+ "       sum(case\n             when t.level_num = 1 then\n              1\n             else\n              0\n           end) as level1,"
				+ "       sum(case when t.level_num = 0 then\n" + "              1\n" + "             else\n" + "              0\n"
				+ "           end) as level0\n" + "  from WP_SELLER_COMMENTS t\n" + " where t.seller_id = ?";

		List<Object[]> list = querySql(sql, sellerId);

		if (list.size() > 0) {
			return list.get(0);
		}
		// Reached only when the driver returns no row at all.
		return null;
	}

	/**
	 * COALESCE treats a null counter as 0, so the first up-vote stores 1; the increment runs in
	 * the database rather than through a load and save.
	 */
	public void up(String commentsId) {
		executeSql("update WP_SELLER_COMMENTS t set t.UP_NUM=(COALESCE(t.UP_NUM,0)+1) where t.ID = ? ",
				commentsId);
	}
	public void down(String commentsId) {
		executeSql("update WP_SELLER_COMMENTS t set t.DWON_NUM=(COALESCE(t.DWON_NUM,0)+1) where t.ID = ? ",
				commentsId);
	}
	
	/**
	 * A transaction counts when it falls on or after the date from DateUtil.getAddMonth(-1),
	 * belongs to this seller and customer, and has isComment null or '0'.
	 */
	public boolean canComment(String customerId, String sellerId) {
		Date date = DateUtil.getAddMonth(-1);

		/* 判斷条件 */
		String url = "from WpPointsTransStatus s where COALESCE(s.isComment,'0')='0' and date_format(s.transDate,'%Y-%m-%d')>=? and s.sellerId=? and s.customerId=?";
		// Both sides are yyyy-MM-dd strings, which sort in calendar order, so the >= test works as
		// a date comparison.
		List<WpOrderEntity> list = this.queryHql(url, DateUtil.fmtDateToString(date, "yyyy-MM-dd"), sellerId, customerId);
		if (list.size() > 0) {
			return true;
		}
		return false;
	}
	/**
	 * Marks only the first matching transaction as commented, so a customer with two unused
	 * transactions can comment twice. When none match, nothing changes.
	 */
	public void consumptionComment(String customerId, String sellerId) {
		Date date = DateUtil.getAddMonth(-1);
		
		/* 判斷条件 */
		String url = "from WpPointsTransStatus s where COALESCE(s.isComment,'0')='0' and date_format(s.transDate,'%Y-%m-%d')>=? and s.sellerId=? and s.customerId=?";
		
		List<WpPointsTransStatus> list = this.queryHql(url, DateUtil.fmtDateToString(date, "yyyy-MM-dd"), sellerId, customerId);
		
		if (list.size() > 0) {
			WpPointsTransStatus detail=list.get(0);
			detail.setIsComment("1");
			saveEntity(detail);
		}
	}
	/**
	 * Same window and parties as canComment, but tracks the separate isOpt flag, so commenting and
	 * opting spend their allowances independently.
	 */
	public boolean canOpt(String customerId, String sellerId) {
		Date date = DateUtil.getAddMonth(-1);

		/* 判斷条件 */
		String url = "from WpPointsTransStatus s where COALESCE(s.isOpt,'0')='0' and date_format(s.transDate,'%Y-%m-%d')>=? and s.sellerId=? and s.customerId=?";
		List<WpPointsTransStatus> list = this.queryHql(url, DateUtil.fmtDateToString(date, "yyyy-MM-dd"), sellerId, customerId);
		if (list.size() > 0) {
			return true;
		}
		return false;
	}
	/**
	 * Sets isOpt on the first matching transaction only, and does nothing when none match.
	 */
	public void consumptionOpt(String customerId, String sellerId) {
		Date date = DateUtil.getAddMonth(-1);

		/* 判斷条件 */
		String url = "from WpPointsTransStatus s where COALESCE(s.isOpt,'0')='0' and date_format(s.transDate,'%Y-%m-%d')>=? and s.sellerId=? and s.customerId=?";
		
		List<WpPointsTransStatus> list = this.queryHql(url, DateUtil.fmtDateToString(date, "yyyy-MM-dd"), sellerId, customerId);
		
		if (list.size() > 0) {
			WpPointsTransStatus detail=list.get(0);
			detail.setIsOpt("1");
			saveEntity(detail);
		}
	}
	/**
	 * Returns each seller for which canComment would be true for this customer, once per seller
	 * because of distinct.
	 */
	public List loadCommentSeller( String customerId) {
		Date date = DateUtil.getAddMonth(-1);

		/* 判斷条件 */
		String url = "select distinct r from WpPointsTransStatus s,WpSeller r where s.sellerId=r.id and COALESCE(s.isComment,'0')='0' and date_format(s.transDate,'%Y-%m-%d')>=? and s.customerId=?";
		
		List list = this.queryHql(url, DateUtil.fmtDateToString(date, "yyyy-MM-dd"), customerId);
		
		return list;
	}

	/**
	 * No order by is given, so reply order is left to the database.
	 */
	public List loadCommentReply(String commentsId) {		
		List  list = this.queryHql("from WpSellerCommentsReplyEntity t where t.comments.id=?",commentsId );
		
		return list;
	}

	/**
	 * Adds one to REPLY_NUM directly in SQL.
	 */
	public void updateReplyNum(String commentsId) {
		executeSql("update WP_SELLER_COMMENTS t set t.REPLY_NUM=(t.REPLY_NUM+1) where t.ID = ? ",
				commentsId);
	}

	public WpSellerCommentsReplyEntity getCommentsReplyById(String id) {
		return (WpSellerCommentsReplyEntity) this.getHibernateTemplate().get(WpSellerCommentsReplyEntity.class, id);
	}

	/**
	 * Hides comments by setting is_shield to '1' and keeps the rows, so loadCommentss skips them
	 * while lookups by id still find them.
	 */
	public void shieldCommentsByIds(List<String> ids) {
		if (ids != null && ids.size() > 0) {
			// one bind placeholder per id
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < ids.size(); i++) {
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			executeSql("update WP_SELLER_COMMENTS t set t.is_shield='1' where t.id in (" + sb.toString() + ")", ids.toArray());
		}
	}
	/**
	 * Returns the first reply of the comment, or null when it has none; with no order by, which
	 * reply comes first is up to the database.
	 */
	public WpSellerCommentsReplyEntity getCommentsReplyByCommentsId(String id) {
		String url = "from WpSellerCommentsReplyEntity s where s.comments.id=?";
		List<WpSellerCommentsReplyEntity> list = this.queryHql(url, id);
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
}
