/*
 * Maps one row of table WP_SELL_INFO_DAY as a JPA/Hibernate entity. The row holds sale, cost, gain
 * and total amounts, an amount and a count for each payment channel, and commission amounts. It
 * also holds time, type and VIP fields, plus identifiers for the seller, parent seller, employee,
 * waiter and place. The mapping annotations sit on the fields, and the @Id is on a field, so JPA
 * reads and writes the fields directly; the getters and setters serve application code only. No
 * method computes or checks anything, so keeping totals, counts and amounts consistent is up to
 * whatever code fills the row.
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
import org.hibernate.annotations.Parameter;

//每日销售统计 Entity
@Entity
@Table(name = "WP_SELL_INFO_DAY")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellInfoDayEntity implements IEntity {
	/**
	 *  主键ID
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator", parameters = {
			@Parameter(name = "prefix", value = "Sid")
           })
	private String id;

	/**
	 * 销售金额
	 */
	@Column(name="SELL_AMOUNT")
	private Double  sellAmount;
	/**
	 * 成本金额
	 */
	@Column(name="COST_AMOUNT")
	private Double costAmount;
	/**
	 * 来源类型
	 */
	@Column(name="SOURCE_TYPE")
	private String sourceType;
	/**
	 * 按时收费金额
	 */
	@Column(name="TIMEPAY_AMOUNT")
	private Double timepayAmount;
	/**
	 * 支付宝消费金额
	 */
	@Column(name = "ALIPAY_AMOUNT")
	private Double alipayAmount;
	/**
	 * 支付宝在线金额
	 */
	@Column(name = "ALIPAY_online_AMOUNT")
	private Double alipayOnlineAmount;
	/**
	 * 现金支付金额
	 */
	@Column(name = "CASH_AMOUNT")
	private Double cashAmount;
	/**
	 * 商品数量
	 */
	@Column(name="COMMODITY_NUM")
	private BigDecimal commodityNum;
	/**
	 * 毛收益
	 */
	@Column(name="GAIN_AMOUNT")
	private Double gainAmount;
	/**
	 * 总收益金额
	 */
	@Column(name="TOTAL_AMOUNT")
	private Double totalAmount;
	/**
	 * 微信支付金额
	 */
	@Column(name = "WXPAY_AMOUNT")
	private Double wxpayAmount;
	/**
	 * 微信在线支付金额
	 */
	@Column(name = "WXPAY_ONLINE_AMOUNT")
	private Double wxpayOnlineAmount;
	/**
	 * 银联支付金额
	 */
	@Column(name = "UNIONPAY_AMOUNT")
	private Double unionpayAmount;
	/**
	 * 积分支付金额
	 */
	@Column(name = "POINTSPAY_AMOUNT")
	private Double pointspayAmount;
	/**
	 * 预充值金额
	 */
	@Column(name = "PREPAY_AMOUNT")
	private Double prepayAmount;
	/**
	 * 员工提成金额
	 */
	@Column(name = "EMPLOYEE_COMMISSION")
	private Double employeeCommission;
	/**
	 * 销售提成金额
	 */
	@Column(name = "SALE_COMMISSION")
	private Double saleCommission;
	/**
	 * 服务员提成金额
	 */
	@Column(name = "WAITER_COMMISSION")
	private Double waiterCommission;
	/**
	 * 销售时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="SELL_TIME")
	private Date sellTime;
	/**
	 * 销售员ID
	 */
	@Column(name="SELLER_ID")
	private String sellerId;
	  	
	/**
	 * 销售ID
	 */
	@Column(name="SALE_ID")
	private String saleId;
	/**
	 * 类型
	 */
	@Column(name="SELL_TYPE")
	
	private String sellType;
	
	/**
	 * 是否VIP
	 */
	@Column(name="IS_VIP")
	private String isVip;
	
	/**
	 * 员工ID
	 */
	@Column(name="EMPLOYEE_ID")
	private String employeeId;

	/**
	 * 上线ID
	 */
	@Column(name="PARENT_SELLER_ID")
	private String parentSellerId;

	/**
	 * 场馆ID
	 */
	@Column(name="PLACE_ID")
	private String placeId;
	/**
	 * 场馆类型ID
	 */
	@Column(name="PLACE_TYPE_ID")
	private String placeTypeId;
	

	/**
	 * 服务员ID
	 */
	@Column(name="WAITER_ID")
	private String waiterId;
	/**
	 * Count of time-based payments that pairs with timepayAmount above. Like every count here it
	 * is a boxed Long, so a row whose column is empty reads back as null rather than 0.
	 */
	@Column(name="timepay_Count")
	private Long timepayCount;
	/**
	 * Count that pairs with alipayAmount; online Alipay payments have their own count,
	 * alipayOnlineCount, further down.
	 */
	@Column(name="alipay_Count")
	private Long alipayCount;
	/**
	 * Count that pairs with cashAmount.
	 */
	@Column(name="cash_Count")
	private Long cashCount;
	/**
	 * Count that pairs with wxpayAmount; the online WeChat count is kept separately in
	 * wxpayOnlineCount.
	 */
	@Column(name="wxpay_Count")
	private Long wxpayCount;
	/**
	 * Count that pairs with unionpayAmount.
	 */
	@Column(name="unionpay_Count")
	private Long unionpayCount;
	/**
	 * Count that pairs with pointspayAmount.
	 */
	@Column(name="pointspay_Count")
	private Long pointspayCount;
	/**
	 * Count that pairs with prepayAmount.
	 */
	@Column(name="prepay_Count")
	private Long prepayCount;
	
	/**
	 * Online channel counts, each paired with the online amount of the same channel declared
	 * above.
	 */
	@Column(name="wxpay_Online_Count")
	private Long wxpayOnlineCount;
	@Column(name="alipay_Online_Count")
	private Long alipayOnlineCount;
	
	/**
	 * Sale count stored as its own column; no amount field shares its name.
	 */
	@Column(name="sale_count")
	private Long saleCount;
	/**
	 * Custom count and amount are declared together below and, unlike the channels above, carry no
	 * descriptive comment.
	 */
	@Column(name="Custom_count")
	private Long customCount;
	
	@Column(name="Custom_amount")
	private Double customAmount;
	
	/**
	 * Meituan count; its amount follows, mapped as a Double like the other amounts.
	 */
	@Column(name="meituan_count")
	private Long meituanCount;
	
	@Column(name="meituan_amount")
	private Double meituanAmount;
	
	/**
	 * Free count and its amount, mapped as a Long and a Double like the other pairs.
	 */
	@Column(name="free_count")
	private Long freeCount;
	@Column(name="free_amount")
	private Double freeAmount;
	
	/**
	 * Accessors below only return or store the field, with no conversion, default or validation; a
	 * getter returns null for any column that was empty in the database.
	 */
	public Long getFreeCount() {
		return freeCount;
	}
	public void setFreeCount(Long freeCount) {
		this.freeCount = freeCount;
	}
	public Double getFreeAmount() {
		return freeAmount;
	}
	public void setFreeAmount(Double freeAmount) {
		this.freeAmount = freeAmount;
	}
	/**
	 * Returns null on a new instance until Hibernate assigns an id through the generator on the id
	 * field when the entity is saved.
	 */
	public String getId() {
		return id;
	}
	public Long getMeituanCount() {
		return meituanCount;
	}
	public void setMeituanCount(Long meituanCount) {
		this.meituanCount = meituanCount;
	}
	public Double getMeituanAmount() {
		return meituanAmount;
	}
	public void setMeituanAmount(Double meituanAmount) {
		this.meituanAmount = meituanAmount;
	}
	/**
	 * Lets code set the id directly; the generator on the field is what fills it when the entity
	 * is saved.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public Long getCustomCount() {
		return customCount;
	}
	public void setCustomCount(Long customCount) {
		this.customCount = customCount;
	}
	public Double getCustomAmount() {
		return customAmount;
	}
	public void setCustomAmount(Double customAmount) {
		this.customAmount = customAmount;
	}
	/**
	 * Returns a boxed Double, so unboxing it into a double, as in double s = getSellAmount(),
	 * throws NullPointerException when the column was empty.
	 */
	public Double getSellAmount() {
		return sellAmount;
	}
	public Long getSaleCount() {
		return saleCount;
	}
	public void setSaleCount(Long saleCount) {
		this.saleCount = saleCount;
	}
	public void setSellAmount(Double sellAmount) {
		this.sellAmount = sellAmount;
	}
	public Double getCostAmount() {
		return costAmount;
	}
	public void setCostAmount(Double costAmount) {
		this.costAmount = costAmount;
	}
	public String getSourceType() {
		return sourceType;
	}
	public Double getAlipayOnlineAmount() {
		return alipayOnlineAmount;
	}
	public void setAlipayOnlineAmount(Double alipayOnlineAmount) {
		this.alipayOnlineAmount = alipayOnlineAmount;
	}
	public Double getWxpayOnlineAmount() {
		return wxpayOnlineAmount;
	}
	public void setWxpayOnlineAmount(Double wxpayOnlineAmount) {
		this.wxpayOnlineAmount = wxpayOnlineAmount;
	}
	
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public Double getTimepayAmount() {
		return timepayAmount;
	}
	public void setTimepayAmount(Double timepayAmount) {
		this.timepayAmount = timepayAmount;
	}
	public Double getAlipayAmount() {
		return alipayAmount;
	}
	public void setAlipayAmount(Double alipayAmount) {
		this.alipayAmount = alipayAmount;
	}
	public Double getCashAmount() {
		return cashAmount;
	}
	public void setCashAmount(Double cashAmount) {
		this.cashAmount = cashAmount;
	}
	/**
	 * Commodity number is the only BigDecimal field, so arithmetic with it uses BigDecimal methods
	 * and needs conversion before combining with the Double amounts.
	 */
	public BigDecimal getCommodityNum() {
		return commodityNum;
	}
	public void setCommodityNum(BigDecimal commodityNum) {
		this.commodityNum = commodityNum;
	}
	public Double getGainAmount() {
		return gainAmount;
	}
	public void setGainAmount(Double gainAmount) {
		this.gainAmount = gainAmount;
	}
	/**
	 * Total amount is stored as given and is never derived from the channel amounts by this class.
	 */
	public Double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public Double getWxpayAmount() {
		return wxpayAmount;
	}
	public void setWxpayAmount(Double wxpayAmount) {
		this.wxpayAmount = wxpayAmount;
	}
	public Double getUnionpayAmount() {
		return unionpayAmount;
	}
	public void setUnionpayAmount(Double unionpayAmount) {
		this.unionpayAmount = unionpayAmount;
	}
	public Double getPointspayAmount() {
		return pointspayAmount;
	}
	public void setPointspayAmount(Double pointspayAmount) {
		this.pointspayAmount = pointspayAmount;
	}
	public Double getPrepayAmount() {
		return prepayAmount;
	}
	public Long getTimepayCount() {
		return timepayCount;
	}
	public void setTimepayCount(Long timepayCount) {
		this.timepayCount = timepayCount;
	}
	public Long getAlipayCount() {
		return alipayCount;
	}
	public void setAlipayCount(Long alipayCount) {
		this.alipayCount = alipayCount;
	}
	public Long getCashCount() {
		return cashCount;
	}
	public void setCashCount(Long cashCount) {
		this.cashCount = cashCount;
	}
	public Long getWxpayCount() {
		return wxpayCount;
	}
	public void setWxpayCount(Long wxpayCount) {
		this.wxpayCount = wxpayCount;
	}
	public Long getUnionpayCount() {
		return unionpayCount;
	}
	public void setUnionpayCount(Long unionpayCount) {
		this.unionpayCount = unionpayCount;
	}
	public Long getPointspayCount() {
		return pointspayCount;
	}
	public void setPointspayCount(Long pointspayCount) {
		this.pointspayCount = pointspayCount;
	}
	public Long getPrepayCount() {
		return prepayCount;
	}
	public void setPrepayCount(Long prepayCount) {
		this.prepayCount = prepayCount;
	}
	public Long getWxpayOnlineCount() {
		return wxpayOnlineCount;
	}
	public void setWxpayOnlineCount(Long wxpayOnlineCount) {
		this.wxpayOnlineCount = wxpayOnlineCount;
	}
	public Long getAlipayOnlineCount() {
		return alipayOnlineCount;
	}
	public void setAlipayOnlineCount(Long alipayOnlineCount) {
		this.alipayOnlineCount = alipayOnlineCount;
	}
	public void setPrepayAmount(Double prepayAmount) {
		this.prepayAmount = prepayAmount;
	}
	public Double getEmployeeCommission() {
		return employeeCommission;
	}
	public void setEmployeeCommission(Double employeeCommission) {
		this.employeeCommission = employeeCommission;
	}
	public Double getSaleCommission() {
		return saleCommission;
	}
	public void setSaleCommission(Double saleCommission) {
		this.saleCommission = saleCommission;
	}
	public Double getWaiterCommission() {
		return waiterCommission;
	}
	public void setWaiterCommission(Double waiterCommission) {
		this.waiterCommission = waiterCommission;
	}
	/**
	 * Returns the stored Date object itself, so changing it with setTime changes this entity's
	 * field as well.
	 */
	public Date getSellTime() {
		return sellTime;
	}
	public void setSellTime(Date sellTime) {
		this.sellTime = sellTime;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public String getSaleId() {
		return saleId;
	}
	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}
	public String getSellType() {
		return sellType;
	}
	public void setSellType(String sellType) {
		this.sellType = sellType;
	}
	/**
	 * VIP flag is a String rather than a boolean; callers compare string values, and this class
	 * checks none.
	 */
	public String getIsVip() {
		return isVip;
	}
	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}
	
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	/**
	 * Parent seller id is stored as a plain string beside sellerId, with no link or check between
	 * the two.
	 */
	public String getParentSellerId() {
		return parentSellerId;
	}
	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}
	
	/**
	 * Place and place type ids are plain strings with no mapped relation, so loading this entity
	 * never loads a place.
	 */
	public String getPlaceId() {
		return placeId;
	}
	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}
	
	public String getPlaceTypeId() {
		return placeTypeId;
	}
	public void setPlaceTypeId(String placeTypeId) {
		this.placeTypeId = placeTypeId;
	}
	/**
	 * Waiter id is stored alongside waiterCommission, but nothing here ties the two together.
	 */
	public String getWaiterId() {
		return waiterId;
	}
	public void setWaiterId(String waiterId) {
		this.waiterId = waiterId;
	}

}
