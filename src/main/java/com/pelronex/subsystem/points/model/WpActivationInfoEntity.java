/*
 * Holds one row of WP_ACTIVATION_INFO: an activation code with its status, the seller it belongs
 * to, and its creation, activation and expiration times, plus several values that live only in
 * memory. Hibernate fills the id on save with its uuid.hex generator, and the timestamps keep both
 * date and time. The four @Transient fields are never written or read by Hibernate, so an entity
 * loaded from the database has them null until code sets them. Besides toString, every member is a
 * plain getter or setter over one field.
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

@Entity
@Table(name = "WP_ACTIVATION_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpActivationInfoEntity implements IEntity {

	/**
	 * uuid.hex yields a 32-character hexadecimal string, which fits the column length of 32.
	 */
	@Id
	@GeneratedValue(generator = "hibernate-uuid")
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "ACTIVATION_CODE")
	private String activationCode;

	@Column(name = "ACTIVATION_STATUS")
	private String activationStatus;

	@Column(name = "SELLER_MOBILE")
	private String sellerMobile;

	@Column(name = "SELLER_ENAME")
	private String sellerEname;

    @Column(name = "SELLER_USER_NAME")
    private String sellerUserName;

	@Column(name="ecode")
	private String ecode;

	@Column(name = "SELLER_ID")
	private String sellerId;
	

	/**
	 * TIMESTAMP keeps the time of day as well as the date, and the same holds for the other two
	 * timestamp fields below.
	 */
	@Temporal( TemporalType.TIMESTAMP )
	@Column(name = "CREATE_DATE")
	private Date createDate;
	
	@Temporal( TemporalType.TIMESTAMP )
	@Column(name = "ACTIVATION_DATE")
	private Date activationDate;

	
	@Column(name = "IS_REGISTER")
	private String isRegister;
	
	/**
	 * Primitive int: a new instance starts at 0, and a NULL in USE_DAY has no int value to load
	 * into.
	 */
	@Column(name = "USE_DAY")
	private int useDay;
	

	@Temporal( TemporalType.TIMESTAMP )
	@Column(name = "EXPIRATION_DATE")
	private Date expirationDate;
	
	@Transient
	private String password;
	
	@Transient
	private Integer creatNum;
	
	/**
	 * String companions to activationDate and expirationDate; nothing in this class derives them
	 * from the Date fields, so they hold whatever text a caller sets.
	 */
	@Transient
	private String activationDateNew;
	
	@Transient
	private String expirationDateNew;

	/**
	 * Integer rather than int, so a count that was never set stays null instead of 0.
	 */
	@Column(name = "activateNum")
	private Integer activateNum;

	public Integer getActivateNum() {
		return activateNum;
	}

	public void setActivateNum(Integer activateNum) {
		this.activateNum = activateNum;
	}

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

	public String getActivationCode() {
		return activationCode;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public String getActivationStatus() {
		return activationStatus;
	}

	public void setActivationStatus(String activationStatus) {
		this.activationStatus = activationStatus;
	}

	public String getSellerMobile() {
		return sellerMobile;
	}

	public void setSellerMobile(String sellerMobile) {
		this.sellerMobile = sellerMobile;
	}

	public String getSellerEname() {
		return sellerEname;
	}

	public void setSellerEname(String sellerEname) {
		this.sellerEname = sellerEname;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

    public String getSellerUserName() {
        return sellerUserName;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getCreatNum() {
		return creatNum;
	}

	public void setCreatNum(Integer creatNum) {
		this.creatNum = creatNum;
	}

	public String getIsRegister() {
		return isRegister;
	}

	public void setIsRegister(String isRegister) {
		this.isRegister = isRegister;
	}

	public int getUseDay() {
		return useDay;
	}

	public void setUseDay(int useDay) {
		this.useDay = useDay;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getActivationDateNew() {
		return activationDateNew;
	}

	public void setActivationDateNew(String activationDateNew) {
		this.activationDateNew = activationDateNew;
	}

	public String getExpirationDateNew() {
		return expirationDateNew;
	}

	public void setExpirationDateNew(String expirationDateNew) {
		this.expirationDateNew = expirationDateNew;
	}

    /**
     * Builds one line from the fields in declaration order, transient ones included; Date values
     * print through Date.toString and null fields print as the word null.
     */
    @Override
    public String toString() {
        return "WpActivationInfoEntity [id=" + id + ", activationCode=" + activationCode + ", activationStatus="
                + activationStatus + ", sellerMobile=" + sellerMobile + ", sellerEname=" + sellerEname
                + ", sellerUserName=" + sellerUserName + ", ecode=" + ecode + ", sellerId=" + sellerId + ", createDate="
                + createDate + ", activationDate=" + activationDate + ", isRegister=" + isRegister + ", useDay="
                + useDay + ", expirationDate=" + expirationDate + ", password=" + password + ", creatNum=" + creatNum
                + ", activationDateNew=" + activationDateNew + ", expirationDateNew=" + expirationDateNew + "]";
    }
    
    
}
