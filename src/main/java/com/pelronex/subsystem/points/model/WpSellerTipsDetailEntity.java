/*
 * Maps one row of wp_seller_tips_detail, which holds a seller's print settings. These are header
 * and bottom text, an image path for each, a font size, a font list, a logo value, a QR code value
 * and a last update timestamp. All settings are Strings, so their meaning and format are up to the
 * code that writes and reads them. The accessors only copy values.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="wp_seller_tips_detail")
public class WpSellerTipsDetailEntity implements IEntity{
	
	/**
	 * The id has no generator, so the caller must assign it, up to 32 characters, before saving.
	 */
	@Id
	@Column(name="ID",unique=true,nullable=false,length=32)
	private String id;
	
	@Column(name="seller_id")
	private String sellerId;
	
	/**
	 * Header and bottom text each have a separate image path column. A header or bottom can
	 * therefore carry text, an image path, both or neither, and nothing here requires either.
	 */
	@Column(name="print_header")
	private String printHeader;
	
	@Column(name="print_bottom")
	private String printBottom;
	
	@Column(name="header_img_path")
	private String headerImgPath;
	
	@Column(name="bottom_img_path")
	private String bottomImgPath;
	
	/**
	 * TIMESTAMP keeps both date and time. Nothing in this class sets it, so callers must update it
	 * when they change the settings.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="last_update_time")
	private Date lastUpdateTime;
	
	/**
	 * Font size is stored as text, not a number. A value such as 12 comes back as the string "12"
	 * and must be parsed before any arithmetic.
	 */
	@Column(name="print_font_size")
	private String printFontSize;
	
	@Column(name="print_logo")
	private String printLogo;
	
	@Column(name="print_font_list")
	private String printFontList;
	
	@Column(name="print_qr_code")
	private String printQrCode;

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

	public String getPrintHeader() {
		return printHeader;
	}

	public void setPrintHeader(String printHeader) {
		this.printHeader = printHeader;
	}

	public String getPrintBottom() {
		return printBottom;
	}

	public void setPrintBottom(String printBottom) {
		this.printBottom = printBottom;
	}

	public String getHeaderImgPath() {
		return headerImgPath;
	}

	public void setHeaderImgPath(String headerImgPath) {
		this.headerImgPath = headerImgPath;
	}

	public String getBottomImgPath() {
		return bottomImgPath;
	}

	public void setBottomImgPath(String bottomImgPath) {
		this.bottomImgPath = bottomImgPath;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getPrintFontSize() {
		return printFontSize;
	}

	public void setPrintFontSize(String printFontSize) {
		this.printFontSize = printFontSize;
	}

	public String getPrintLogo() {
		return printLogo;
	}

	public void setPrintLogo(String printLogo) {
		this.printLogo = printLogo;
	}

	public String getPrintFontList() {
		return printFontList;
	}

	public void setPrintFontList(String printFontList) {
		this.printFontList = printFontList;
	}

	public String getPrintQrCode() {
		return printQrCode;
	}

	public void setPrintQrCode(String printQrCode) {
		this.printQrCode = printQrCode;
	}
	
	
}
