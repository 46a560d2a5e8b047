/*
 * Reads a customer's points transactions and exchange confirmations, and fetches or deletes
 * temporary confirmations by id. It also finds the earliest pending temporary confirmation from
 * the last minute. Date cutoffs come from DateUtil and are compared in HQL as formatted strings.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpCustomerPointsTrans;
import com.pelronex.subsystem.points.model.WpExchangeConfirm;
import com.pelronex.subsystem.points.model.WpExchangeConfirmTemp;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PointsDao extends HibernateBaseQueryDAOImpl{

	/**
	 * 根据id获取实体
	 * @param id
	 * @return
	 */
	public WpExchangeConfirm getExchangeConfirmById(String id)
	{
		// Returns null when no confirmation has that id.
		return (WpExchangeConfirm)getHibernateTemplate().get(WpExchangeConfirm.class, id);
	}
	/**
	 * 获取最近3个月的积分交易记录
	 * @param customerId
	 * @return
	 */
	public List loadPointsTrans(String customerId){
		// The cutoff is three months back and is compared as yyyy-MM-dd, so the whole cutoff day
		// counts; results are newest first.
		Date date = DateUtil.getAddMonth(-3);
		List<WpCustomerPointsTrans> list = queryHql("select s from WpCustomerPointsTrans s where s.customerId=? and date_format(s.transDate,'%Y-%m-%d')>=? order by s.transDate desc",new Object[]{customerId,DateUtil.fmtDateToString(date, "yyyy-MM-dd")});
		return list;
	}
	/**
	 * 获取最近交易记录
	 * @param customerId
	 * @return
	 */
	public List loadExchangeConfirm(String customerId){
		// The cutoff is the first date returned by DateUtil.getLastDay(). Only confirmations with
		// status '0' or null are returned, oldest first.
		Date date = DateUtil.getLastDay()[0];
		List<WpExchangeConfirm> list = queryHql("select s from WpExchangeConfirm s where COALESCE(s.status,'0')='0' and s.customerId=? and date_format(s.createDate,'%Y-%m-%d')>=? order by s.createDate",new Object[]{customerId,DateUtil.fmtDateToString(date, "yyyy-MM-dd")});
		return list;
	}	
	/**
	 * 获取最近一分钟内的临时交易记录
	 * @param customerId
	 * @return
	 */
	public WpExchangeConfirmTemp getExchangeConfirmTemp(String customerId){
		
		Calendar ca = Calendar.getInstance();
		//得到当前时间
		ca.add(Calendar.MINUTE, -1);
		//1分钟之内的
		Date date = ca.getTime();
		DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm:ss");
		// Matches status '0' or null created within the last minute; the earliest such record
		// wins, otherwise the result is null.
		List<WpExchangeConfirmTemp> list = queryHql("select s from WpExchangeConfirmTemp s where COALESCE(s.status,'0')='0' and s.customerId=? and date_format(s.createDate,'%Y-%m-%d %H:%i:%s')>=? order by s.createDate",new Object[]{customerId,DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm:ss")});
		if (list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}		
	/**
	 * 根据临时表id删除
	 * @param id
	 */
	public void deleteExchangeConfirmTempById(String id){
		// Deletes the temporary confirmation with this id through an HQL delete.
		executeHql("delete from WpExchangeConfirmTemp  where id = ? ", new Object[] {id});		
	}
	/**
	 * 根据id获取实体
	 * @param id
	 * @return
	 */
	public WpExchangeConfirmTemp getExchangeConfirmTempById(String id)
	{
		return (WpExchangeConfirmTemp)getHibernateTemplate().get(WpExchangeConfirmTemp.class, id);
	}


}
