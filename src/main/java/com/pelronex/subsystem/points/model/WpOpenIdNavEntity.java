/*
 * Maps WP_OPENID_NAV rows, each linking one WpCustomerInfoEntity, fetched eagerly via CUSTOMER_ID,
 * to an open id, a union id, a source value and an attention status, all stored as strings.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "WP_OPENID_NAV")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpOpenIdNavEntity implements IEntity {

	/**
	 * Hibernate's uuid.hex strategy yields 32 hexadecimal characters, which matches the column
	 * length of 32.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * Many navigation rows may point at the same customer, and EAGER fetching loads that customer
	 * along with each row.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CUSTOMER_ID")
	private WpCustomerInfoEntity customer;

	
	
	@Column(name = "OPEN_ID")
	private String openId;

	/**
	 * 用户来源
	 */
	@Column(name = "a_from")
	private String aFrom;
	
	
	
	/**
	 * 开放平台id
	 */
	@Column(name = "UNIONID")
	private String unionid;
	
		
	/**
	 * 关注状态
	 */
	@Column(name = "ATTENTION_STATUS")
	private String attentionStatus;
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WpCustomerInfoEntity getCustomer() {
		return customer;
	}

	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}

	

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/**
	 * @return the unionid
	 */
	public String getUnionid() {
		return unionid;
	}

	/**
	 * @param unionid the unionid to set
	 */
	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getAttentionStatus() {
		return attentionStatus;
	}

	public void setAttentionStatus(String attentionStatus) {
		this.attentionStatus = attentionStatus;
	}

	/**
	 * The accessor names use AFrom for the field aFrom, so JavaBeans introspection sees the
	 * property under the name AFrom. The setter's parameter is named from.
	 */
	public String getAFrom() {
		return aFrom;
	}

	public void setAFrom(String from) {
		aFrom = from;
	}

}
