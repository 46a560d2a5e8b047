/*
 * Maps one row of WP_SELLER_WX_CONFIG to a JPA entity that holds a seller's onboarding record:
 * contact details, business licence data, identity documents, settlement bank account, shop and
 * product picture values, review status and remarks, submit and approval times, and four
 * commission percentages. The class has no behaviour beyond JavaBean accessors and toString, and
 * it performs no validation, so any checks on these values have to be made by the code that fills
 * and saves it. Hibernate assigns the id through the referenced generator when the entity is first
 * persisted. Spring's @DateTimeFormat patterns decide how the Date fields are parsed when they are
 * bound from request strings.
 */
package com.pelronex.subsystem.points.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 用户信息配置对象
 */
@Entity
@Table(name = "WP_SELLER_WX_CONFIG")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpSellerWxConfigEntity {

	/**
	 * 主键
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator", parameters = {
			@Parameter(name = "prefix", value = "WXC"), })
	private String id;

	/**
	 * 商户ID
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * 联系人
	 */
	@Column(name = "CONTACT_NAME")
	private String contactName;

	/**
	 * 联系邮箱
	 */
	@Column(name = "CONTACT_MAIL")
	private String contactMail;

	/**
	 * 联系电话
	 */
	@Column(name = "CONTACT_TEL")
	private String contactTel;

	/**
	 * 商户简称
	 */
	@Column(name = "merchant_short_name")
	private String merchantShortName;

	/**
	 * 售卖商品类目
	 */
	@Column(name = "BUSINESS_CATALOG")
	private String businessCatalog;

	/**
	 * 资质附件
	 */
	@Column(name = "BUSINESS_QUALIFICATION")
	private String BusinessQualification;

	/**
	 * 商品经营及售后介绍
	 */
	@Column(name = "SELL_PRODUCT_INTRO")
	private String sellProductIntro;

	/**
	 * 订单及售后电话
	 */
	@Column(name = "CUSTOMER_TEL")
	private String customerTel;

	/**
	 * 第一张产品图片
	 */
	@Column(name = "SELLER_WEB_PIC1")
	private String sellerWebPic1;

	/**
	 * 第二张产品图片
	 */
	@Column(name = "SELLER_WEB_PIC2")
	private String sellerWebPic2;

	/**
	 * 第三张产品图片
	 */
	@Column(name = "SELLER_WEB_PIC3")
	private String sellerWebPic3;

	/**
	 * 第四张产品图片
	 */
	@Column(name = "SELLER_WEB_PIC4")
	private String sellerWebPic4;

	/**
	 * 第五张产品图片
	 */
	@Column(name = "SELLER_WEB_PIC5")
	private String sellerWebPic5;

	/**
	 * 商家名称
	 */
	@Column(name = "MERCHANT_NAME")
	private String merchantName;

	/**
	 * 注册地址
	 */
	@Column(name = "REGISTER_ADDRESS")
	private String registerAddress;

	/**
	 * 营业执照注册号
	 */
	@Column(name = "BUSINESS_REGISTER_NO")
	private String businessRegisterNo;

	/**
	 * 经营范围
	 */
	@Column(name = "BUSINESS_SCOPE")
	private String businessScope;

	/**
	 * 营业执照有效期限 开始时间
	 */
	@Column(name = "BUSINESS_START_DATE")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date businessStartDate;

	/**
	 * 营业执照有效期限 结束时间
	 */
	@Column(name = "BUSINESS_MATURATY_DATE")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date businessMaturatyDate;

	/**
	 * 是否长期营业
	 */
	@Column(name = "IS_TERM_BUSSINESS")
	private String isTermBussiness;

	/**
	 * 营业执照照片
	 */
	@Column(name = "BUSINESS_PIC")
	private String businessPic;

	/**
	 * 持卡人姓名
	 */
	@Column(name = "CARD_HOLDER_NAME")
	private String cardHolderName;

	/**
	 * 证件类型
	 */
	@Column(name = "CARD_TYPE")
	private String cardType;

	/**
	 * 证件正面照片
	 */
	@Column(name = "CARD_FRONT_PIC")
	private String cardFrontPic;

	/**
	 * 证件反面照片
	 */
	@Column(name = "CARD_BACK_PIC")
	private String cardBackPic;

	/**
	 * 证件有效期限 开始时间
	 */
	@Column(name = "CARD_START_DATE")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date cardStartDate;

	/**
	 * 证件有效期限 结束时间
	 */
	@Column(name = "CARD_END_DATE")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date cardEndDate;

	/**
	 * 是否长期有效
	 */
	@Column(name = "IS_TERM_CARD")
	private String isTermCard;

	/**
	 * 证件号
	 */
	@Column(name = "CARD_NO")
	private String cardNo;

	/**
	 * 结算账户类型
	 */
	@Column(name = "ACCOUNT_TYPE_CD")
	private String accountTypeCd;

	/**
	 * 开户银行
	 */
	@Column(name = "DEPOSIT_BANK_NAME")
	private String depositBankName;

	/**
	 * 开户省份名称
	 */
	@Column(name = "DEPOSIT_PROV_NAME")
	private String depositProvName;

	/**
	 * 开户城市名称
	 */
	@Column(name = "DEPOSIT_CITY_NAME")
	private String depositCityName;

	/**
	 * 开户银行联行号
	 */
	@Column(name = "DEPOSIT_L_BNK_NAME")
	private String depositLBnkName;

	/**
	 * 结算银行账号
	 */
	@Column(name = "ACCOUNT_NO")
	private String accountNo;

	/**
	 * 状态
	 */
	@Column(name = "STATUS")
	private String status;

	/**
	 * 微信推荐店铺ID
	 */
	@Column(name = "store_Id")
	private String storeId;

	/**
	 * 商户备注
	 */
	@Column(name = "approval_remark")
	private String approvalRemark;

	/**
	 *微信备注
	 */
	@Column(name = "wx_approval_remark")
	private String wxApprovalRemark;


	/**
	 * 门店名称照
	 */
	@Column(name = "shop_name_pic")
	private String shopNamePic;
	/**
	 * 门面照
	 */
	@Column(name = "shop_full_pic")
	private String shopFullPic;
	/**
	 * 台客照
	 */
	@Column(name = "shop_vbooker_pic")
	private String shopVbookerPic;

	/**
	 * 提交日期
	 */
	@Column(name = "submit_time")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date submitTime;
	/**
	 * 审核日期
	 */
	@Column(name = "approval_time")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date approvalTime;

	/**
	 * 护照正面照片
	 */
	@Column(name = "passport_pic")
	private String passportPic;

	/**
	 * The annotation gives this column name in camelCase as sellerType, unlike the
	 * underscore-separated names around it, so renaming the table column means changing this
	 * string as well.
	 */
	@Column(name = "sellerType")
	private String sellerType;
	/**
	 * 自身店铺提成分比
	 */
	@Column(name = "seller_comm_percent")
	private Double sellerCommPercent;
	/**
	 * 渠道商的提成分比
	 */
	@Column(name = "channel_commission_rate")
	private Double channelCommPercent;
	/**
	 * 推荐的商户的提成分比
	 */
	@Column(name = "join_comm_percent")
	private Double joinCommPercent;
	/**
	 * 软件公司提成分比
	 */
	@Column(name = "software_comm_percent")
	private Double softwareCommPercent;

	/**
	 * The four commission fields are Double wrappers rather than double, so a NULL column loads as
	 * null instead of failing; callers doing arithmetic on them must check for null first, because
	 * unboxing null throws NullPointerException.
	 */
	public Double getSellerCommPercent() {
		return sellerCommPercent;
	}

	public void setSellerCommPercent(Double sellerCommPercent) {
		this.sellerCommPercent = sellerCommPercent;
	}

	/**
	 * The field is named channelCommPercent but is mapped to the column channel_commission_rate,
	 * so native SQL has to use the column name, while JPQL or HQL uses the field name because the
	 * mapping annotations sit on the fields.
	 */
	public Double getChannelCommPercent() {
		return channelCommPercent;
	}

	public void setChannelCommPercent(Double channelCommPercent) {
		this.channelCommPercent = channelCommPercent;
	}

	public Double getJoinCommPercent() {
		return joinCommPercent;
	}

	public void setJoinCommPercent(Double joinCommPercent) {
		this.joinCommPercent = joinCommPercent;
	}

	public Double getSoftwareCommPercent() {
		return softwareCommPercent;
	}

	public void setSoftwareCommPercent(Double softwareCommPercent) {
		this.softwareCommPercent = softwareCommPercent;
	}

	public String getSellerType() {
		return sellerType;
	}

	public void setSellerType(String sellerType) {
		this.sellerType = sellerType;
	}

	/**
	 * Every picture field in this class, including the shop, product, licence, card and passport
	 * pictures, is a plain String that is stored exactly as the caller sets it, with no format
	 * check here.
	 */
	public String getShopNamePic() {
		return shopNamePic;
	}

	public void setShopNamePic(String shopNamePic) {
		this.shopNamePic = shopNamePic;
	}

	public String getPassportPic() {
		return passportPic;
	}

	public void setPassportPic(String passportPic) {
		this.passportPic = passportPic;
	}

	/**
	 * Submit and approval times bind with the pattern yyyy-MM-dd HH:mm:ss, so string input must
	 * include hours, minutes and seconds to match, unlike the date-only pattern used for the
	 * licence and card validity dates.
	 */
	public Date getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}

	public Date getApprovalTime() {
		return approvalTime;
	}

	public void setApprovalTime(Date approvalTime) {
		this.approvalTime = approvalTime;
	}

	public String getShopFullPic() {
		return shopFullPic;
	}

	public void setShopFullPic(String shopFullPic) {
		this.shopFullPic = shopFullPic;
	}

	public String getShopVbookerPic() {
		return shopVbookerPic;
	}

	public void setShopVbookerPic(String shopVbookerPic) {
		this.shopVbookerPic = shopVbookerPic;
	}

	/**
	 * Returns the key produced on persist by the generator named paymentableGenerator, which is
	 * configured with the prefix parameter WXC; on a new instance it is null until the entity is
	 * persisted, unless setId has assigned a value.
	 */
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


	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactMail() {
		return contactMail;
	}

	public void setContactMail(String contactMail) {
		this.contactMail = contactMail;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	/**
	 * This pair and getMerchantShortName/setMerchantShortName both read and write the same
	 * merchantShortName field, so bean tools see two property names, merchantShort_name and
	 * merchantShortName, backed by one column; a value set through either setter is returned by
	 * both getters.
	 */
	public String getMerchantShort_name() {
		return merchantShortName;
	}

	public void setMerchantShort_name(String merchantShort_name) {
		this.merchantShortName= merchantShort_name;
	}

	public String getBusinessCatalog() {
		return businessCatalog;
	}

	public void setBusinessCatalog(String businessCatalog) {
		this.businessCatalog = businessCatalog;
	}

	/**
	 * The backing field starts with a capital B, but the JavaBean property derived from this
	 * getter is businessQualification, and that is the name that getter-based binding and
	 * serialisation use.
	 */
	public String getBusinessQualification() {
		return BusinessQualification;
	}

	/**
	 * The field name differs from the parameter only in case, so the assignment needs no this
	 * qualifier; it still writes the field mapped to BUSINESS_QUALIFICATION.
	 */
	public void setBusinessQualification(String businessQualification) {
		BusinessQualification = businessQualification;
	}

	public String getSellProductIntro() {
		return sellProductIntro;
	}

	public void setSellProductIntro(String sellProductIntro) {
		this.sellProductIntro = sellProductIntro;
	}

	public String getCustomerTel() {
		return customerTel;
	}

	public void setCustomerTel(String customerTel) {
		this.customerTel = customerTel;
	}

	public String getSellerWebPic1() {
		return sellerWebPic1;
	}

	public void setSellerWebPic1(String sellerWebPic1) {
		this.sellerWebPic1 = sellerWebPic1;
	}

	public String getSellerWebPic2() {
		return sellerWebPic2;
	}

	public void setSellerWebPic2(String sellerWebPic2) {
		this.sellerWebPic2 = sellerWebPic2;
	}

	public String getSellerWebPic3() {
		return sellerWebPic3;
	}

	public void setSellerWebPic3(String sellerWebPic3) {
		this.sellerWebPic3 = sellerWebPic3;
	}

	public String getSellerWebPic4() {
		return sellerWebPic4;
	}

	public void setSellerWebPic4(String sellerWebPic4) {
		this.sellerWebPic4 = sellerWebPic4;
	}

	public String getSellerWebPic5() {
		return sellerWebPic5;
	}

	public void setSellerWebPic5(String sellerWebPic5) {
		this.sellerWebPic5 = sellerWebPic5;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getRegisterAddress() {
		return registerAddress;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}

	public String getBusinessRegisterNo() {
		return businessRegisterNo;
	}

	public void setBusinessRegisterNo(String businessRegisterNo) {
		this.businessRegisterNo = businessRegisterNo;
	}

	public String getBusinessScope() {
		return businessScope;
	}

	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}

	/**
	 * Licence validity dates bind from strings with the pattern yyyy-MM-dd, so input that carries
	 * a time component does not match; the card start and end dates use the same pattern.
	 */
	public Date getBusinessStartDate() {
		return businessStartDate;
	}

	public void setBusinessStartDate(Date businessStartDate) {
		this.businessStartDate = businessStartDate;
	}

	public Date getBusinessMaturatyDate() {
		return businessMaturatyDate;
	}

	public void setBusinessMaturatyDate(Date businessMaturatyDate) {
		this.businessMaturatyDate = businessMaturatyDate;
	}

	/**
	 * This is held as a String rather than a boolean, so the values it may take are set by the
	 * code that writes it; nothing in this class ties it to businessMaturatyDate or checks it
	 * against the licence dates.
	 */
	public String getIsTermBussiness() {
		return isTermBussiness;
	}

	public void setIsTermBussiness(String isTermBussiness) {
		this.isTermBussiness = isTermBussiness;
	}

	public String getBusinessPic() {
		return businessPic;
	}

	public void setBusinessPic(String businessPic) {
		this.businessPic = businessPic;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardFrontPic() {
		return cardFrontPic;
	}

	public void setCardFrontPic(String cardFrontPic) {
		this.cardFrontPic = cardFrontPic;
	}

	public String getCardBackPic() {
		return cardBackPic;
	}

	public void setCardBackPic(String cardBackPic) {
		this.cardBackPic = cardBackPic;
	}

	public Date getCardStartDate() {
		return cardStartDate;
	}

	public void setCardStartDate(Date cardStartDate) {
		this.cardStartDate = cardStartDate;
	}

	public Date getCardEndDate() {
		return cardEndDate;
	}

	public void setCardEndDate(Date cardEndDate) {
		this.cardEndDate = cardEndDate;
	}

	/**
	 * Like isTermBussiness, this is a String flag; nothing here checks it against cardStartDate or
	 * cardEndDate.
	 */
	public String getIsTermCard() {
		return isTermCard;
	}

	public void setIsTermCard(String isTermCard) {
		this.isTermCard = isTermCard;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getAccountTypeCd() {
		return accountTypeCd;
	}

	public void setAccountTypeCd(String accountTypeCd) {
		this.accountTypeCd = accountTypeCd;
	}

	public String getDepositBankName() {
		return depositBankName;
	}

	public void setDepositBankName(String depositBankName) {
		this.depositBankName = depositBankName;
	}

	public String getDepositProvName() {
		return depositProvName;
	}

	public void setDepositProvName(String depositProvName) {
		this.depositProvName = depositProvName;
	}

	public String getDepositCityName() {
		return depositCityName;
	}

	public void setDepositCityName(String depositCityName) {
		this.depositCityName = depositCityName;
	}

	public String getDepositLBnkName() {
		return depositLBnkName;
	}

	public void setDepositLBnkName(String depositLBnkName) {
		this.depositLBnkName = depositLBnkName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * Status is a free-form String with no allowed range enforced here; any value a caller sets is
	 * persisted as given.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Mapped to the column store_Id, whose mixed case is kept exactly as written in the
	 * annotation.
	 */
	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * Same field as getMerchantShort_name; both getters always return the same value.
	 */
	public String getMerchantShortName() {
		return merchantShortName;
	}

	public void setMerchantShortName(String merchantShortName) {
		this.merchantShortName = merchantShortName;
	}

	public String getApprovalRemark() {
		return approvalRemark;
	}

	public void setApprovalRemark(String approvalRemark) {
		this.approvalRemark = approvalRemark;
	}

	public String getWxApprovalRemark() {
		return wxApprovalRemark;
	}

	public void setWxApprovalRemark(String wxApprovalRemark) {
		this.wxApprovalRemark = wxApprovalRemark;
	}

	@Override
	public String toString() {
		// The BusinessQualification label keeps the field's capital B, so it differs from the
		// businessQualification property name that the getter exposes.
		return "WpSellerWxConfigEntity [id=" + id + ", sellerId=" + sellerId + ", contactName=" + contactName
				+ ", contactMail=" + contactMail + ", contactTel=" + contactTel + ", merchantShortName="
				+ merchantShortName + ", businessCatalog=" + businessCatalog + ", BusinessQualification="
				+ BusinessQualification + ", sellProductIntro=" + sellProductIntro + ", customerTel=" + customerTel
				+ ", sellerWebPic1=" + sellerWebPic1 + ", sellerWebPic2=" + sellerWebPic2 + ", sellerWebPic3="
				+ sellerWebPic3 + ", sellerWebPic4=" + sellerWebPic4 + ", sellerWebPic5=" + sellerWebPic5
				+ ", merchantName=" + merchantName + ", registerAddress=" + registerAddress + ", businessRegisterNo="
				+ businessRegisterNo + ", businessScope=" + businessScope + ", businessStartDate=" + businessStartDate
				+ ", businessMaturatyDate=" + businessMaturatyDate + ", isTermBussiness=" +isTermBussiness
				+ ", businessPic=" + businessPic + ", cardHolderName=" + cardHolderName + ", cardType=" + cardType
				+ ", cardFrontPic=" + cardFrontPic + ", cardBackPic=" + cardBackPic + ", cardStartDate=" + cardStartDate
				+ ", cardEndDate=" + cardEndDate + ", isTermCard=" + isTermCard + ", cardNo=" + cardNo
				+ ", accountTypeCd=" + accountTypeCd + ", depositBankName=" + depositBankName + ", depositProvName="
				+ depositProvName + ", depositCityName=" + depositCityName + ", depositLBnkName=" + depositLBnkName
				+ ", accountNo=" + accountNo + ", status=" + status + ", storeId=" + storeId + ", approvalRemark="
				+ approvalRemark + ", wxApprovalRemark=" + wxApprovalRemark + ", shopNamePic="+shopNamePic+", shopFullPic="+shopFullPic+", shopVbookerPic="+shopVbookerPic
				+ ", submitTime="+submitTime+", approvalTime="+approvalTime+", passportPic="+passportPic
				+ "]";
	}




}
