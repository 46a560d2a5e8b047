/*
 * Hibernate entity for WP_LOG_UPLOAD that records an uploaded log file by seller id, parent file,
 * file name and creation time. All of its columns are plain strings reached through getters and
 * setters.
 */
package com.pelronex.subsystem.bus.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 日志文件上传记录
 */
@Entity
@Table(name = "WP_LOG_UPLOAD")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpLogUpload implements IEntity {

	/**
	 * 32-character hex key generated by uuid.hex when the row is saved.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	/**
	 * The seller is stored as a raw id string, with no mapped association to a seller entity.
	 */
	@Column(name = "SELLER_ID")
	private String sellerId;

	/**
	 * The parent file and the file name are kept in separate columns, and this class never joins
	 * them.
	 */
	@Column(name = "PARENT_FILE")
	private String parentFile;

	@Column(name = "FILENAME")
	private String filename;

	/**
	 * The time is stored as a String rather than a temporal type, so its format is whatever the
	 * writer supplies, and any ordering on it compares text.
	 */
	@Column(name = "CREATED_TIME")
	private String createdTime;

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

	public String getParentFile() {
		return parentFile;
	}

	public void setParentFile(String parentFile) {
		this.parentFile = parentFile;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
}
