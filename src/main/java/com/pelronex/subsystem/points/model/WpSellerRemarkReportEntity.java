/*
 * Holds one sales line in WP_SELLER_REMARK_REPORT: for a seller and a remark, the commodity sold,
 * the quantity, a price and the report date. The remark text and commodity name are stored beside
 * their ids, so a row reads on its own without joins. Nothing here computes the figures; whatever
 * writes the row sets them. A key is generated on save.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 商家备注标签销量统计
 */
@Entity
@Table(name = "WP_SELLER_REMARK_REPORT")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerRemarkReportEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * A string reference, not a mapped relation, so it is neither loaded nor checked against any
	 * remark row.
	 */
	@Column(name = "REMARK_ID")
	private String remarkId;

	@Column(name = "REMARK")
	private String remark;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	/**
	 * BigDecimal keeps the count exact, including fractional quantities, unlike the Double price
	 * beside it.
	 */
	@Column(name = "SELL_NUM")
	private BigDecimal sellNum;

	@Column(name = "PRICE")
	private Double price;

	/**
	 * Mapped as a full timestamp, so code that groups by day must strip the time itself.
	 */
	@Column(name = "REPORT_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date reportDate;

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

	public String getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(String remarkId) {
		this.remarkId = remarkId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public BigDecimal getSellNum() {
		return sellNum;
	}

	public void setSellNum(BigDecimal sellNum) {
		this.sellNum = sellNum;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Date getReportDate() {
		return reportDate;
	}

	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}
}
