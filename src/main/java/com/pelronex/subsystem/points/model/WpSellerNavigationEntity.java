/*
 * Maps one row of WP_SELLER_NAVIGATION, and the same object also serves as a node in an in-memory
 * tree of navigation entries. Only the column fields are persisted, and the parent link is stored
 * only as the PARENT_NAV_ID string. The fields parent, childrens and hasNavFlag are transient, so
 * on every load they start as null, an empty list and false, and whatever builds the tree must set
 * them from parentId. Unlike the other entities here, it implements IKeyEntity<String> and has no
 * id generator.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IKeyEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 卖家导航信息表
 */
@Entity
@Table(name = "WP_SELLER_NAVIGATION")
public class WpSellerNavigationEntity implements IKeyEntity<String> {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = -2316701251194525253L;

	@Id
	@Column(name = "NAV_ID", unique = true)
	private String id;
	
	/**
	 * 名称
	 */
	@Column(name = "NAV_TITLE")
	private String title;
	
	/**
	 * 链接地址URL
	 */
	@Column(name = "NAV_URL")
	private String url;

	/**
	 * 目标类型
	 */
	@Column(name = "NAV_TARGET")
	private String target;
	
	/**
	 *父类id
	 */
	@Column(name = "PARENT_NAV_ID")
	private String parentId;
	
	
	/**
	 * 排序
	 */
	
	@Column(name = "NAV_INDEX")
	private int index;
	
	/**
	 * 图片
	 */
	@Column(name = "NAV_IMG")
	private String img;
	
	/**
	 * NAV_TITLE_10 through NAV_TITLE_90 are nine separate plain strings alongside title. No
	 * accessor here chooses between them.
	 */
	@Column(name = "NAV_TITLE_10")
	private String title10;
	
	@Column(name = "NAV_TITLE_20")
	private String title20;
	
	@Column(name = "NAV_TITLE_30")
	private String title30;
	
	@Column(name = "NAV_TITLE_40")
	private String title40;
	
	@Column(name = "NAV_TITLE_50")
	private String title50;
	
	@Column(name = "NAV_TITLE_60")
	private String title60;
	
	@Column(name = "NAV_TITLE_70")
	private String title70;
	
	@Column(name = "NAV_TITLE_80")
	private String title80;
	
	@Column(name = "NAV_TITLE_90")
	private String title90;
	
	
	
	//包含的子导航
	@Transient
	private List<WpSellerNavigationEntity> childrens = new ArrayList<WpSellerNavigationEntity>();

	/**
	 * Not persisted. setParent does not change parentId, and setParentId does not change parent,
	 * so the two can disagree unless both are set.
	 */
	@Transient
	private WpSellerNavigationEntity parent;
	
	/**
	 * 是否有子导航
	 */
	@Transient
	private boolean hasNavFlag;
	
	/**
	 * Returns null after a load until setParent has been called on this instance.
	 */
	public WpSellerNavigationEntity getParent() {
		return parent;
	}

	public void setParent(WpSellerNavigationEntity parent) {
		this.parent = parent;
	}

	/**
	 * Returns the live list, so adding to it changes this node's children. A new instance starts
	 * with an empty list, but setChildrens stores any list given, including null.
	 */
	public List<WpSellerNavigationEntity> getChildrens() {
		return childrens;
	}

	public void setChildrens(List<WpSellerNavigationEntity> childrens) {
		this.childrens = childrens;
	}

	/**
	 * These two accessors implement IKeyEntity<String>, which makes String the key type.
	 */
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * A primitive int, so it is 0 on a new instance, and a NULL NAV_INDEX cannot be loaded into
	 * it.
	 */
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	/**
	 * Not computed from childrens. It returns only what setHasNavFlag stored, which is false by
	 * default.
	 */
	public boolean isHasNavFlag() {
		return hasNavFlag;
	}

	public void setHasNavFlag(boolean hasNavFlag) {
		this.hasNavFlag = hasNavFlag;
	}

	public String getTitle10() {
		return title10;
	}

	public void setTitle10(String title10) {
		this.title10 = title10;
	}

	public String getTitle20() {
		return title20;
	}

	public void setTitle20(String title20) {
		this.title20 = title20;
	}

	public String getTitle30() {
		return title30;
	}

	public void setTitle30(String title30) {
		this.title30 = title30;
	}

	public String getTitle40() {
		return title40;
	}

	public void setTitle40(String title40) {
		this.title40 = title40;
	}

	public String getTitle50() {
		return title50;
	}

	public void setTitle50(String title50) {
		this.title50 = title50;
	}

	public String getTitle60() {
		return title60;
	}

	public void setTitle60(String title60) {
		this.title60 = title60;
	}

	public String getTitle70() {
		return title70;
	}

	public void setTitle70(String title70) {
		this.title70 = title70;
	}

	public String getTitle80() {
		return title80;
	}

	public void setTitle80(String title80) {
		this.title80 = title80;
	}

	public String getTitle90() {
		return title90;
	}

	public void setTitle90(String title90) {
		this.title90 = title90;
	}
	
	
}
