/*
 * Maps rows of WP_MENU_INFO into a tree, where each row can point to a parent row of the same
 * table through PARENT_ID. Each row also carries a circle id, a menu id, a level and an optional
 * sequence. Because the parent link is fetched eagerly, loading one row also loads its parent,
 * that parent's parent, and so on up to a row whose PARENT_ID is null. The key is generated on
 * persist.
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

/**
 * 菜单信息
 */
@Entity
@Table(name = "WP_MENU_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpMenuInfoEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "CIRCLE_ID")
	private String circleId;

	@Column(name = "MENU_ID")
	private String menuId;

	/**
	 * This field references the same entity type. Leaving it null stores a null PARENT_ID and
	 * makes the row a root. The stored column holds the parent's key, but the field holds the
	 * loaded parent object.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PARENT_ID")
	private WpMenuInfoEntity menuInfo;

	/**
	 * This is a primitive int, so a new object starts at level 0 and the field can never hold
	 * null, unlike sequence, which is an Integer. Nothing here checks that a row's level agrees
	 * with its depth in the parent chain.
	 */
	@Column(name = "MENU_LEVEL")
	private int menuLevel;

	@Column(name = "SEQUENCE")
	private Integer sequence;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public WpMenuInfoEntity getMenuInfo() {
		return menuInfo;
	}

	public void setMenuInfo(WpMenuInfoEntity menuInfo) {
		this.menuInfo = menuInfo;
	}

	public int getMenuLevel() {
		return menuLevel;
	}

	public void setMenuLevel(int menuLevel) {
		this.menuLevel = menuLevel;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

}
