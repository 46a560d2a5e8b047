/*
 * Maps one row of WP_SELLER_VISIT_DAY, which holds a type string, a seller id, a count, a duration
 * and a date kept as text. The accessors only copy values.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name="WP_SELLER_VISIT_DAY")
@GenericGenerator(name="hibernate-uuid",strategy="uuid.hex")
public class WpSellerVisitDayEntity implements IEntity{

	
	/**
	 * uuid.hex produces exactly 32 hexadecimal characters, which matches the column length. The
	 * value is generated on first save.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false,length=32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;
	   
	@Column(name="type")
	private String type;
	
	@Column(name="seller_id")
	private String sellerId;
	
	/**
	 * num and durationTime are primitive longs. An entity that leaves them unset saves 0, and a
	 * NULL column cannot be loaded into them.
	 */
	@Column(name="num")
	private long num;
	
	@Column(name="DURATION_TIME")
	private long durationTime;
	
	/**
	 * The date is a String, so no date parsing or validation happens here.
	 */
	@Column(name="ST_Date")
	private String stDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public long getNum() {
		return num;
	}

	public void setNum(long num) {
		this.num = num;
	}

	public long getDurationTime() {
		return durationTime;
	}

	public void setDurationTime(long durationTime) {
		this.durationTime = durationTime;
	}

	public String getStDate() {
		return stDate;
	}

	public void setStDate(String stDate) {
		this.stDate = stDate;
	}
	
	
	
}
