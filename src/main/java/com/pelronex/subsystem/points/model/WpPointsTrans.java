/*
 * Maps one row of WP_POINTS_TRANS to a JPA entity that records a points transaction. The row holds
 * the customer and seller involved, the amount and sale count, the points awarded, and a
 * commission split across up to four proxy levels. Each level is spread over four parallel field
 * groups (id, name, commission points, ratio) that share the suffix 0 to 3, so one level's data
 * must use the same suffix in every group. Hibernate generates the key on insert, and two
 * transient fields carry display data that is never saved.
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
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "WP_POINTS_TRANS")
public class WpPointsTrans implements IEntity {

	/**
	 * Filled on insert by the IncrementGenerator strategy, which Hibernate passes the parameter
	 * prefix=PT; callers need not set the id, and the value must fit the 32-character column.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
	parameters = { @Parameter(name = "prefix", value = "PT") })
	private String id;
	
	@Column(name = "TRANS_CODE")
	private String transCode;//交易类型

	/**
	 * customerPoints and commissionPoints are Double wrappers and may be null; the class does not
	 * derive either of them from amount or from the scales.
	 */
	@Column(name="CUSTOMER_POINTS")
	private Double customerPoints;

	@Column(name="COMMISSION_POINTS")
	private Double commissionPoints;
	
	@Column(name = "customer_id")
	private String customerId;//用户ID
	
	@Column(name = "customer_Name")
	private String customerName;//用户名
	
	/**
	 * customerName and customerMobile are plain columns on this row, not looked up through
	 * customerId, so they hold whatever was set when the row was saved.
	 */
	@Column(name = "customer_mobile")
	private String customerMobile;//用户手机号
	
	@Column(name = "user_name")
	private String userName;//手机号
	
	@Column(name = "order_id")
	private String orderId;//交易流水号
	
	@Column(name = "AMOUNT")
	private Double amount;//交易金额
	
	/**
	 * Primitive long, so an unsaved instance writes 0 rather than NULL, and this field cannot hold
	 * a NULL that is already in the column.
	 */
	@Column(name = "SALE_SCALE")
	private long saleScale;//销量
	
	@Column(name = "SELLER_ID")
	private String sellerId;//商户ID
	
	@Column(name = "SELLER_NAME")
	private String sellerName;//商户名称
	
	/**
	 * TIMESTAMP keeps both the date and the time of the transaction.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TRANS_DATE")
	private Date transDate;//交易时间
	
	/**
	 * commissionScale and customerCommissionScale are primitive doubles that default to 0.0; the
	 * matching points are stored separately and never computed here, so a scale of 0.1 on an
	 * amount of 200 does not by itself yield 20 points.
	 */
	@Column(name = "COMMISSION_SCALE")
	private double commissionScale;//分销比例
	
	@Column(name = "CUSTOMER_COMMISSION_SCALE")
	private double customerCommissionScale;
	
	@Column(name = "CUSTOMER_COMMISSION_POINTS")
	private Double customerCommissionPoints;
	
	/**
	 * sellerTradeId, customerSellerId and parentSellerId identify sellers in different roles on
	 * the same transaction, so read the column names closely when querying.
	 */
	@Column(name = "SELLER_TRADE_ID")
	private String sellerTradeId;//提供分销积分商家ID
	
	@Column(name = "SELLER_CIRCLE_ID")
	private String sellerCircleId;//商家圈子ID

	@Column(name = "SELLER_CIRCLE_NAME")
	private String sellerCircleName;//商家圈子名称
	
	@Column(name = "CUSTOMER_CIRCLE_ID")
	private String customerCircleId;//产生积分商家关联的圈子ID
	
	@Column(name = "CUSTOMER_SELLER_ID")
	private String customerSellerId;//产生积分该商家ID

	@Column(name = "PARENT_SELLER_ID")
	private String parentSellerId;//上线商家编号

	/**
	 * Suffix 0 is the first proxy level and 3 the fourth, as the notes on the name fields below
	 * show; an unused level leaves its id, name, points and ratio null.
	 */
	@Column(name = "PROXY_SELLER_ID0")
	private String proxySellerId0;//代理商家ID
	@Column(name = "PROXY_SELLER_ID1")
	private String proxySellerId1;
	@Column(name = "PROXY_SELLER_ID2")
	private String proxySellerId2;
	@Column(name = "PROXY_SELLER_ID3")
	private String proxySellerId3;

	@Column(name = "PROXY_SELLER_NAME0")
	private String proxySellerName0;//一级代理商名称
	@Column(name = "PROXY_SELLER_NAME1")
	private String proxySellerName1; // 二级代理商
	@Column(name = "PROXY_SELLER_NAME2")
	private String proxySellerName2; // 三级代理商
	@Column(name = "PROXY_SELLER_NAME3")
	private String proxySellerName3; // 四级代理商
	
	/**
	 * Points paid to each proxy level, aligned by suffix with proxySellerId0 to 3; for example,
	 * commissionPoints2 belongs to proxySellerId2, the third level.
	 */
	@Column(name = "COMMISSION_POINTS0")
	private Double commissionPoints0;//第一级代理佣金积分
	@Column(name = "COMMISSION_POINTS1")
	private Double commissionPoints1; // 第二级代理佣金积分
	@Column(name = "COMMISSION_POINTS2")
	private Double commissionPoints2; // 第三级代理佣金积分
	@Column(name = "COMMISSION_POINTS3")
	private Double commissionPoints3; // 第四级代理佣金积分

	
	/**
	 * Ratios behind commissionPoints0 to 3, one per level; like the points, they are stored as
	 * given, with no check that they add up or fall in any range.
	 */
	@Column(name = "PROXY_COMMISSION_RATIO0")
	private Double proxyCommissionRatio0; // 一级代理佣金比例
	@Column(name = "PROXY_COMMISSION_RATIO1")
	private Double proxyCommissionRatio1; // 二级代理佣金比例
	@Column(name = "PROXY_COMMISSION_RATIO2")
	private Double proxyCommissionRatio2; // 三级代理佣金比例
	@Column(name = "PROXY_COMMISSION_RATIO3")
	private Double proxyCommissionRatio3; // 四级代理佣金比例

	/**
	 * Primitive int, so it reads 0 when never set; the class does not tie it to how many
	 * proxySellerId fields are filled.
	 */
	@Column(name = "SELLER_PROXY_LEVEL")
	private int sellerProxyLevel;//商家代理级别

	/**
	 * Hibernate skips transient fields, so transCodeName and customer are null after a load until
	 * caller code fills them, and setting them never changes the stored row.
	 */
	@Transient
	private String transCodeName;//交易名称
	
	/**
	 * Holds a WpCustomerInfoEntity object rather than a mapped relation; the only stored link to
	 * the customer is customerId.
	 */
	@Transient
	private WpCustomerInfoEntity customer;

	

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTransCode() {
		return transCode;
	}

	public void setTransCode(String transCode) {
		this.transCode = transCode;
	}

	public Double getCustomerPoints() {
		return customerPoints;
	}

	public void setCustomerPoints(Double customerPoints) {
		this.customerPoints = customerPoints;
	}

	public Double getCommissionPoints() {
		return commissionPoints;
	}

	public void setCommissionPoints(Double commissionPoints) {
		this.commissionPoints = commissionPoints;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public long getSaleScale() {
		return saleScale;
	}

	public void setSaleScale(long saleScale) {
		this.saleScale = saleScale;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

	public double getCommissionScale() {
		return commissionScale;
	}

	public void setCommissionScale(double commissionScale) {
		this.commissionScale = commissionScale;
	}

	public String getSellerTradeId() {
		return sellerTradeId;
	}

	public void setSellerTradeId(String sellerTradeId) {
		this.sellerTradeId = sellerTradeId;
	}

	public String getSellerCircleId() {
		return sellerCircleId;
	}

	public void setSellerCircleId(String sellerCircleId) {
		this.sellerCircleId = sellerCircleId;
	}

	public String getSellerCircleName() {
		return sellerCircleName;
	}

	public void setSellerCircleName(String sellerCircleName) {
		this.sellerCircleName = sellerCircleName;
	}

	public String getCustomerCircleId() {
		return customerCircleId;
	}

	public void setCustomerCircleId(String customerCircleId) {
		this.customerCircleId = customerCircleId;
	}

	public String getCustomerSellerId() {
		return customerSellerId;
	}

	public void setCustomerSellerId(String customerSellerId) {
		this.customerSellerId = customerSellerId;
	}

	public String getTransCodeName() {
		return transCodeName;
	}

	public void setTransCodeName(String transCodeName) {
		this.transCodeName = transCodeName;
	}

	public WpCustomerInfoEntity getCustomer() {
		return customer;
	}

	/**
	 * Does not update customerId, customerName or customerMobile; those columns must be set
	 * separately if the stored row is to match.
	 */
	public void setCustomer(WpCustomerInfoEntity customer) {
		this.customer = customer;
	}

	public String getProxySellerId0() {
		return proxySellerId0;
	}

	public void setProxySellerId0(String proxySellerId0) {
		this.proxySellerId0 = proxySellerId0;
	}

	public String getProxySellerId1() {
		return proxySellerId1;
	}

	public void setProxySellerId1(String proxySellerId1) {
		this.proxySellerId1 = proxySellerId1;
	}

	public String getProxySellerId2() {
		return proxySellerId2;
	}

	public void setProxySellerId2(String proxySellerId2) {
		this.proxySellerId2 = proxySellerId2;
	}

	public String getProxySellerId3() {
		return proxySellerId3;
	}

	public void setProxySellerId3(String proxySellerId3) {
		this.proxySellerId3 = proxySellerId3;
	}

	public Double getCommissionPoints0() {
		return commissionPoints0;
	}

	public void setCommissionPoints0(Double commissionPoints0) {
		this.commissionPoints0 = commissionPoints0;
	}

	public Double getCommissionPoints1() {
		return commissionPoints1;
	}

	public void setCommissionPoints1(Double commissionPoints1) {
		this.commissionPoints1 = commissionPoints1;
	}

	public Double getCommissionPoints2() {
		return commissionPoints2;
	}

	public void setCommissionPoints2(Double commissionPoints2) {
		this.commissionPoints2 = commissionPoints2;
	}

	public Double getCommissionPoints3() {
		return commissionPoints3;
	}

	public void setCommissionPoints3(Double commissionPoints3) {
		this.commissionPoints3 = commissionPoints3;
	}

	public int getSellerProxyLevel() {
		return sellerProxyLevel;
	}

	public void setSellerProxyLevel(int sellerProxyLevel) {
		this.sellerProxyLevel = sellerProxyLevel;
	}

	public String getProxySellerName0() {
		return proxySellerName0;
	}

	public void setProxySellerName0(String proxySellerName0) {
		this.proxySellerName0 = proxySellerName0;
	}

	public String getProxySellerName1() {
		return proxySellerName1;
	}

	public void setProxySellerName1(String proxySellerName1) {
		this.proxySellerName1 = proxySellerName1;
	}

	public String getProxySellerName2() {
		return proxySellerName2;
	}

	public void setProxySellerName2(String proxySellerName2) {
		this.proxySellerName2 = proxySellerName2;
	}

	public String getProxySellerName3() {
		return proxySellerName3;
	}

	public void setProxySellerName3(String proxySellerName3) {
		this.proxySellerName3 = proxySellerName3;
	}

	public Double getProxyCommissionRatio0() {
		return proxyCommissionRatio0;
	}

	public void setProxyCommissionRatio0(Double proxyCommissionRatio0) {
		this.proxyCommissionRatio0 = proxyCommissionRatio0;
	}

	public Double getProxyCommissionRatio1() {
		return proxyCommissionRatio1;
	}

	public void setProxyCommissionRatio1(Double proxyCommissionRatio1) {
		this.proxyCommissionRatio1 = proxyCommissionRatio1;
	}

	public Double getProxyCommissionRatio2() {
		return proxyCommissionRatio2;
	}

	public void setProxyCommissionRatio2(Double proxyCommissionRatio2) {
		this.proxyCommissionRatio2 = proxyCommissionRatio2;
	}

	public Double getProxyCommissionRatio3() {
		return proxyCommissionRatio3;
	}

	public void setProxyCommissionRatio3(Double proxyCommissionRatio3) {
		this.proxyCommissionRatio3 = proxyCommissionRatio3;
	}

	/**
	 * Returns 0.0 both when the column held 0 and when the value was never set, so callers cannot
	 * tell the two cases apart.
	 */
	public double getCustomerCommissionScale() {
		return customerCommissionScale;
	}

	public void setCustomerCommissionScale(double customerCommissionScale) {
		this.customerCommissionScale = customerCommissionScale;
	}

	public Double getCustomerCommissionPoints() {
		return customerCommissionPoints;
	}

	/**
	 * Stores the value as given; customerCommissionScale is not updated to match.
	 */
	public void setCustomerCommissionPoints(Double customerCommissionPoints) {
		this.customerCommissionPoints = customerCommissionPoints;
	}
	
}
