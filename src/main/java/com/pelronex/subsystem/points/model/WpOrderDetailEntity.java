/*
 * Maps rows of WP_ORDER_DETAIL, one line per commodity. Each line holds copied commodity data (id,
 * name, list price, type), the sell price, quantity, total, expected time, special flag, remarks,
 * status and the ordering user's identifiers. ORDER_ID is a plain string column with no mapped
 * relation, so loading a line loads no order and loading an order loads no lines. commodityInfo is
 * not stored; it exists so callers can attach a loaded commodity. The key is generated on persist.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * 订单明细
 */
@Entity
@Table(name = "WP_ORDER_DETAIL")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpOrderDetailEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * No relation or cascade is declared here, so this mapping never adds or removes lines when an
	 * order changes. Keeping the value in step with an order's key is left to callers.
	 */
	@Column(name = "ORDER_ID")
	private String orderId;

	@Column(name = "COMMODITY_ID")
	private String commodityId;

	@Column(name = "COMMODITY_NAME")
	private String commodityName;

	/**
	 * The list price and sellPrice are separate columns, so a line can record a sold price that
	 * differs from the commodity's price at the time of ordering.
	 */
	@Column(name = "COMMODITY_PRICE")
	private Double commodityPrice;

	@Column(name = "COMMODITY_TYPE_ID")
	private String commodityTypeId;

	@Column(name = "SELL_PRICE")
	private Double sellPrice;

	/**
	 * The quantity is a BigDecimal and can hold fractional amounts exactly, while the prices and
	 * totalAmount are Double. Combining them requires an explicit conversion, for example
	 * BigDecimal.valueOf(sellPrice).multiply(sellNum), which throws if sellPrice is null.
	 */
	@Column(name = "SELL_NUM")
	private BigDecimal sellNum;

	/**
	 * This value is stored as given. Nothing in this class recalculates it from sellPrice and
	 * sellNum, so a caller that changes either one must also update this total.
	 */
	@Column(name = "TOTAL_AMOUNT")
	private Double totalAmount;

	/**
	 * This is an Integer, so it may be null. This class fixes no unit for the value.
	 */
	@Column(name = "EXPECTED_TIME")
	private Integer expectedTime;

	@Column(name = "IS_SPECIAL")
	private String isSpecial;

	@Column(name = "REMARK")
	private String remark;

	/**
	 * The field name keeps its underscore, so the accessor names are getRemark_ids and
	 * setRemark_ids. The mapping reads the field directly because the annotations sit on fields.
	 */
	@Column(name = "REMARK_IDS")
	private String remark_ids;

	@Column(name = "STATUS")
	private String status;

	@Column(name = "OPEN_ID")
	private String openId;

	@Column(name = "UNION_ID")
	private String unionId;

	@Column(name = "NICK_NAME")
	private String nickName;

	@Column(name = "HEAD_IMG_URL")
	private String headImgURL;

	/**
	 * This field is not persisted. It is null after every load until a caller sets it, and saving
	 * the line never writes changes made to the attached commodity.
	 */
	@Transient
	private WpCommodityInfoEntity commodityInfo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public Double getCommodityPrice() {
		return commodityPrice;
	}

	public void setCommodityPrice(Double commodityPrice) {
		this.commodityPrice = commodityPrice;
	}

	public String getCommodityTypeId() {
		return commodityTypeId;
	}

	public void setCommodityTypeId(String commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
	}

	public Double getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(Double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public BigDecimal getSellNum() {
		return sellNum;
	}

	public void setSellNum(BigDecimal sellNum) {
		this.sellNum = sellNum;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Integer getExpectedTime() {
		return expectedTime;
	}

	public void setExpectedTime(Integer expectedTime) {
		this.expectedTime = expectedTime;
	}

	public String getIsSpecial() {
		return isSpecial;
	}

	public void setIsSpecial(String isSpecial) {
		this.isSpecial = isSpecial;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark_ids() {
		return remark_ids;
	}

	public void setRemark_ids(String remark_ids) {
		this.remark_ids = remark_ids;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadImgURL() {
		return headImgURL;
	}

	public void setHeadImgURL(String headImgURL) {
		this.headImgURL = headImgURL;
	}

	public WpCommodityInfoEntity getCommodityInfo() {
		return commodityInfo;
	}

	public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
		this.commodityInfo = commodityInfo;
	}

}
