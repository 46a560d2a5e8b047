/*
 * Maps WP_SELLER_CUSTOMER_TYPE rows, the member types a seller defines. The types can form a tree
 * through parentId and typeLevel and are ordered by sequence. One transient flag rides along for
 * in-memory use and is never stored. The key is a uuid.hex string set on save.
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
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家会员类型
 */
@Entity
@Table(name = "WP_SELLER_CUSTOMER_TYPE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerCustomerTypeEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	@Column(name = "TYPE_NAME")
	private String typeName;

	/**
	 * parentId holds another type's ID as a plain string. The mapping does not load or check the
	 * parent, and a null parent is allowed.
	 */
	@Column(name = "PARENT_ID")
	private String parentId;

	/**
	 * typeLevel is stored apart from parentId, so it is not derived from the tree and has to be
	 * kept consistent by whoever writes both.
	 */
	@Column(name = "TYPE_LEVEL")
	private Integer typeLevel;

	/**
	 * sequence is a nullable Integer that orders types only where a query sorts on it.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

	@Column(name = "STATUS")
	private String status;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_UPDATE_TIME")
	private Date lastUpdateTime;

	@Transient
	private boolean setFlag;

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

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getTypeLevel() {
		return typeLevel;
	}

	public void setTypeLevel(Integer typeLevel) {
		this.typeLevel = typeLevel;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public boolean isSetFlag() {
		return setFlag;
	}

	public void setSetFlag(boolean setFlag) {
		this.setFlag = setFlag;
	}
}
