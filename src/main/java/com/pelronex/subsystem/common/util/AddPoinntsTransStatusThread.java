/*
 * Runnable that fills the comment and operation flags of one points transaction with '0' where
 * they are still null, using an HQL update by transaction id. Because it runs apart from the
 * caller's save, it repeats the update up to MAX_TRIES times, sleeping between attempts, until
 * some row is affected, and then logs an error if none ever is.
 */
package com.pelronex.subsystem.common.util;

import com.pelronex.subsystem.common.dao.PointsInterfaceDao;
import com.pelronex.subsystem.points.model.WpPointsTrans;

import org.apache.log4j.Logger;

/**
 * 积分交易后初始化交易状态：未评价（isComment=0）、未操作（isOpt=0）。
 * WpPointsTransStatus 映射同一条 WP_POINTS_TRANS 记录；交易由调用方事务保存，
 * 本线程异步执行，记录尚未提交时稍后重试。
 */
public class AddPoinntsTransStatusThread implements Runnable {

	private static final Logger logger = Logger.getLogger(AddPoinntsTransStatusThread.class);

	/**
	 * Five tries with a one-second sleep after each miss, including the last one, wait about five
	 * seconds in all before the error is logged.
	 */
	private static final int MAX_TRIES = 5;
	private static final long RETRY_INTERVAL = 1000L;

	private WpPointsTrans trans;
	private PointsInterfaceDao pointsInterfaceDao;

	public AddPoinntsTransStatusThread(WpPointsTrans trans, PointsInterfaceDao pointsInterfaceDao) {
		this.trans = trans;
		this.pointsInterfaceDao = pointsInterfaceDao;
	}

	public void run() {
		// Without an id there is nothing to match, so the thread ends silently.
		if (trans == null || trans.getId() == null) {
			return;
		}
		try {
			for (int i = 0; i < MAX_TRIES; i++) {
				// COALESCE leaves a flag that is already set untouched and only replaces a null
				// with '0'.
				int updated = pointsInterfaceDao.executeHql(
						"update WpPointsTransStatus s set s.isComment=COALESCE(s.isComment,'0'), s.isOpt=COALESCE(s.isOpt,'0') where s.id=?",
						trans.getId());
				if (updated > 0) {
					return;
				}
				Thread.sleep(RETRY_INTERVAL);
			}
			logger.error("记录积分交易状态失败，交易记录不存在:id=" + trans.getId());
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the owning thread or executor can see the stop; the
			// thread ends without logging.
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("记录积分交易状态出错:id=" + trans.getId() + ",sellerId=" + trans.getSellerId() + ",customerId=" + trans.getCustomerId());
		}
	}
}
