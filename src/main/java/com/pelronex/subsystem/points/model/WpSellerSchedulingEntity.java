/*
 * Maps a row of WP_SELLER_SCHEDULING that links a work entry and an item to one seller employee.
 * The row also holds a start timestamp, an interval, a unit count, a sequence number, a status
 * string and a seller id. Hibernate accesses the fields directly because the annotations sit on
 * them, and the accessors below are plain copies with no logic. Loading a row also loads its
 * employee at once through the EMPLOYEE_ID join.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "WP_SELLER_SCHEDULING")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerSchedulingEntity implements IEntity
{
  @Id
  @Column(name = "ID", unique = true, nullable = false)
  @GeneratedValue(generator = "hibernate-uuid")
  private String id;
  @Column(name = "WORK_NAME")
  private String workName;
  /**
   * With EAGER fetch, every load of this entity also fetches the referenced employee, so the
   * getter works after the session is closed. A NULL EMPLOYEE_ID gives a null employee.
   */
  @ManyToOne(fetch=FetchType.EAGER)
  @JoinColumn(name="EMPLOYEE_ID")
  private WpSellerEmployeeEntity sellerEmployee;
  @Column(name = "WORK_Id")
  private String workId;
  @Column(name = "ITEM_ID")
  private String itemId;
  @Column(name = "ITEM_name")
  private String itemName;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "ON_TIME")
  private Date onTime;
  /**
   * intervalTime, itemUnit and sequence are primitives. A new entity saves 0 in them unless they
   * are set, and a NULL in these columns cannot be held by the field when a row is loaded.
   */
  @Column(name = "INTERVAL_TIME")
  private int intervalTime;
  @Column(name = "ITEM_UNIT")
  private int itemUnit;
  
  @Column(name="SEQUENCE") 
  private long sequence;
  
  @Column(name="STATUS")
  private String status;
  @Column(name = "SELLER_ID")
  private String sellerId;

  
  public String getId()
  {
    return this.id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getWorkName()
  {
    return this.workName;
  }

  public void setWorkName(String workName)
  {
    this.workName = workName;
  }

  public String getItemId()
  {
    return this.itemId;
  }

  public void setItemId(String itemId)
  {
    this.itemId = itemId;
  }

  public String getItemName()
  {
    return this.itemName;
  }

  public void setItemName(String itemName)
  {
    this.itemName = itemName;
  }

  public String getWorkId()
  {
    return this.workId;
  }

  public void setWorkId(String workId)
  {
    this.workId = workId;
  }

  public int getIntervalTime()
  {
    return this.intervalTime;
  }

  public void setIntervalTime(int intervalTime)
  {
    this.intervalTime = intervalTime;
  }

  public int getItemUnit()
  {
    return this.itemUnit;
  }

  public void setItemUnit(int itemUnit)
  {
    this.itemUnit = itemUnit;
  }

  public String getSellerId()
  {
    return this.sellerId;
  }

  public void setSellerId(String sellerId)
  {
    this.sellerId = sellerId;
  }
	
  public Date getOnTime() {
		return onTime;
	}
	public void setOnTime(Date onTime) {
		this.onTime = onTime;
	}

	public long getSequence() {
		return sequence;
	}
	public void setSequence(long sequence) {
		this.sequence = sequence;
	}
  public WpSellerEmployeeEntity getSellerEmployee() {
	return sellerEmployee;
}

public void setSellerEmployee(WpSellerEmployeeEntity sellerEmployee) {
	this.sellerEmployee = sellerEmployee;
}
public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
