/*
 * Manages pull tasks for delivery-platform phone data. Pending tasks have status '0' and are
 * listed newest first, either for all sellers or for one seller. updateWaiMaiPullStatus closes all
 * of a seller's pending tasks at once. batchSaveEntity inserts many new tasks and flushes the
 * session as it goes.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.meituan.model.WpWaimaiPullPhoneTask;

import java.util.List;

import org.hibernate.Session;
import org.springframework.stereotype.Repository;

/**
 * 美团外卖拉取消息任务-dao接口
 *
 */
@Repository
public class WpWaimaiPullPhoneTaskDao extends HibernateBaseQueryDAOImpl<WpWaimaiPullPhoneTask> {

	public List<WpWaimaiPullPhoneTask> getWpWaimaiPullPhoneTaskBySystime() {
		List<WpWaimaiPullPhoneTask> list = queryHql(
						"from WpWaimaiPullPhoneTask r where r.status='0' order by r.createdTime desc ", new Object[0]);
		return list;
	}

	public List<WpWaimaiPullPhoneTask> getWpWaimaiPullPhoneTaskBySystime(String sellerId) {
		List<WpWaimaiPullPhoneTask> list = queryHql(
						"from WpWaimaiPullPhoneTask r where r.sellerId=? and r.status='0' order by r.createdTime desc ",
						new Object[]{sellerId});
		return list;
	}


	/**
	 * 更新拉取状态
	 * @param sellerId 商家ID
	 * @param status   状态
	 * @param finishTime 拉取完成时间
	 * @param errorMsg 产生异常的原因
	 */
	public void updateWaiMaiPullStatus(String sellerId, String status, String finishTime, String errorMsg,Integer pulltotalnum) {
		// Native SQL against the table; the status='0' guard means only still-pending tasks of the
		// seller are rewritten, so finished tasks keep their recorded outcome.
		executeSql("update wp_waimai_pullphone_task set status=?,errorMsg=?,finishTime=? ,"
						+ "pulltotalnum=? where status='0' and seller_id = ?", new Object[]{status,errorMsg,finishTime,pulltotalnum,sellerId});
	}

	public WpWaimaiPullPhoneTask getWpWaimaiPullPhoneTaskById(String id) {
		return (WpWaimaiPullPhoneTask)this.getHibernateTemplate().get(WpWaimaiPullPhoneTask.class, id);
	}

	/**
	 * 批量保存实体
	 * @param wpWaimaiPullPhoneTaskList 实体列表
	 */
	public void batchSaveEntity(List<WpWaimaiPullPhoneTask> wpWaimaiPullPhoneTaskList) {
		Session session = this.getSession();
		int total = wpWaimaiPullPhoneTaskList.size();
		for (int i = 0; i < total; i++) {
			WpWaimaiPullPhoneTask wpWaimaiPullPhoneTask = wpWaimaiPullPhoneTaskList.get(i);
			session.save(wpWaimaiPullPhoneTask);
			// The check hits at i = 0, 100, 200 and so on, so the first flush follows the very
			// first entity; with 250 tasks, indices 201 to 249 stay in the session until it is
			// flushed elsewhere.
			if (i % 100 == 0) {
				session.flush();// 每100个清理缓存一次，防止内存溢出
				// Clearing after the flush detaches the saved tasks, so the session does not hold
				// the whole list in memory.
				session.clear();
			}
		}
	}
}
