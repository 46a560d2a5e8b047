/*
 * Describes the usage of one timecard commodity as three counts: the total, the amount used and
 * the amount left. The constructor stores the counts exactly as given.
 */
package com.pelronex.subsystem.common.vo;

public class TimecardInfoVo {
	private String commodityId;
	private Long totalTimeNum;
	private Long useTimeNum;
	private Long leftTimeNum;
	
	/**
	 * Nothing ties the three counts together: with total 10 and used 3, leftTimeNum still holds
	 * whatever value was passed, such as 7 or anything else. The boxed Long values may also be
	 * null.
	 */
	public TimecardInfoVo(String commodityId, Long totalTimeNum, Long useTimeNum, Long leftTimeNum) {
		super();
		this.commodityId = commodityId;
		this.totalTimeNum = totalTimeNum;
		this.useTimeNum = useTimeNum;
		this.leftTimeNum = leftTimeNum;
	}
	public String getCommodityId() {
		return commodityId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public Long getTotalTimeNum() {
		return totalTimeNum;
	}
	public void setTotalTimeNum(Long totalTimeNum) {
		this.totalTimeNum = totalTimeNum;
	}
	public Long getUseTimeNum() {
		return useTimeNum;
	}
	public void setUseTimeNum(Long useTimeNum) {
		this.useTimeNum = useTimeNum;
	}
	public Long getLeftTimeNum() {
		return leftTimeNum;
	}
	public void setLeftTimeNum(Long leftTimeNum) {
		this.leftTimeNum = leftTimeNum;
	}
	
}
