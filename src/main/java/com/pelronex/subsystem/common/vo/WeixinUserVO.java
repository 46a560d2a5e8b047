/*
 * Carries a WeChat user's basic profile as filled by WeixinUtil.getUserInfoByOpenId.
 */
package com.pelronex.subsystem.common.vo;

/**
 * 微信用户基本信息
 */
public class WeixinUserVO {
	private String nickName;
	/**
	 * Filled with getIntValue, so a missing field reads as 0.
	 */
	private int sex;// 1 男，2 女，0 未知
	private String province;
	private String city;
	private String headImgUrl;
	/**
	 * Read from the unionid field, which may be absent, in which case it stays null.
	 */
	private String unionid;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	/**
	 * Prints only the nickname and unionid; the other fields are left out.
	 */
	@Override
	public String toString() {
		return "WeixinUserVO [nickName=" + nickName + ", unionid=" + unionid + "]";
	}
}
