/*
 * Serves seller comments: paged listing of comments and replies, posting comments and replies,
 * sign-ups, up and down votes, shielding, and the check of whether a customer may comment. Most
 * methods pass through to SellerCommentsDao. saveComments and saveCommentsReply each pair a save
 * with a second DAO update in one transaction, and canComment first reads the seller through
 * PointsCommonDao. Comments are saved through PointsInterfaceDao, while replies and sign-ups are
 * saved through SellerCommentsDao.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.PointsInterfaceDao;
import com.pelronex.subsystem.common.dao.SellerCommentsDao;
import com.pelronex.subsystem.common.dao.WpContentInfoDao;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerCommentsEntity;
import com.pelronex.subsystem.points.model.WpSellerCommentsReplyEntity;
import com.pelronex.subsystem.points.model.WpSellerCommentsSignUpEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerCommentsService {

	@Autowired
	private SellerCommentsDao commentsDao;
	@Autowired
	private WpContentInfoDao contentInfoDao;
	@Autowired
	private PointsInterfaceDao pointsInterfaceDao;
	@Autowired
	private PointsCommonDao pointsCommonDao;
	
	public PagedList loadCommentss(PagedList pagedList,String sellerId ,String ename,String customerName, String content,
			String startTime,String endTime) throws Exception {
		return commentsDao.loadCommentss(pagedList,sellerId,ename,customerName,content,startTime,endTime);
	}
	
	public PagedList loadCommentsReplys(PagedList pagedList,String commentsId ,String customerName, String content,
			String startTime,String endTime) throws Exception {
		return commentsDao.loadCommentsReplys(pagedList,commentsId,customerName,content,startTime,endTime);
	}

	public boolean checkCommentsUnique(String ename, String id)
			throws Exception {
		return commentsDao.checkCommentsUnique(ename, id);
	}

	public boolean checkCommentsUserNameUnique(String userName, String id)
			throws Exception {
		return commentsDao.checkCommentsUserNameUnique(userName, id);
	}

	public WpSellerCommentsEntity getCommentsById(String id) {
		return commentsDao.getCommentsById(id);
	}

	@Transactional
	public void deleteCommentsByIds(List<String> ids) {
		commentsDao.deleteCommentsByIds(ids);
	}

	/**
	 * The comment is saved before consumptionComment runs with the comment's customer id and
	 * seller id, so the comment needs a customer set. Both steps share one transaction and roll
	 * back together on a runtime exception.
	 */
	@Transactional
	public void saveComments(WpSellerCommentsEntity optComments) {
		pointsInterfaceDao.saveEntity(optComments);
		commentsDao.consumptionComment(optComments.getCustomer().getId(),optComments.getSellerId());
	}
	/**
	 * 根据id获取报名人数
	 * @param id
	 * @return
	 */
	public int getCommentsSignUpNumById(String id){
		return commentsDao.getCommentsSignUpNumById(id);
	}
	/**
	 * 会员报名
	 * @param customerId
	 * @param CommentsId
	 * @throws Exception
	 */
	public void CommentsSign(String customerId,String CommentsId) throws Exception {
		// The sign-up is saved only when checkCommentsSignUnique returns true, so a repeated
		// sign-up by the same customer for the same comment does nothing and throws nothing.
		if(commentsDao.checkCommentsSignUnique(customerId,CommentsId)){
			WpSellerCommentsSignUpEntity signUp=new WpSellerCommentsSignUpEntity();
			signUp.setCustomerId(customerId);
			signUp.setCommentsId(CommentsId);
			commentsDao.saveEntity(signUp);
		}
	}
	/**
	 * 会员取消报名
	 * @param customerId
	 * @param CommentsId
	 * @throws Exception
	 */
	public void CommentsUnSign(String customerId,String CommentsId) throws Exception {
		commentsDao.deleteCommentsSignUpById(customerId,CommentsId);
	}
	
	public boolean checkCommentsSignUnique(String customerId,String CommentsId) {
		return commentsDao.checkCommentsSignUnique(customerId,CommentsId);
	}

	public Object[] getCommentsTotal(String sellerId) {
		return commentsDao.getCommentsTotal(sellerId);
	}

	@Transactional
	public void up(String customerId, String sellerId,
			String commentsId) throws Exception {
		commentsDao.up(commentsId);
	}

	@Transactional
	public void down(String customerId, String sellerId,
			String commentsId) throws Exception {
		commentsDao.down(commentsId);
	}
	
	/**
	 * A seller whose isJoinPoints is anything but "1", null included, lets any customer comment
	 * without a DAO check. For a seller with "1", the answer comes from commentsDao.canComment.
	 */
	public boolean canComment(String customerId,String sellerId){
		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		if(!"1".equals(seller.getIsJoinPoints())){
			return true;
		}
		return commentsDao.canComment(customerId, sellerId);
	}


	/**
	 * Unlike canComment, this skips the seller's isJoinPoints check and asks the DAO directly.
	 */
	public boolean canOpt(String customerId,String sellerId){
		return commentsDao.canOpt(customerId, sellerId);
	}
	
	public List loadCommentSeller(String customerId){
		List<WpSeller> list=commentsDao.loadCommentSeller(customerId);
		return list;
	}


	public List loadCommentReply(String commentsId) {
		return commentsDao.loadCommentReply(commentsId);
	}


	@Transactional
	public void saveCommentsReply(WpSellerCommentsReplyEntity optComments) {
		// The reply is saved first, and then the parent comment's reply count is updated by its
		// id. The reply must carry its parent comment, and both steps commit or roll back
		// together.
		commentsDao.saveEntity(optComments);	
		commentsDao.updateReplyNum(optComments.getComments().getId());
	}


	
	public WpSellerCommentsReplyEntity getCommentsReplyById(String id) {
		return commentsDao.getCommentsReplyById(id);
	}

	/**
	 * 屏蔽
	 * @param ids
	 */
	public void shieldCommentsByIds(List<String> ids) {
		commentsDao.shieldCommentsByIds(ids);
	}

	public WpSellerCommentsReplyEntity getCommentsReplyByCommentsId(String id){
		return commentsDao.getCommentsReplyByCommentsId(id);
	}
	
}
