/*
 * Carries one log file record between layers: the seller it belongs to, the file name and parent
 * folder, a download URL and a creation time, all as strings. It has no persistence mapping, so it
 * is filled and read only through its setters and getters, and toString renders every field for
 * logging.
 */
package com.pelronex.subsystem.bus.model;

public class WpLogDataEntity {
	private String sellerName;
	private String parentFile;
	private String sellerId;
	private String logdownUrl;
	private String createdTime;
	private String fileName;
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public String getLogdownUrl() {
		return logdownUrl;
	}
	public void setLogdownUrl(String logdownUrl) {
		this.logdownUrl = logdownUrl;
	}
	public String getSellerName() {
		return sellerName;
	}
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}
	public String getParentFile() {
		return parentFile;
	}
	public void setParentFile(String parentFile) {
		this.parentFile = parentFile;
	}
	/**
	 * Fields print in declaration order, not getter order, and a null field prints as the text
	 * null because StringBuilder.append accepts null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WpLogDataEntity [sellerName=");
		builder.append(sellerName);
		builder.append(", parentFile=");
		builder.append(parentFile);
		builder.append(", sellerId=");
		builder.append(sellerId);
		builder.append(", logdownUrl=");
		builder.append(logdownUrl);
		builder.append(", createdTime=");
		builder.append(createdTime);
		builder.append(", fileName=");
		builder.append(fileName);
		builder.append("]");
		return builder.toString();
	}
}
