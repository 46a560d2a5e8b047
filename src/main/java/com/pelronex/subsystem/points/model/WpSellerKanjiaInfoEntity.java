/*
 * Maps one row of WP_SELLER_KANJIA_INFO. Each row is tied by KANJIA_ID to one WpSellerKanjiaEntity
 * and records a current price, a count, a creation time and two id strings. This link is eager,
 * and WpSellerKanjiaEntity also eagerly loads its commodity and seller, so reading one row here
 * pulls in that whole chain of related entities.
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
 * 卖家砍价详细信息表
 */
@Entity
@Table(name = "WP_SELLER_KANJIA_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerKanjiaInfoEntity implements IEntity {

	/**
	 * Generated on save by uuid.hex as a 32-character hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * The link is eager, so the parent record and its own eager links are read whenever this row
	 * is read.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "KANJIA_ID")
	private WpSellerKanjiaEntity sellerKanjia;

	/**
	 * 当前价格
	 */
	@Column(name = "CURR_PRICE")
	private double currPrice;

	/**
	 * 砍价份数
	 */
	@Column(name = "KANJIA_NUM")
	private long kanjiaNum;

	/**
	 * 创建时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;

	/**
	 * 创建者
	 */
	@Column(name = "U_ID")
	private String uId;

	/**
	 * 客户ID
	 */
	@Column(name = "CUSTOMER_ID")
	private String customerId;



	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * A primitive double. It is stored as given, with no comparison against the parent record's
	 * lowPrice.
	 */
	public double getCurrPrice() {
		return currPrice;
	}

	public void setCurrPrice(double currPrice) {
		this.currPrice = currPrice;
	}

	public long getKanjiaNum() {
		return kanjiaNum;
	}

	public void setKanjiaNum(long kanjiaNum) {
		this.kanjiaNum = kanjiaNum;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * The lowercase u after "get" makes bean introspection report the property name uId, which
	 * matches the field. A method named getUId would instead report a property named UId.
	 */
	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public WpSellerKanjiaEntity getSellerKanjia() {
		return sellerKanjia;
	}

	public void setSellerKanjia(WpSellerKanjiaEntity sellerKanjia) {
		this.sellerKanjia = sellerKanjia;
	}

}
