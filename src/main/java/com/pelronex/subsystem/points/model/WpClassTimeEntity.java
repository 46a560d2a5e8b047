/*
 * Maps WP_CLASS_TIME, where each row stores one class time for a seller as text, together with an
 * ordering number. The seller is a plain string id, so no seller row is loaded with it.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 上课时间
 */
@Entity
@Table(name = "WP_CLASS_TIME")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpClassTimeEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * Kept as a string, so no date or time parsing and no range check happens here.
	 */
	@Column(name = "CLASS_TIME")
	private String classTime;

	/**
	 * A boxed Integer that is null when unset. This class neither sorts by it nor keeps it unique
	 * per seller.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getClassTime() {
		return classTime;
	}

	public void setClassTime(String classTime) {
		this.classTime = classTime;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
