/*
 * Maps WX_MENU_INFO rows into a tree: each menu keeps an ecode, a resource code, a sequence and a
 * link to its parent menu in the same table.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;

/**
 * 微信菜单
 */
@Entity
@Table(name = "WX_MENU_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WxMenuInfoEntity implements IEntity {

	/**
	 * Generated on first save by Hibernate's uuid.hex strategy as a 32-character hex string.
	 */
	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "ECODE")
	private String ecode;

	/**
	 * Self-reference through PARENT_ID, fetched eagerly, so loading a menu also loads its parent,
	 * that parent's parent, and so on up the chain; it is null when PARENT_ID is null or, under
	 * NotFound IGNORE, names no existing row. The value set here decides the PARENT_ID written on
	 * save.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PARENT_ID")
	@NotFound(action = NotFoundAction.IGNORE)
	private WxMenuInfoEntity menuInfo;

	@Column(name = "RES_CODE")
	private String resCode;

	/**
	 * Nullable Integer order value; an unset sequence is stored as NULL, not 0.
	 */
	@Column(name = "SEQUENCE")
	private Integer sequence;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public WxMenuInfoEntity getMenuInfo() {
		return menuInfo;
	}

	public void setMenuInfo(WxMenuInfoEntity menuInfo) {
		this.menuInfo = menuInfo;
	}

	public String getResCode() {
		return resCode;
	}

	public void setResCode(String resCode) {
		this.resCode = resCode;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
