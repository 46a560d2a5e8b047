/*
 * Manages payment channel records: a filtered paged listing, a name uniqueness check, lookup by
 * channel id and delete by channel id. The listing and the uniqueness check build QueryModel
 * templates, while lookup and delete run plain positional HQL.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpPayChannelInfoEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class PayChannelInfoDao extends HibernateBaseQueryDAOImpl<WpPayChannelInfoEntity> {

	public PagedList loadPayChannelInfos(PagedList pagedList, String channelName, Double channelCommissionRate, Double sellerCommPercent) throws Exception {

		// The fixed 1=1 condition gives every bracketed filter a where clause to attach its
		// leading "and" to. Results come highest channel id first.
		String queryHql = "from WpPayChannelInfoEntity r "
				+ " where  1=1 [and r.channelName like :channelName] "
				+ " [and r.channelCommissionRate like :channelCommissionRate] [and r.sellerCommPercent like :sellerCommPercent] "
				+ " order by r.channelId desc ";
		String countHql = "select count(r) from WpPayChannelInfoEntity r "
				+ " where  1=1  [and r.channelName like :channelName]  "
				+ " [and r.channelCommissionRate like :channelCommissionRate] [and r.sellerCommPercent like :sellerCommPercent]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);

		// A blank channel name is passed as null rather than as an empty string. A non-blank name
		// becomes a contains pattern, so "card" turns into "%card%".
		qm.addQueryParamer("channelName",
				StringUtils.isBlank(channelName) ? null : "%" + channelName + "%");
		qm.addQueryParamer("channelCommissionRate",channelCommissionRate);
		qm.addQueryParamer("sellerCommPercent",sellerCommPercent);

		return this.getPagedList(pagedList, qm);
	}

	public boolean checkPayChannelInfoUnique(String channelName, String channelId) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Counts the channels named channelName, leaving out channelId when that clause applies,
		// so an existing channel may keep its own name. A count of zero means the name is unique.
		qm.setQuerySql("select count(*) "
				+ " from WP_PAY_CHANNEL_INFO where CHANNEL_ID in ( select CHANNEL_ID from WP_PAY_CHANNEL_INFO "
				+ "where CHANNEL_NAME = :channelName [and CHANNEL_ID <> :channelId])");
		qm.addQueryParamer("channelName", channelName);
		qm.addQueryParamer("channelId", channelId);
		int count = Integer.valueOf(this.getList(qm).get(0).toString());
		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	public WpPayChannelInfoEntity getChannelById(String id) {
		List rst = this.queryHql(" from WpPayChannelInfoEntity where channelId = ? ",id);
		// Returns the first match, or null when the query finds nothing.
		if(rst!= null && rst.size()>0) return (WpPayChannelInfoEntity)rst.get(0);
		else return null;
	}

	public void deleteChannelById(String id) {
		this.executeHql(" delete from WpPayChannelInfoEntity where channelId = ? ",id);
	}

}
