/*
 * Records one link between a seller and a customer, with the time it was made, in the table
 * WP_SELLER_ATTENTION. Both ends are eager many-to-one references, so loading a row also loads the
 * seller and the customer. createDate is not filled automatically and must be set by the caller.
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
@Table(name = "WP_SELLER_ATTENTION")
@GenericGenerator(name = "hibernate-uuid", strategy ="uuid.hex")
public class WpSellerAttentionEntity implements IEntity {

	/**
	 * Hibernate fills the id on save with its uuid.hex generator, a 32-character hexadecimal
	 * string that fits the column length; callers leave it null for new rows.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID")
	private WpSeller seller;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUSTOMER_ID")
	private WpCustomerInfoEntity customer;
	
	@Column(name = "CREATE_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public WpCustomerInfoEntity getCustomer() {
		return customer;
	}

	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
}
