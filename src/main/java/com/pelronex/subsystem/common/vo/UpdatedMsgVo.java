/*
 * Carries a message addressed to one seller: a type string, push time, expiry and download times,
 * and a payload of any type. The class has no constructor of its own, so every field stays null
 * until its setter is called.
 */
package com.pelronex.subsystem.common.vo;

public class UpdatedMsgVo {
    private String msgType;
    private String sellerId;
    private String  pushTime;
    /**
     * Expiry and download times are Longs while pushTime is a String, so comparisons between them
     * need a conversion; a missing value is null, not zero.
     */
    private Long expireTime;
    private Long downloadTime;
    /**
     * The payload is an untyped Object, so readers must cast it according to msgType.
     */
    private Object data;
	public Long getDownloadTime() {
		return downloadTime;
	}
	public void setDownloadTime(Long downloadTime) {
		this.downloadTime = downloadTime;
	}
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public String getSellerId() {
		return sellerId;
	}
	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}
	public String getPushTime() {
		return pushTime;
	}
	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}
	public Long getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
	}
}
