/*
 * Maps one row of SYS_CITY as a JPA entity: a named node with a parent ID and a sort sequence,
 * plus a child list that is never stored.
 */
package com.pelronex.subsystem.systemmanage.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 省市
 */
@Entity
@Table(name = "SYS_CITY")
public class SysCityEntity implements IEntity {

	/**
	 * No generator is declared, so the ID must be set before the entity is saved, and it holds at
	 * most 32 characters.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	private String id;

	@Column(name = "NAME")
	private String name;

	/**
	 * Stored as a bare string rather than a mapped relation, so nothing here checks that the
	 * parent row exists.
	 */
	@Column(name = "PARENT_ID")
	private String parentId;

	@Column(name = "SEQUENCE")
	private Integer sequence;

	/**
	 * Not persisted: it stays null after loading until a caller sets it.
	 */
	@Transient
	private List<SysCityEntity> childList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public List<SysCityEntity> getChildList() {
		return childList;
	}

	public void setChildList(List<SysCityEntity> childList) {
		this.childList = childList;
	}
}
