/*
 * Reads and removes WpSellerKitchenPrinterEntity records. It lists a seller's printers with HQL,
 * fetches one by id through the Hibernate template, and deletes by id with native SQL, reporting
 * whether a row went.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpSellerKitchenPrinterEntity;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class SellerKitchenPrinterDao extends HibernateBaseQueryDAOImpl<WpSellerKitchenPrinterEntity> {
	/**
	 * 所有打印设备
	 * @return
	 */
	public List<WpSellerKitchenPrinterEntity> loadAllSellerKitchenPrinter(String sellerId) {
		// A printer is listed when isDeleted is '0' or its status, with null read as '0', is
		// anything but '9'.
		return queryHql("from WpSellerKitchenPrinterEntity t where t.sellerId=? and (isDeleted='0' or ifnull(status,'0') <> '9')", sellerId);
	}

	/**
	 * 获取设备
	 * @param id
	 * @return
	 */
	public WpSellerKitchenPrinterEntity getKitchenPrinterById(String id) {
		return getHibernateTemplate().get(WpSellerKitchenPrinterEntity.class, id);
	}
	/**
	 * 删除设备
	 * @param id
	 * @return
	 */
	public boolean deleteKitchenPrinter(String id) {
		// Native SQL on the current session, with no entity loaded; the method returns true only
		// when at least one row was deleted, so an unknown id gives false.
		Query query = getSession().createSQLQuery("delete from wp_seller_kitchen_printer where ID = ?");
		query.setString(0, id);
		if (query.executeUpdate() > 0) {
			return true;
		}
		return false;
	}

}
