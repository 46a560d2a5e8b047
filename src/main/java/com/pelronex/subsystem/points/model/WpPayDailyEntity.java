/*
 * Maps one row of the WP_PAY_DAILY table to a Hibernate/JPA entity that holds a seller's sales
 * count, sell amount and commission split for one report date. The id comes from a custom
 * generator, the date is a timestamp, and the other fields are plain columns. The convenience
 * constructor takes the date as text and the amounts as boxed Doubles. It parses the text and
 * unboxes each amount into the primitive fields.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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

@Entity
@Table(name="WP_PAY_DAILY")
public class WpPayDailyEntity implements IEntity {

	/**
	 * Because the mapping annotations sit on fields, Hibernate reads and writes these fields
	 * directly. The id is filled on insert by the named IncrementGenerator, which is given the
	 * prefix parameter "A". The column allows at most 32 characters.
	 */
	@Id
	@Column(name="ID",unique=true,nullable=false,length=32)
	@GeneratedValue(generator="paymentableGenerator")
	@GenericGenerator(name="paymentableGenerator",
		   strategy="com.pelronex.subsystem.hibernate.IncrementGenerator",
		   parameters={
		      @Parameter(name="prefix",value="A")}
		)
	private String id;
	@Column(name="TRANS_CODE")
	private String transCode;
	@Column(name="TYPE")
	private String type;
	@Column(name="SELLER_ID")
	private String sellerId;
	
	@Column(name="sell_amount")
	private double sellAmount;	
	/**
	 * Stored as TIMESTAMP, so a time part is kept. Dates set through the convenience constructor
	 * always carry midnight, in the default time zone.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="report_DATE")
	private Date reportDate;
	@Column(name="channel_id")
	private String channelId;
	@Column(name="channel_commission")
	private double channelCommission;
	@Column(name="seller_commission")
	private double sellerCommission;
	@Column(name="opt_employee_id")
	private String optEmployeeId;
	@Column(name="aibao_commission")
	private double aibaoCommission;
	
	/**
	 * Unlike the amount fields, this is a boxed Long, so it can stay null. The amount fields
	 * default to 0.0 when left unset.
	 */
	@Column(name="sell_count")
	private Long sellCount;
	
	@Column(name="status")
	private String status;
	
	
	@Column(name="Software_service_id")
	private String softwareServiceId;	
	@Column(name="software_comm_amount")
	private double softwareCommAmount;
	
	
	@Column(name="Service_proxy_id")
	private String serviceProxyId;	
	@Column(name="proxy_comm_amount")
	private double proxyCommAmount;
	
	/**
	 * JPA needs this no-argument constructor to build instances when loading rows.
	 */
	public WpPayDailyEntity() {
	}
	
	/**
	 * Arguments are positional, and several neighbours share a type. Swapping sellerId and
	 * channelId, or any two Double amounts, still compiles and stores the values in the wrong
	 * columns.
	 */
	public WpPayDailyEntity(String type,String transCode,String reportDate,
							String sellerId,String channelId,String optEmployeeId
						   ,String status,String softwareServiceId,String serviceProxyId
						   ,Long sellCount,Double sellAmount,Double channelCommission
						   ,Double sellerCommission,Double aibaoCommission
						   ,Double softwareCommAmount,Double proxyCommAmount) throws ParseException{

		// A new formatter per call means no instance is shared between threads. It is lenient by
		// default, so a month of 13 rolls into January of the next year instead of failing.
		SimpleDateFormat formatDate=new SimpleDateFormat("yyyy-MM-dd");
		this.type=type;
		// A string that does not start with the pattern throws ParseException, and no entity is
		// built.
		this.reportDate=formatDate.parse(reportDate);
		this.transCode=transCode;
		// Each Double is auto-unboxed into a primitive field, so passing null for any amount
		// throws NullPointerException.
		this.sellAmount=sellAmount;
		this.sellerId=sellerId;
		this.channelId=channelId;
		this.channelCommission=channelCommission;
		this.sellerCommission=sellerCommission;
		this.aibaoCommission=aibaoCommission;
		this.optEmployeeId=optEmployeeId;
		this.status=status;
		this.sellCount=sellCount;
		
		this.softwareCommAmount=softwareCommAmount;
		this.softwareServiceId=softwareServiceId;		
		this.serviceProxyId=serviceProxyId;
		this.proxyCommAmount=proxyCommAmount;
		
	}
	
	public String getSoftwareServiceId() {
		return softwareServiceId;
	}
	public void setSoftwareServiceId(String softwareServiceId) {
		this.softwareServiceId = softwareServiceId;
	}
	public double getSoftwareCommAmount() {
		return softwareCommAmount;
	}
	public void setSoftwareCommAmount(double softwareCommAmount) {
		this.softwareCommAmount = softwareCommAmount;
	}
	public String getServiceProxyId() {
		return serviceProxyId;
	}
	public void setServiceProxyId(String serviceProxyId) {
		this.serviceProxyId = serviceProxyId;
	}
	public double getProxyCommAmount() {
		return proxyCommAmount;
	}
	public void setProxyCommAmount(double proxyCommAmount) {
		this.proxyCommAmount = proxyCommAmount;
	}
	public String getOptEmployeeId() {
		return optEmployeeId;
	}
	
	public Long getSellCount() {
		return sellCount;
	}
	public void setSellCount(Long sellCount) {
		this.sellCount = sellCount;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setOptEmployeeId(String optEmployeeId) {
		this.optEmployeeId = optEmployeeId;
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	/**
	 * Returns the stored mutable Date itself, so changing it from outside changes this entity's
	 * report date.
	 */
	public Date getReportDate() {
		return reportDate;
	}
	public void setReportDate(Date reportDate) {
		this.reportDate = reportDate;
	}
	public double getSellAmount() {
		return sellAmount;
	}
	public void setSellAmount(double sellAmount) {
		this.sellAmount = sellAmount;
	}
	public double getChannelCommission() {
		return channelCommission;
	}
	public void setChannelCommission(double channelCommission) {
		this.channelCommission = channelCommission;
	}
	public double getAibaoCommission() {
		return aibaoCommission;
	}
	public void setAibaoCommission(double aibaoCommission) {
		this.aibaoCommission = aibaoCommission;
	}
	public double getSellerCommission() {
		return sellerCommission;
	}
	public void setSellerCommission(double sellerCommission) {
		this.sellerCommission = sellerCommission;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
