/*
 * Reads and updates seller employee records, their per-item assignments and their paged listings,
 * all through the inherited HQL, native SQL and paging helpers. Deletion of employees is soft:
 * rows get status '9', and nearly every read query leaves status '9' out. The employee list
 * filters by workType '1', '2' or '3', and each code has a plain list method and a paged method.
 * The uniqueness checks and paged searches build a QueryModel in template mode, so optional
 * bracketed clauses sit next to named parameters. Item assignment rows, by contrast, are removed
 * with a hard delete.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeItemEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeToUploadEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerEmployeeDao extends HibernateBaseQueryDAOImpl<WpSellerEmployeeEntity>{
	 /**
	  * The ifnull maps a null status to '1', so rows with no status are kept. Only statuses 7, 8
	  * and 9 are left out.
	  */
	 public List loadSellerEmployee(String sellerId){
	 	String queryHql = "from WpSellerEmployeeEntity r where r.sellerId=? and ifnull(r.status,'1') not in('7','8','9')";
	 	return this.queryHql(queryHql,sellerId); 
	 }
	 public List loadCashierEmployees(String sellerId){
		 // Under standard SQL, a null status makes status<>'9' unknown, so null-status rows are
		 // dropped here. loadSellerEmployee keeps them.
		 String queryHql = "from WpSellerEmployeeEntity r where r.workType='1' and r.sellerId=? and r.status<>'9'";
		 return this.queryHql(queryHql,sellerId);
	 }
	 public List loadHelperEmployees(String sellerId){
		 String queryHql = "from WpSellerEmployeeEntity r where r.workType='2' and r.sellerId=? and r.status<>'9'";
		 return this.queryHql(queryHql,sellerId);
	 }
	 public List loadWaiterEmployees(String sellerId){
      String queryHql = "from WpSellerEmployeeEntity r where r.workType='3' and r.sellerId=? and r.status<>'9'";
      return this.queryHql(queryHql,sellerId);
   }
	 /**
	  * Returns true when no other non-deleted employee of this seller has the given work name. The
	  * bracketed id clause leaves the record being edited out of the count, which lets it keep its
	  * own name.
	  */
	 public boolean checkSellerEmployeeUnique(String sellerId,String name,String id)throws Exception{
		 QueryModel qm = new QueryModel();
		 qm.setSqlTemplate(true);
		 qm.setNativeSql(true);
		 String querySql="select count(*)  from WP_SELLER_EMPLOYEE where id in ( select id from WP_SELLER_EMPLOYEE where seller_id=:sellerId and work_name = :name [and id <> :id] and status<>'9' )";
		 qm.setQuerySql(querySql);
		 qm.addQueryParamer("sellerId",sellerId);
		 qm.addQueryParamer("name", name);
		 qm.addQueryParamer("id", id);
		
		 // The count comes back as the single cell of the result. Parsing its text form makes the
		 // code work whatever numeric type the driver returns.
		 int  count=Integer.valueOf(this.getList(qm).get(0).toString());
		  if(count==0){
            return true;			 
		  }else{
			 return false; 
		  }
	 }
	 
	 /**
	  * Same pattern as the name check, but on work_id. Returns false as soon as one other
	  * non-deleted row of the seller has the same work id.
	  */
	 public boolean checkWorkIdUnique(String sellerId,String workId,String id)throws Exception{
		 QueryModel qm = new QueryModel();
		 qm.setSqlTemplate(true);
		 qm.setNativeSql(true);
		 String querySql="select count(*)  from WP_SELLER_EMPLOYEE where id in ( select id from WP_SELLER_EMPLOYEE where seller_id=:sellerId and work_id = :workId [and id <> :id] and status<>'9' )";
		 qm.setQuerySql(querySql);
		 qm.addQueryParamer("sellerId",sellerId);
		 qm.addQueryParamer("workId", workId);
		 qm.addQueryParamer("id", id);
		 
		 int  count=Integer.valueOf(this.getList(qm).get(0).toString());
		  if(count==0){
         return true;			 
		  }else{
			 return false; 
		  }
	 }
	 
	public WpSellerEmployeeEntity getSellerEmployeeById(String id) {
		return (WpSellerEmployeeEntity) getHibernateTemplate().get(WpSellerEmployeeEntity.class, id);
	}
    public WpSellerEmployeeToUploadEntity getSellerEmployeeToUploadById(String id) {
		return (WpSellerEmployeeToUploadEntity) getHibernateTemplate().get(WpSellerEmployeeToUploadEntity.class, id);
	 }
    /**
     * Returns the first assignment that matches seller, employee and the linked item's id, or null
     * when none exists.
     */
    public WpSellerEmployeeItemEntity getSellerEmployeeItem(String sellerId,String employeeId,String itemId){
	 	String queryHql = "from WpSellerEmployeeItemEntity r where r.sellerId=? and employeeId=? and sellerItem.id=?";
	 	List<WpSellerEmployeeItemEntity> list = this.queryHql(queryHql,sellerId,employeeId,itemId);
     if(list.size()>0){
        return list.get(0); 			 
     }
     return null;
  }
	public List loadSellerEmployeeItem(String sellerId,String employeeId){
	 	String queryHql = "from WpSellerEmployeeItemEntity r where r.sellerId=? and employeeId=?";
	 	return this.queryHql(queryHql,sellerId,employeeId);
	}
	// soft delete (status '9'); the employee with this fixed id is never marked deleted
	public void deleteSellerEmployeeById(String id) {
		executeHql("update WpSellerEmployeeEntity set status='9' where id = ? and id!='Emp180424184534082489076' ", id);
	}
	/**
	 * A null or empty list does nothing. Otherwise one placeholder is built per id, and the rows
	 * are soft-deleted in a single update.
	 */
	public void deleteSellerEmployeeByIds(List<String> ids) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(int i=0;i<ids.size();i++){
				sb.append(",?");
			}
			// Drops the leading comma. For three ids, ",?,?,?" becomes "?,?,?", giving "where id
			// in (?,?,?)".
			sb.deleteCharAt(0);
			executeSql(new StringBuilder("update WP_SELLER_EMPLOYEE set status='9' where id in (")
			             .append(sb.toString())
			             .append(")")
					      .toString(),ids.toArray());
		}
	}
	
	/**
	 * Hard-deletes this employee's item rows whose id is not in the kept list. With a null or
	 * empty list, every item row of the employee is deleted.
	 */
	public void deleteSellerEmployeeByNotInIds(String employeeId,List<String> ids) {
		if(ids!=null&&ids.size()>0){
			StringBuffer sb=new StringBuffer();
			for(int i=0;i<ids.size();i++){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			List<Object> params=new ArrayList<Object>(ids);
			// The employee id goes last because its placeholder follows the id list. For ids
			// [a,b], the parameters are a, b, employeeId.
			params.add(employeeId);
			executeSql(new StringBuilder("delete from wp_seller_employee_item ")
			             .append(" where id not in (")
			             .append(sb.toString())
			             .append(") and EMPLOYEE_ID=?")
					      .toString(),params.toArray());
		}else{
			this.executeSql("delete from wp_seller_employee_item  where EMPLOYEE_ID=?", employeeId);
		 }
	}
	
	
	
	/**
	 * Pages the employees whose work_type is '1', newest work id first. The count query repeats
	 * the same filters, so the total matches the rows being paged.
	 */
	public PagedList loadSellerEmployees(PagedList pagedList,String sellerId,String workId) throws Exception {
		String queryHql ="from WpSellerEmployeeEntity r where "
			+ " 1=1 and work_type='1' [and r.sellerId=:sellerId] "
			+ "  [and r.workId like :workId] and r.status<>'9'";
		 String countHql = "select count(r) from WpSellerEmployeeEntity r where 1=1 and work_type='1' [and r.sellerId=:sellerId]"+
		" [and r.workId like :workId] and r.status<>'9' ";
		queryHql += " order by r.workId desc";
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// A blank work id is passed as an empty string. Otherwise it is wrapped for a substring
		// match, so "12" becomes "%12%".
		qm.addQueryParamer("workId",StringUtils.isBlank(workId)?"":("%"+workId+"%"));
		return this.getPagedList(pagedList, qm);
	}

	public PagedList loadSellerHelperEmployees(PagedList pagedList,String sellerId,String workId) throws Exception {
		String queryHql ="from WpSellerEmployeeEntity r where "
			+ " 1=1 and work_type='2' [and r.sellerId=:sellerId] "
			+ "  [and r.workId like :workId] and r.status<>'9' ";
		 String countHql = "select count(r) from WpSellerEmployeeEntity r where 1=1 and work_type='2' [and r.sellerId=:sellerId]"+
		" [and r.workId like :workId] and r.status<>'9' ";
		queryHql += " order by r.workId desc";
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("workId",StringUtils.isBlank(workId)?"":("%"+workId+"%"));
		return this.getPagedList(pagedList, qm);
	}
	
	public PagedList loadSellerWaiterEmployees(PagedList pagedList,String sellerId,String workId) throws Exception {
      String queryHql ="from WpSellerEmployeeEntity r where "
         + " 1=1 and work_type='3' [and r.sellerId=:sellerId] "
         + "  [and r.workId like :workId] and r.status<>'9' ";
       String countHql = "select count(r) from WpSellerEmployeeEntity r where 1=1 and work_type='3' [and r.sellerId=:sellerId]"+
      " [and r.workId like :workId] and r.status<>'9' ";
      queryHql += " order by r.workId desc";
      QueryModel qm=new QueryModel();
      qm.setSqlTemplate(true);
      qm.setSqlTemplate(true);
      qm.setQuerySql(queryHql);
      qm.setCountSql(countHql);
      qm.setNativeSql(false);
      qm.addQueryParamer("sellerId", sellerId);
      qm.addQueryParamer("workId",StringUtils.isBlank(workId)?"":("%"+workId+"%"));
      return this.getPagedList(pagedList, qm);
   }
	
	/**
	 * Lists only statuses '1', '2' and '3', filtered by an optional name substring, and sorts by
	 * wordCode in descending order.
	 */
	public PagedList loadOnDutySellerEmployees(PagedList pagedList,String sellerId,String name) throws Exception {
		String queryHql ="from WpSellerEmployeeEntity r where "
			+ " r.sellerId=:sellerId   [and r.name like :name] "
			+ "and r.status in('1','2','3') and r.status<>'9'";
		 String countHql = "select count(r) from WpSellerEmployeeEntity r where "
				+ "r.sellerId=:sellerId [and r.name like :name] "
				+ "and r.status in('1','2','3') and r.status<>'9'";
		queryHql += " order by r.wordCode desc";
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name",StringUtils.isBlank(name)?"":("%"+name+"%"));
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Leaves out every employee that already appears in any scheduling row of this seller. The one
	 * sellerId parameter feeds both the subquery and the optional seller clause.
	 */
	public PagedList loadSelectSellerEmployees(PagedList pagedList,String sellerId,String name) throws Exception {
		String queryHql ="from WpSellerEmployeeEntity r where "
			+"r.id not in(select t.sellerEmployee.id from WpSellerSchedulingEntity t where t.sellerId=:sellerId) "
			+ "[and r.sellerId=:sellerId]   "
			+ "[and r.name like :name] "
			+ "and r.status<>'9'";
		 String countHql = "select count(r) from WpSellerEmployeeEntity r where "
			+"r.id not in(select t.sellerEmployee.id from WpSellerSchedulingEntity t where t.sellerId=:sellerId) "
			+ "[and r.sellerId=:sellerId] "+
			"[and r.name like :name] "
			+ "and r.status<>'9' ";
		queryHql += " order by r.wordCode desc";
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("name",StringUtils.isBlank(name)?"":("%"+name+"%"));
		return this.getPagedList(pagedList, qm);
	}
	
   /**
    * Looks up a non-deleted employee by seller user name, work id and password. Returns the first
    * match, or null when nothing matches.
    */
   public WpSellerEmployeeEntity getSellerEmployee(String sellerUserName,String workId, String password) {
     String hql = "from WpSellerEmployeeEntity where sellerUserName=? and workId=? and password = ? and status<>'9' ";
     List<WpSellerEmployeeEntity> users = this.queryHql(hql, sellerUserName,workId, password);
     if (users.size() == 0) {
        return null;
     } else {
        return users.get(0);
     }
 }

}
