/*
 * Records one assembly operation in WP_ASSEMBLE_INFO: the commodity in slot A is assembled from
 * the commodities in slots B, C and D. Each slot stores an id, a count, a name, a bar code and a
 * matching normal-temperature commodity id, alongside the seller, the parent seller, the operating
 * organisation and the creation time. The slots are flat columns rather than a collection, so a
 * record holds at most one commodity per letter, four in total. A custom generator supplies the id
 * on save, and every other member reads or writes one field.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "WP_ASSEMBLE_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpAssembleInfoEntity implements IEntity{

	/**
	 * The same paymentableGenerator strategy class used by the arrival detail entity is given
	 * prefix=AI here; the strategy class alone decides the text, which must fit in 32 characters.
	 */
	@Id
	@Column(name = "ID",unique=true, nullable=false, length=32)
	@GeneratedValue(generator = "paymentableGenerator")
	@GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator",
		parameters = {@Parameter(name = "prefix",value = "AI")})
	private String  id;
	@Column(name = "CREATE_DATE")
	private Date  createDate;	//创建时间
	@Column(name = "ASSEMBLE_TYPE")
	private String  assembleType;	//组装类型
	@Column(name = "SELLER_ID")
	private String  sellerId;	//商家ID
	@Column(name = "A_COMMODITY_ID")
	private String  aCommodityId;	//组装商品A
	@Column(name = "B_COMMODITY_ID")
	private String  bCommodityId;	//被组装商品B
	@Column(name = "C_COMMODITY_ID")
	private String  cCommodityId;	//被组装商品C
	@Column(name = "D_COMMODITY_ID")
	private String  dCommodityId;	//被组装商品D
	/**
	 * Counts are Integer, so a slot that was never filled reads back as null, not 0, and a sum
	 * such as bCommodityNum + cCommodityNum throws NullPointerException when either is null.
	 */
	@Column(name = "A_COMMODITY_NUM")
	private Integer aCommodityNum;	//组装商品数量
	@Column(name = "B_COMMODITY_NUM")
	private Integer bCommodityNum;	//被组装商品数量
	@Column(name = "C_COMMODITY_NUM")
	private Integer cCommodityNum;	//被组装商品数量
	@Column(name = "D_COMMODITY_NUM")
	private Integer dCommodityNum;	//被组装商品数量
	@Column(name = "WORK_ID")
	private String  workId;	//营运组织ID
	@Column(name = "PARENT_SELLER_ID")
	private String  parentSellerId;	//常温商家ID
	/**
	 * Each p-prefixed id pairs with the commodity id of the same letter; nothing in this class
	 * keeps the two in step, so only callers that set a slot can keep the pair consistent.
	 */
	@Column(name = "P_A_COMMODITY_ID")
	private String  pACommodityId;	//常温商品A
	@Column(name = "P_B_COMMODITY_ID")
	private String  pBCommodityId;	//常温商品B
	@Column(name = "P_C_COMMODITY_ID")
	private String  pCCommodityId;	//常温商品C
	@Column(name = "P_D_COMMODITY_ID")
	private String  pDCommodityId;	//常温商品D
	@Column(name = "A_COMMODITY_NAME")
	private String  aCommodityName;	//组装商品名称
	@Column(name = "A_BAR_CODE")
	private String  aBarCode;	//组装商品条形码
	@Column(name = "B_COMMODITY_NAME")
	private String  bCommodityName;//被组装商品名称
	@Column(name = "B_BAR_CODE")
	private String  bBarCode;	//被组装商品条形码
	@Column(name = "C_COMMODITY_NAME")
	private String  cCommodityName;	//被组装商品名称
	@Column(name = "C_BAR_CODE")
	private String  cBarCode;	//被组装商品条形码
	@Column(name = "D_COMMODITY_NAME")
	private String  dCommodityName;//被组装商品名称
	@Column(name = "D_BAR_CODE")
	private String  dBarCode;	//被组装商品条形码


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getAssembleType() {
		return assembleType;
	}

	public void setAssembleType(String assembleType) {
		this.assembleType = assembleType;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	/**
	 * Accessor names keep the lower-case letter after get because JavaBeans introspection turns
	 * getACommodityId into property ACommodityId (a name whose first two letters are upper case
	 * stays as it is) but turns getaCommodityId into aCommodityId, matching the field; renaming
	 * them changes the property name that bean-based tools see.
	 */
	public String getaCommodityId() {
		return aCommodityId;
	}

	public void setaCommodityId(String aCommodityId) {
		this.aCommodityId = aCommodityId;
	}

	public String getbCommodityId() {
		return bCommodityId;
	}

	public void setbCommodityId(String bCommodityId) {
		this.bCommodityId = bCommodityId;
	}

	public String getcCommodityId() {
		return cCommodityId;
	}

	public void setcCommodityId(String cCommodityId) {
		this.cCommodityId = cCommodityId;
	}

	public String getdCommodityId() {
		return dCommodityId;
	}

	public void setdCommodityId(String dCommodityId) {
		this.dCommodityId = dCommodityId;
	}

	public Integer getbCommodityNum() {
		return bCommodityNum;
	}

	public void setbCommodityNum(Integer bCommodityNum) {
		this.bCommodityNum = bCommodityNum;
	}

	public Integer getcCommodityNum() {
		return cCommodityNum;
	}

	public void setcCommodityNum(Integer cCommodityNum) {
		this.cCommodityNum = cCommodityNum;
	}

	public Integer getdCommodityNum() {
		return dCommodityNum;
	}

	public void setdCommodityNum(Integer dCommodityNum) {
		this.dCommodityNum = dCommodityNum;
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	/**
	 * The aCommodityNum accessors sit after workId, out of slot order; their position has no
	 * effect on mapping, which comes from the field annotations.
	 */
	public Integer getaCommodityNum() {
		return aCommodityNum;
	}

	public void setaCommodityNum(Integer aCommodityNum) {
		this.aCommodityNum = aCommodityNum;
	}

	public String getParentSellerId() {
		return parentSellerId;
	}

	public void setParentSellerId(String parentSellerId) {
		this.parentSellerId = parentSellerId;
	}

	/**
	 * In the same way, getpACommodityId yields property pACommodityId, whereas getPACommodityId
	 * would be reported as PACommodityId.
	 */
	public String getpACommodityId() {
		return pACommodityId;
	}

	public void setpACommodityId(String pACommodityId) {
		this.pACommodityId = pACommodityId;
	}

	public String getpBCommodityId() {
		return pBCommodityId;
	}

	public void setpBCommodityId(String pBCommodityId) {
		this.pBCommodityId = pBCommodityId;
	}

	public String getpCCommodityId() {
		return pCCommodityId;
	}

	public void setpCCommodityId(String pCCommodityId) {
		this.pCCommodityId = pCCommodityId;
	}

	public String getpDCommodityId() {
		return pDCommodityId;
	}

	public void setpDCommodityId(String pDCommodityId) {
		this.pDCommodityId = pDCommodityId;
	}

	public String getaCommodityName() {
		return aCommodityName;
	}

	public void setaCommodityName(String aCommodityName) {
		this.aCommodityName = aCommodityName;
	}

	public String getbCommodityName() {
		return bCommodityName;
	}

	public void setbCommodityName(String bCommodityName) {
		this.bCommodityName = bCommodityName;
	}

	public String getcCommodityName() {
		return cCommodityName;
	}

	public void setcCommodityName(String cCommodityName) {
		this.cCommodityName = cCommodityName;
	}

	public String getdCommodityName() {
		return dCommodityName;
	}

	public void setdCommodityName(String dCommodityName) {
		this.dCommodityName = dCommodityName;
	}

	/**
	 * Names and bar codes are plain columns with no mapped relation, so the row keeps whatever
	 * text was set when it was saved.
	 */
	public String getaBarCode() {
		return aBarCode;
	}

	public void setaBarCode(String aBarCode) {
		this.aBarCode = aBarCode;
	}

	public String getbBarCode() {
		return bBarCode;
	}

	public void setbBarCode(String bBarCode) {
		this.bBarCode = bBarCode;
	}

	public String getcBarCode() {
		return cBarCode;
	}

	public void setcBarCode(String cBarCode) {
		this.cBarCode = cBarCode;
	}

	public String getdBarCode() {
		return dBarCode;
	}

	public void setdBarCode(String dBarCode) {
		this.dBarCode = dBarCode;
	}
}
