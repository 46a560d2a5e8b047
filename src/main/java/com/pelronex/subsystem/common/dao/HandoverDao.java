/*
 * Data access for shift handover records (WpHandoverEntity), built on the inherited Hibernate base
 * DAO. It generates handover numbers, loads a record by id, deletes one or many, and queries a
 * seller's handovers with optional employee and start-time filters, either paged through a
 * QueryModel or as a plain list. Each paged query pairs a list statement with a count statement
 * that carries the same filters, so page totals match the rows.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.points.model.WpHandoverEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 标题：交班信息操作<br>
 * </p>
 */
@Repository
@SuppressWarnings({"unchecked","rawtypes"})
public class HandoverDao extends HibernateBaseQueryDAOImpl<WpHandoverEntity>{

    /**
     * 生成单据号
     *
     * @return 新生成的单据号
     */
    public String createHandoverId() {
    	// 根据时间戳生成订单号
    	String singleNo = "H" + SysConstants.GETID_SDF.format(new Date());
    	// 末尾追加随机数
    	return singleNo + SysConstants.GETID_RANDOM.nextInt(99999999);
    }

    
	// Uses Hibernate's get, which returns null when no row has this id rather than throwing.
	public WpHandoverEntity getHandoverById(String id){
    	return (WpHandoverEntity) this.getHibernateTemplate().get(WpHandoverEntity.class, id);
    }
	 /**
     * 删除交班信息
     * @param id
     */
    public void deleteHandoverById(String id) {
        // Bulk HQL delete with the id bound to the single positional placeholder; an unknown id
        // deletes nothing.
        executeHql(" delete from WpHandoverEntity  where id = ? ", id);
    }
    /**
     * 删除交班信息
     * @param ids
     */
    public void deleteHandoverByIds(List<String> ids) {
        // The early return is needed because with no ids the buffer stays empty and
        // deleteCharAt(0) would throw.
        if(ids == null || ids.size() <= 0){
            return;
        }
        // Builds one placeholder per id; three ids give ",?,?,?", and dropping the first character
        // leaves "?,?,?".
        StringBuffer sb = new StringBuffer();
        for(String id: ids){
            sb.append(",?");
        }
        sb.deleteCharAt(0);
        // ids.toArray() binds the values in list order, matching the placeholders one for one.
        executeHql(new StringBuilder("delete from WpHandoverEntity  where id in (").append(sb.toString()).append(")").toString(), ids.toArray());
    }
    /**
     * 加载交班信息
     * @param pagedList
     * @param sellerId
     * @param employeeId
     * @param startTime
     * @param endTime
     * @param status
     * @return
     * @throws Exception
     */
    public PagedList loadHandovers(PagedList pagedList, String sellerId,String employeeId,String startTime,String endTime,String status) throws Exception {
        // The start-time bounds compare startTime formatted as a day string, so both bounds are
        // inclusive whole days and should be passed as year-month-day text.
        String queryHql  ="from WpHandoverEntity r  where  sellerId=:sellerId  [and id=:id] [and employeeId=:employeeId] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime]" +
                " [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] [and r.status=:status] order by r.startTime desc";
        // Repeats every filter of the list statement so the count agrees with the rows the page
        // will show.
        String countHql ="select count(r) from WpHandoverEntity r where sellerId=:sellerId  [and id=:id] [and employeeId=:employeeId] " +
                "[and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] [and r.status=:status]";

        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        qm.addQueryParamer("employeeId", employeeId);
        qm.addQueryParamer("startTime", startTime);
        qm.addQueryParamer("endTime", endTime);
        qm.addQueryParamer("status", status);
        // Runs the whole unpaged query first; when it finds no rows, the caller's pagedList is
        // returned as passed, without going through getPagedList.
        int i=this.getList(qm).size();
        if(i<1){
        	return pagedList;
        }
        
        return getPagedList(pagedList, qm);
    }
    /**
     * 交班信息
     * @param pagedList
     * @param sellerId
     * @param employeeId
     * @param startTime
     * @param endTime
     * @return
     */
   
   
    public PagedList getHandoverBySellerId(PagedList pagedList,String sellerId,String employeeId,String startTime,String endTime) {
		
		String sql="";
    	String endSql="";
		// String length picks the precision: a value over 12 characters, such as one with hours,
		// minutes and seconds, is compared to the second, while a 10-character day string is
		// compared by day.
		if(!StringUtil.isEmpty(startTime)){
			// 超过12位时按精确到秒的时间比较
			if(startTime.length()>12){
				sql+=" and date_format(t.startTime,'%Y-%m-%d %H:%i:%S') >= :startTime"; 
			}else{
				sql+=" and date_format(t.startTime,'%Y-%m-%d') >= :startTime"; 
			}
		}
		if(!StringUtil.isEmpty(endTime)){
			if(endTime.length()>12){
				sql+=" and date_format(t.startTime,'%Y-%m-%d %H:%i:%S') <= :endTime"; 
			}else{
				sql+=" and date_format(t.startTime,'%Y-%m-%d') <= :endTime"; 
			}
		}
		
		// Each clause is appended only for a non-empty value, and the parameters below are added
		// under the same tests, so the two sets of checks must stay in step.
		if(!StringUtil.isEmpty(employeeId)){//业务员id
			sql+=" and  employeeId = :employeeId";
		}
		

		
        String queryHql = " from WpHandoverEntity t where t.sellerId=:sellerId "+sql+"" + " order by start_time desc";
        // Built from the same sql fragment as the list statement, so both see identical filters.
        String countHql = "select count(t) from WpHandoverEntity t where t.sellerId=:sellerId "+sql;
        
        QueryModel qm = new QueryModel();
        qm.setSqlTemplate(true);
        qm.setSqlTemplate(true);
        qm.setQuerySql(queryHql);
        qm.setCountSql(countHql);
        qm.setNativeSql(false);
        qm.addQueryParamer("sellerId", sellerId);
        if(!StringUtil.isEmpty(startTime)){
            qm.addQueryParamer("startTime", startTime);
        }
        if(!StringUtil.isEmpty(endTime)){
            qm.addQueryParamer("endTime", endTime);
        }
        if(!StringUtil.isEmpty(employeeId)){
            qm.addQueryParamer("employeeId", employeeId);
        }
        return getPagedList(pagedList, qm);
    }
    
    /**
     * 交班信息列表
     * @param sellerId
     * @param employeeId
     * @param startTime
     * @param endTime
     * @return
     */
    public List<WpHandoverEntity> getHandoverBySellerId(String sellerId,String employeeId,String startTime,String endTime) {
		
		String sql="";
    	String endSql="";
    	// sellerId goes first to match the first placeholder, and each optional value is added
    	// together with its clause so positions line up.
    	List<Object> params = new ArrayList<Object>();
    	params.add(sellerId);
		if(!StringUtil.isEmpty(startTime)){
			// This overload compares only by day, whatever the length of the value.
			sql+=" and date_format(startTime,'%Y-%m-%d') >= ?"; 
			params.add(startTime);
		}
		if(!StringUtil.isEmpty(endTime)){
			sql+=" and date_format(startTime,'%Y-%m-%d') <= ?"; 
			params.add(endTime);
		}
		
		if(!StringUtil.isEmpty(employeeId)){//业务员id
			sql+=" and  employeeId = ?";
			params.add(employeeId);
		}
		
        // Returns every match, newest start time first, without paging.
        List<WpHandoverEntity> list = queryHql(" from WpHandoverEntity t where t.sellerId=? " + sql+""+" order by start_time desc", params.toArray());
        return list;
    }

}
