/*
 * Maps a row of WP_SELLER_KANJIA, which ties one commodity and one seller to a low price, a step
 * price with lower and upper bounds, total and bought counts, a status, a type and a share title.
 * Both references are eager many-to-one links, so fetching a record also fetches its
 * WpCommodityInfoEntity and its WpSeller. Each WpSellerKanjiaInfoEntity row points back to one of
 * these records through KANJIA_ID, so one record can have many info rows. The class has no logic
 * beyond its accessors.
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

/**
 * 卖家砍价信息表
 */
@Entity
@Table(name = "WP_SELLER_KANJIA")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerKanjiaEntity implements IEntity {

	/**
	 * Generated on save by uuid.hex as a 32-character hex string, matching the column length.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * EAGER loads the commodity together with this record even when only the record's own columns
	 * are needed. COMMODITY_ID holds the commodity's key.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COMMODITY_ID")
	private WpCommodityInfoEntity commodityInfo;

	/**
	 * Also eager, so a single load of a record brings in the record, its commodity and its seller.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID")
	private WpSeller seller;

	
	/**
	 * 状态
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * 删除标识
	 */
	@Column(name = "isDelete")
	private Integer isDelete;
	
	/**
	 * 最低价格
	 */
	@Column(name = "LOW_PRICE")
	private double lowPrice;

	/**
	 * 创建时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	/**
	 * 步长
	 */
	@Column(name = "SETP_PRICE")
	private int stepPrice;

	/**
	 * 总份数
	 */
	@Column(name = "TOTAL_NUM")
	private long totalNum;

	/**
	 * 购买份数
	 */
	@Column(name = "BUY_NUM")
	private long buyNum;

	/**
	 * 类型
	 */
	@Column(name = "TYPE")
	private String type;

	/**
	 * 步长下限
	 */
	@Column(name = "LOW_SETP_PRICE")
	private int lowStepPrice;
	
	/**
	 * 步长上限
	 */
	@Column(name = "TOP_SETP_PRICE")
	private int topStepPrice;
	
	/**
	 * 活动分享标题
	 */
	@Column(name = "SHARE_TITLE")
	private String shareTitle;
	
	/**
	 * lowPrice is a primitive double, so a new instance holds 0.0 and a NULL LOW_PRICE cannot be
	 * loaded.
	 */
	public double getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(double lowPrice) {
		this.lowPrice = lowPrice;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Integer rather than int, so this may return null when the column is NULL.
	 */
	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * The field is stepPrice but the column is SETP_PRICE. HQL and criteria queries use stepPrice,
	 * while native SQL must use SETP_PRICE.
	 */
	public int getStepPrice() {
		return stepPrice;
	}

	public void setStepPrice(int stepPrice) {
		this.stepPrice = stepPrice;
	}

	/**
	 * The setters for totalNum and buyNum store whatever value they are given, with no bound check
	 * between the two counts.
	 */
	public long getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(long totalNum) {
		this.totalNum = totalNum;
	}

	public long getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(long buyNum) {
		this.buyNum = buyNum;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Maps to LOW_SETP_PRICE, and topStepPrice maps to TOP_SETP_PRICE. They follow the same column
	 * spelling as stepPrice.
	 */
	public int getLowStepPrice() {
		return lowStepPrice;
	}

	public void setLowStepPrice(int lowStepPrice) {
		this.lowStepPrice = lowStepPrice;
	}

	public int getTopStepPrice() {
		return topStepPrice;
	}

	public void setTopStepPrice(int topStepPrice) {
		this.topStepPrice = topStepPrice;
	}

	/**
	 * Returns the commodity loaded with this record, or null when COMMODITY_ID is NULL.
	 */
	public WpCommodityInfoEntity getCommodityInfo() {
		return commodityInfo;
	}

	public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
		this.commodityInfo = commodityInfo;
	}

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

}
