/*
 * Maps one row of wp_seller_return_visit to a plain bean. Hibernate reads and writes the fields
 * directly, because the mapping annotations sit on the fields. Each record ties a visit date and a
 * visitor to a seller id, and keeps the seller's suggestion text, a latest-use timestamp and two
 * day counts. The accessors only copy values, so any checks on these fields are left to the code
 * that uses the entity.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name="wp_seller_return_visit")
public class WpSellerReturnVisitEntity implements IEntity{
	
	/**
	 * Callers do not set the key. On persist, Hibernate asks the generator registered here as
	 * paymentableGenerator for a value and passes it the prefix parameter A. The column holds at
	 * most 32 characters.
	 */
	@Id
	@Column(name="ID",unique=true,nullable=false,length=32)
	@GeneratedValue(generator="paymentableGenerator")
	@GenericGenerator(name="paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",parameters=@Parameter(name="prefix",value="A"))
	private String id;
	
	/**
	 * TIMESTAMP keeps the time of day as well as the date, both here and for latestUseDate.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="visit_date")
	private Date visitDate;
	
	@Column(name="visitor")
	private String visitor;
	
	@Column(name="seller_id")
	private String sellerId;
	
	@Column(name="seller_suggest")
	private String sellerSuggest;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="latest_use_date")
	private Date latestUseDate;
	
	/**
	 * The two counts are Integer rather than int, so a NULL column loads as null instead of
	 * failing. Callers must check for null before unboxing, or they get a NullPointerException.
	 */
	@Column(name="use_days")
	private Integer useDays;
	
	@Column(name="no_use_days")
	private Integer noUseDays;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(Date visitDate) {
		this.visitDate = visitDate;
	}

	public String getVisitor() {
		return visitor;
	}

	public void setVisitor(String visitor) {
		this.visitor = visitor;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerSuggest() {
		return sellerSuggest;
	}

	public void setSellerSuggest(String sellerSuggest) {
		this.sellerSuggest = sellerSuggest;
	}

	public Date getLatestUseDate() {
		return latestUseDate;
	}

	public void setLatestUseDate(Date latestUseDate) {
		this.latestUseDate = latestUseDate;
	}

	public Integer getUseDays() {
		return useDays;
	}

	public void setUseDays(Integer useDays) {
		this.useDays = useDays;
	}

	public Integer getNoUseDays() {
		return noUseDays;
	}

	public void setNoUseDays(Integer noUseDays) {
		this.noUseDays = noUseDays;
	}	
	
}
