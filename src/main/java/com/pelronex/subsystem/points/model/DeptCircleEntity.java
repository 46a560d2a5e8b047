/*
 * Maps SYS_DEPT_CIRCLE, where each row pairs one department id with one circle id. Both are plain
 * strings rather than entity references, so no join is loaded and neither id is checked against
 * another table here.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 部门管辖的商圈
 */
@Entity
@Table(name = "SYS_DEPT_CIRCLE")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class DeptCircleEntity implements IEntity {

	/**
	 * Generated on save as a 32-character hex UUID. No unique constraint on the dept and circle
	 * pair is declared, so this mapping does not block duplicate pairs.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "DEPT_ID")
	private String deptId;

	@Column(name = "CIRCLE_ID")
	private String circleId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}
}
