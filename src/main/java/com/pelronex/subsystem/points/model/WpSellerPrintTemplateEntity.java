/*
 * Maps one row of WP_SELLER_PRINT_TEMPLATE. Each row is one configured item of a seller's printed
 * template, with its text, layout, image, spacing, order and related settings. Every field is a
 * String, a wrapper or a Date, so a row with NULL columns loads without error, and any getter may
 * return null. Flag-like settings are strings whose allowed values are not fixed by this class.
 * The id has no generator and must be assigned before saving.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

//卖家小票模版
@Entity
@Table(name = "WP_SELLER_PRINT_TEMPLATE")
public class WpSellerPrintTemplateEntity implements IEntity{


	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;
	
	/**
	 * A plain string with no association, so no seller entity is loaded with the template.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;
	
	@Column(name = "PRINT_TYPE")
	private String printType;
	
	@Column(name = "TITLE")
	private String title;
	
	/**
	 * An Integer, so NULL stays null instead of becoming 0.
	 */
	@Column(name = "ROW_NUM")
	private Integer rowNum;
	
	@Column(name = "TITLE_DESC")
	private String titleDesc;
	
	/**
	 * isPrint and the other is-prefixed columns are Strings, not booleans, so they must be
	 * compared as strings.
	 */
	@Column(name = "IS_PRINT")
	private String isPrint;
	
	@Column(name = "IS_ROW")
	private String isRow;
	
	/**
	 * width and fontSize are Strings, so any numeric use must parse them and handle null or
	 * non-numeric text.
	 */
	@Column(name = "WIDTH")
	private String width;
	
	@Column(name = "FONT_SIZE")
	private String fontSize;
	
	/**
	 * The field is imagePath but the column is IMAGE. HQL uses imagePath, while native SQL uses
	 * IMAGE.
	 */
	@Column(name = "IMAGE")
	private String imagePath;
	
	@Column(name = "IS_IMG")
	private String isImg;
	
	@Column(name = "IS_UNDERLINE")
	private String isUnderline;
	
	@Column(name = "TEXT_ALIGN")
	private String textAlign;

	@Column(name = "SYNED")
	private String syned;
	
	@Column(name = "IS_CLICK")
	private String isClick;
	
	@Column(name = "SELL_INFO_CODE")
	private String sellInfoCode;
	
	@Column(name = "IS_SHOP")
	private String isShop;
	
	@Column(name = "REMARK")
	private String remark;
	
	/**
	 * Spacing before and after the item is held as Integer, so null and 0 are distinct values.
	 */
	@Column(name = "UP_SPACE_LINE")
	private Integer upSpaceLine;
	
	@Column(name = "DOWN_SPACE_LINE")
	private Integer downSpaceLine;
	
	/**
	 * An Integer order value. When queries sort on it, rows with NULL are placed by the database's
	 * own null-ordering rules.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;
	
	/**
	 * From here on the column names are lowercase, and the mapping uses them exactly as written.
	 */
	@Column(name = "ticket_type")
	private String ticketType;
	
	@Column(name = "ticket_name")
	private String ticketName;
	
	@Column(name = "scene")
	private String scene;
	
	@Column(name = "last_update_time")
	private Date lastUpdateTime;
	
	@Column(name = "pinyin_code")
	private String pinyinCode;
	
	
	/**
	 * A plain id string with no association, so no other template row is loaded with it.
	 */
	@Column(name = "template_default_id")
	private String templateDefaultId;
	
	/**
	 * 状态
	 */
	@Column(name = "status")
	private String status;
	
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

	public String getPrintType() {
		return printType;
	}

	public void setPrintType(String printType) {
		this.printType = printType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getRowNum() {
		return rowNum;
	}

	public void setRowNum(Integer rowNum) {
		this.rowNum = rowNum;
	}

	public String getTitleDesc() {
		return titleDesc;
	}

	public void setTitleDesc(String titleDesc) {
		this.titleDesc = titleDesc;
	}

	public String getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}

	public String getIsRow() {
		return isRow;
	}

	public void setIsRow(String isRow) {
		this.isRow = isRow;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getIsImg() {
		return isImg;
	}

	public void setIsImg(String isImg) {
		this.isImg = isImg;
	}

	public String getIsUnderline() {
		return isUnderline;
	}

	public void setIsUnderline(String isUnderline) {
		this.isUnderline = isUnderline;
	}

	public String getTextAlign() {
		return textAlign;
	}

	public void setTextAlign(String textAlign) {
		this.textAlign = textAlign;
	}

	public String getSyned() {
		return syned;
	}

	public void setSyned(String syned) {
		this.syned = syned;
	}

	public String getIsClick() {
		return isClick;
	}

	public void setIsClick(String isClick) {
		this.isClick = isClick;
	}

	public String getSellInfoCode() {
		return sellInfoCode;
	}

	public void setSellInfoCode(String sellInfoCode) {
		this.sellInfoCode = sellInfoCode;
	}

	public String getIsShop() {
		return isShop;
	}

	public void setIsShop(String isShop) {
		this.isShop = isShop;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getUpSpaceLine() {
		return upSpaceLine;
	}

	public void setUpSpaceLine(Integer upSpaceLine) {
		this.upSpaceLine = upSpaceLine;
	}

	public Integer getDownSpaceLine() {
		return downSpaceLine;
	}

	public void setDownSpaceLine(Integer downSpaceLine) {
		this.downSpaceLine = downSpaceLine;
	}

	/**
	 * May return null, so callers that sort items by it must handle that case.
	 */
	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public String getScene() {
		return scene;
	}

	public void setScene(String scene) {
		this.scene = scene;
	}

	/**
	 * Not updated automatically on save. It changes only when setLastUpdateTime is called.
	 */
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getPinyinCode() {
		return pinyinCode;
	}

	public void setPinyinCode(String pinyinCode) {
		this.pinyinCode = pinyinCode;
	}

	public String getTemplateDefaultId() {
		return templateDefaultId;
	}

	public void setTemplateDefaultId(String templateDefaultId) {
		this.templateDefaultId = templateDefaultId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	
	
}
