/*
 * JPA/Hibernate entity mapped to table WP_WUYE_DATA, with one row of charges per house number and
 * date. It records water (unit price, usage, charge), drainage (unit price, charge) and a
 * management fee. It also holds electricity (unit price, usage, charge), a total, the paid and
 * unpaid amounts, a customer id and a status. The class computes nothing: every amount is stored
 * exactly as set, so keeping totals consistent with the parts is left to callers. The primary key
 * is a generated hex UUID.
 */
package com.pelronex.subsystem.wuye.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The generator registered here as "hibernate-uuid" with strategy uuid.hex is the one the id field
 * refers to. Its 32-character hex output fits the ID column's length of 32.
 */
@Entity
@Table(name="WP_WUYE_DATA")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpWuyeDataEntity implements IEntity {
	/**
	 * The id stays null on a new instance until Hibernate assigns a generated value when the
	 * entity is saved.
	 */
	@Id
	@Column(name ="ID",unique=true, nullable =false, length =32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;
	@Column(name ="HOUSE_NO")
	private String houseNo;//户号
	/**
	 * The date is kept as free text, and its format is not checked here.
	 */
	@Column(name = "WU_YE_DATE")
	private String wuYeDate;//物业日期
	//用水部分
	@Column(name ="WATER_UNIT")
	private double waterUnit;//水表单价
	/**
	 * Usage is an int, while the unit prices and charges are doubles. waterAmount is not derived
	 * from waterUnit and waterDosage in this class.
	 */
	@Column(name ="WATER_DOSAGE")
	private int waterDosage;//用量
	@Column(name ="WATER_AMOUNT")
	private double waterAmount;//用水部分费用
	@Column(name ="EMISSION_UNIT")
	private double emissionUnit;//排水费单价
	/**
	 * The amounts are primitives, so an unset amount is stored as 0.0 instead of NULL.
	 */
	@Column(name ="EMISSION_AMOUNT")
	private double emissionAmount;//排水部分费用
	@Column(name ="MANAGE_AMOUNT")
	private double manageAmount;//管理费
	
	
	//用电部分
	
	@Column(name ="ELECTRIC_UNIT")
	private double electicUnit;//电表单价
	/**
	 * The Java properties are spelled electic* while the columns are ELECTRIC_*. JPQL/HQL queries
	 * must use the property names.
	 */
	@Column(name ="ELECTRIC_DOSAGE")
	private int electicDosage;//用电量
	@Column(name ="ELECTRIC_AMOUNT")
	private double electicAmount;//用电部分费用
	
	
	//系统信息
	@Column(name ="TOTAL_AMOUNT")
	private double totalAmount;//总的
	/**
	 * payAmount and notPayAmount are independent columns. Nothing here makes them add up to
	 * totalAmount.
	 */
	@Column(name ="PAY_AMOUNT")
	private double payAmount;//已付
	@Column(name ="NOT_PAY_AMOUNT")
	private double notPayAmount;//欠费
	/**
	 * The customer is referenced only by a plain string id, with no entity association mapped.
	 */
	@Column(name ="CUSTOMER_ID")
	private String customerId;//客户ID
	/**
	 * The status is free text, and this class defines no allowed values.
	 */
	@Column(name ="STATUS")
	private String status;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHouseNo() {
		return houseNo;
	}
	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}
	public String getWuYeDate() {
		return wuYeDate;
	}
	public void setWuYeDate(String wuYeDate) {
		this.wuYeDate = wuYeDate;
	}
	
	public double getWaterUnit() {
		return waterUnit;
	}
	public void setWaterUnit(double waterUnit) {
		this.waterUnit = waterUnit;
	}
	public int getWaterDosage() {
		return waterDosage;
	}
	public void setWaterDosage(int waterDosage) {
		this.waterDosage = waterDosage;
	}
	public double getWaterAmount() {
		return waterAmount;
	}
	public void setWaterAmount(double waterAmount) {
		this.waterAmount = waterAmount;
	}
	public double getManageAmount() {
		return manageAmount;
	}
	public void setManageAmount(double manageAmount) {
		this.manageAmount = manageAmount;
	}
	public double getElecticUnit() {
		return electicUnit;
	}
	public void setElecticUnit(double electicUnit) {
		this.electicUnit = electicUnit;
	}
	public int getElecticDosage() {
		return electicDosage;
	}
	public void setElecticDosage(int electicDosage) {
		this.electicDosage = electicDosage;
	}
	public double getElecticAmount() {
		return electicAmount;
	}
	public void setElecticAmount(double electicAmount) {
		this.electicAmount = electicAmount;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public double getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}
	public double getNotPayAmount() {
		return notPayAmount;
	}
	public void setNotPayAmount(double notPayAmount) {
		this.notPayAmount = notPayAmount;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public double getEmissionUnit() {
		return emissionUnit;
	}
	public void setEmissionUnit(double emissionUnit) {
		this.emissionUnit = emissionUnit;
	}
	public double getEmissionAmount() {
		return emissionAmount;
	}
	public void setEmissionAmount(double emissionAmount) {
		this.emissionAmount = emissionAmount;
	}
	
	
}
