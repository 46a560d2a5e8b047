/*
 * Carries one class-consumption statistics row: an employee, a commodity, the class units, the
 * number of customers and their total units.
 */
package com.pelronex.subsystem.common.vo;

/**
 * 销课统计
 */
public class ClassTransVo {
	private String workId;
	private String workName;
	private String commodityId;
	private String commodityName;
	private Integer classUnit;// 课时
	private Integer customerNum;// 人数
	/**
	 * Defaults to 0 so that a row built with the no-arg constructor still has a total.
	 */
	private Long totalClassUnit = new Long(0);// 合计课时（课时×人数）

	public ClassTransVo() {
	}

	/**
	 * Takes Number for the total because query aggregates may not be Long; it is widened to Long,
	 * and null becomes 0.
	 */
	public ClassTransVo(String workId, String workName, String commodityId, String commodityName,
			Integer classUnit, Integer customerNum, Number totalClassUnit) {
		this.workId = workId;
		this.workName = workName;
		this.commodityId = commodityId;
		this.commodityName = commodityName;
		this.classUnit = classUnit;
		this.customerNum = customerNum;
		// longValue drops any fraction, so 12.7 becomes 12.
		this.totalClassUnit = totalClassUnit == null ? new Long(0) : Long.valueOf(totalClassUnit.longValue());
	}

	public String getWorkId() {
		return workId;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public Integer getClassUnit() {
		return classUnit;
	}

	public void setClassUnit(Integer classUnit) {
		this.classUnit = classUnit;
	}

	public Integer getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(Integer customerNum) {
		this.customerNum = customerNum;
	}

	public Long getTotalClassUnit() {
		return totalClassUnit;
	}

	public void setTotalClassUnit(Long totalClassUnit) {
		this.totalClassUnit = totalClassUnit;
	}
}
