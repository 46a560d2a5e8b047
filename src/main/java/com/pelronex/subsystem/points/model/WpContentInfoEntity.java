/*
 * Maps WP_CONTENT_INFO: a piece of content with a title, body text, a cover image and a selected
 * flag, linked to a menu row and a commodity row. Both links are eager many-to-one joins, so each
 * load pulls the menu and commodity rows in with the content.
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
 * 菜单内容信息
 */
@Entity
@Table(name = "WP_CONTENT_INFO")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpContentInfoEntity implements IEntity {

	@Id
	@Column(name = "ID", unique = true, nullable = false, length = 32)
	@GeneratedValue(generator = "hibernate-uuid")
	private String id;

	@Column(name = "TITLE")
	private String title;

	@Column(name = "CONTENT")
	private String content;

	@Column(name = "COVER_IMAGE")
	private String coverImage;

	/**
	 * A string flag, not a boolean; this class defines no accepted values.
	 */
	@Column(name = "SELECTED")
	private String selected;

	/**
	 * Held in the MENU_ID foreign key, and setting null stores NULL. No cascade is declared, so
	 * the referenced menu must already be saved before this row is saved.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "MENU_ID")
	private WpMenuInfoEntity menuInfo;

	/**
	 * Follows the same rules as menuInfo, through COMMODITY_ID.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "COMMODITY_ID")
	private WpCommodityInfoEntity commodityInfo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public WpMenuInfoEntity getMenuInfo() {
		return menuInfo;
	}

	public void setMenuInfo(WpMenuInfoEntity menuInfo) {
		this.menuInfo = menuInfo;
	}

	public WpCommodityInfoEntity getCommodityInfo() {
		return commodityInfo;
	}

	public void setCommodityInfo(WpCommodityInfoEntity commodityInfo) {
		this.commodityInfo = commodityInfo;
	}
}
