/*
 * Maps WP_PACKAGE_INFO rows that hold a name, a price, a template id, a remark, a creation
 * timestamp and three fixed item slots, each a name paired with a Long quantity. Two owners are
 * eager many-to-one links: the seller via SELLER_ID and the creating seller customer via
 * SELLER_CUSTOMER_ID. The parent seller is only a string id with no join. Ids come from the
 * class-level uuid.hex generator, so a new instance needs no id set before it is persisted.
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
@Table(name = "WP_PACKAGE_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpPackageInfoEntity implements IEntity {

	/**
	 * uuid.hex produces a 32-character hexadecimal string, which fits this column exactly.
	 */
	@Id
	@GeneratedValue(generator = "hibernate-uuid")
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	/**
	 * 套餐名
	 */
	@Column(name = "NAME", length = 30)
	private String name;

	/**
	 * 售价
	 */
	@Column(name = "price", length = 30)
	private Double price;
	
	/**
	 * 模板id
	 */
	@Column(name = "TPL_ID")
	private String tplId;
	
	/**
	 * Held as a raw string id rather than an entity reference, so Hibernate performs no join for
	 * it, and loading a package does not load the parent seller.
	 */
	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;
	
	
	/**
	 * 创建人
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_CUSTOMER_ID")
	private WpSellerCustomerInfoEntity sellerCustomer;
	
	/**
	 * 创建日期
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME")
	private Date createTime;
	

	/**
	 * 备注
	 */
	@Column(name = "remark")
	private String remark;
	
	/**
	 * 商家id
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "SELLER_ID")
	private WpSeller seller;

	
	/**
	 * 项目1
	 */
	@Column(name = "ITEM_NAME1")
	private String itemName1;
	
	
	/**
	 * 项目规格1
	 */
	@Column(name = "ITEM_NUM1")
	private Long itemNum1;
	
	/**
	 * 项目2
	 */
	@Column(name = "ITEM_NAME2")
	private String itemName2;
	
	/**
	 * 项目规格2
	 */
	@Column(name = "ITEM_NUM2")
	private Long itemNum2;
	
	/**
	 * 项目3
	 */
	@Column(name = "ITEM_NAME3")
	private String itemName3;
	
	/**
	 * 项目规格3
	 */
	@Column(name = "ITEM_NUM3")
	private Long itemNum3;
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	

	/**
	 * Price is a Double, so amounts are binary floating point and can pick up rounding error in
	 * arithmetic.
	 */
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	

	public WpSeller getSeller() {
		return seller;
	}

	public void setSeller(WpSeller seller) {
		this.seller = seller;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The three item name and quantity pairs are independent columns. Each slot is read and
	 * written separately, and nothing keeps a name and its quantity in step.
	 */
	public String getItemName1() {
		return itemName1;
	}

	public void setItemName1(String itemName1) {
		this.itemName1 = itemName1;
	}

	public Long getItemNum1() {
		return itemNum1;
	}

	public void setItemNum1(Long itemNum1) {
		this.itemNum1 = itemNum1;
	}

	public String getItemName2() {
		return itemName2;
	}

	public void setItemName2(String itemName2) {
		this.itemName2 = itemName2;
	}

	public Long getItemNum2() {
		return itemNum2;
	}

	public void setItemNum2(Long itemNum2) {
		this.itemNum2 = itemNum2;
	}

	public String getItemName3() {
		return itemName3;
	}

	public void setItemName3(String itemName3) {
		this.itemName3 = itemName3;
	}

	public Long getItemNum3() {
		return itemNum3;
	}

	public void setItemNum3(Long itemNum3) {
		this.itemNum3 = itemNum3;
	}

	public WpSellerCustomerInfoEntity getSellerCustomer() {
		return sellerCustomer;
	}

	public void setSellerCustomer(WpSellerCustomerInfoEntity sellerCustomer) {
		this.sellerCustomer = sellerCustomer;
	}

	

	public String getTplId() {
		return tplId;
	}

	public void setTplId(String tplId) {
		this.tplId = tplId;
	}

	/**
	 * Mapped as TIMESTAMP, so both the date and the time of creation are kept. Nothing in this
	 * class sets the value automatically.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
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
