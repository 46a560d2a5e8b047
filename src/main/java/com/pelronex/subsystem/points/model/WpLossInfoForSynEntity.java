/*
 * Maps rows of the WP_LOSS_INFO table to a JPA entity holding a seller, a work, a loss date and a
 * BigDecimal count. The parent seller id is kept as a raw string rather than as a relationship.
 * The detail lines live only in memory: detailList is transient, so Hibernate never reads or
 * writes it and callers must fill it themselves.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;
import com.pelronex.subsystem.common.util.AutoArrayList;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="WP_LOSS_INFO")
public class WpLossInfoForSynEntity implements IEntity {
	
	@Id
	@Column(name = "ID", unique = true, nullable = false,length=32)
	private String id;
	
	@Column(name = "SELLER_ID")
	private String sellerId;
	
	@Column(name = "WORK_ID")
	private String workId;
	
	@Column(name = "WORK_NAME")
	private String workName;
	
	
	@Column(name = "LOSS_DATE")
	private Date lossDate;
	
	/**
	 * Kept as BigDecimal so the count is read from the column without floating-point rounding.
	 */
	@Column(name = "COMMODIFY_NUM")
	private BigDecimal commodifyNum;
	
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;
	
	
	/**
	 * Starts as an AutoArrayList built with WpLossDetailEntity.class rather than as null.
	 * setDetailList swaps in whatever list it is given, including null. Nothing in this list is
	 * written to the database.
	 */
	@Transient
    private List<WpLossDetailEntity> detailList = new AutoArrayList(
			WpLossDetailEntity.class);

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getLossDate() {
		return lossDate;
	}

	public void setLossDate(Date lossDate) {
		this.lossDate = lossDate;
	}

	public BigDecimal getCommodifyNum() {
		return commodifyNum;
	}

	public void setCommodifyNum(BigDecimal commodifyNum) {
		this.commodifyNum = commodifyNum;
	}

	public List<WpLossDetailEntity> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<WpLossDetailEntity> detailList) {
		this.detailList = detailList;
	}

	/**
	 * @return the sellerId
	 */
	public String getSellerId() {
		return sellerId;
	}

	/**
	 * @param sellerId the sellerId to set
	 */
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	/**
	 * @return the workId
	 */
	public String getWorkId() {
		return workId;
	}

	/**
	 * @param workId the workId to set
	 */
	public void setWorkId(String workId) {
		this.workId = workId;
	}

	/**
	 * @return the workName
	 */
	public String getWorkName() {
		return workName;
	}

	/**
	 * @param workName the workName to set
	 */
	public void setWorkName(String workName) {
		this.workName = workName;
	}

	/**
	 * @return the parentSellerId
	 */
	public String getParentSellerId() {
		return parentSellerId;
	}

	/**
	 * @param parentSellerId the parentSellerId to set
	 */
	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	
}
