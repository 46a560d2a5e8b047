/*
 * A JPA entity for one row of wp_parent_seller_navigation: a navigation entry with a title, link,
 * target, order, icon and per-language titles. Rows form a hierarchy through the persisted
 * parentNavId. The @Transient childrens, parent and hasNavFlag fields are not stored or loaded;
 * whoever assembles the tree in memory must fill them.
 */
package com.pelronex.subsystem.headoffice.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IKeyEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * <p>Description: [总部授权导航]</p>
 */
@Entity
@Table(name = "wp_parent_seller_navigation")
public class WpParentSellerNavigationEntity implements IKeyEntity<String> {
	
	private static final long	serialVersionUID	= -2316701251194525253L;
	@Id
	@Column(name = "nav_id", unique = true)
	private String				id;			//总部授权导航id			
	@Column(name = "nav_title")
	private String				navTitle;		//标题
	@Column(name = "nav_url")
	private String				navUrl;			//导航链接
	@Column(name = "nav_target")
	private String 				navTarget;		//导航打开方式
	@Column(name = "parent_nav_id")
	private String				parentNavId;	//父导航ID
	/**
	 * Held as text, so any ordering done on this value as a string is lexicographic: "10" sorts
	 * before "2".
	 */
	@Column(name = "nav_index")
	private String				navIndex;		//导航顺序0,1,2,3
	/**
	 * The field is named tradeId but maps to column parent_trade_id. Renaming the field does not
	 * change the column.
	 */
	@Column(name = "parent_trade_id")
	private String				tradeId;		//行业
	@Column(name = "nav_img")
	private String				navImg;			//导航的图标
	@Column(name = "nav_title_10")
	private String				navTitle10;	//英文名 
	@Column(name = "nav_title_20")
	private String				navTitle20;	//繁体名
	@Column(name = "nav_title_30")
	private String				navTitle30;	//韩语
	@Column(name = "nav_title_40")
	private String				navTitle40;	//日语
	/**
	 * navTitle50 to navTitle90 continue the per-language title columns, without a stated language.
	 */
	@Column(name = "nav_title_50")
	private String				navTitle50;
	
	
	@Column(name = "nav_title_60")
	private String				navTitle60;
	
	@Column(name = "nav_title_70")
	private String				navTitle70;
	
	@Column(name = "nav_title_80")
	private String				navTitle80;
	
	@Column(name = "nav_title_90")
	private String				navTitle90;
	

	
	/**
	 * Starts as an empty list, so after a load getChildrens returns an empty list rather than null
	 * until a caller fills it.
	 */
	@Transient
	private List<WpParentSellerNavigationEntity>	
								childrens			= new ArrayList<WpParentSellerNavigationEntity>();//导航子节点
	/**
	 * Not persisted. parentNavId is the stored link, and tree-building code must keep the two
	 * consistent.
	 */
	@Transient
	private WpParentSellerNavigationEntity	
								parent;	//父总部授权导航

	/**
	 * Defaults to false for every loaded row, because it is never persisted.
	 */
	@Transient
	private boolean					hasNavFlag;	//导航标识
	
	
	
	
	/**
	 * Returns the live list, so adding children through it changes this entity directly.
	 */
	public List<WpParentSellerNavigationEntity> getChildrens() {
		return childrens;
	}

	/**
	 * Stores the given reference without copying it, so later changes to the caller's list show up
	 * here.
	 */
	public void setChildrens(List<WpParentSellerNavigationEntity> childrens) {
		this.childrens = childrens;
	}

	public WpParentSellerNavigationEntity getParent() {
		return parent;
	}

	public void setParent(WpParentSellerNavigationEntity parent) {
		this.parent = parent;
	}

	public boolean isHasNavFlag() {
		return hasNavFlag;
	}

	public void setHasNavFlag(boolean hasNavFlag) {
		this.hasNavFlag = hasNavFlag;
	}

	/* (non-Javadoc)
	 * @see com.pelronex.component.core.dao.hibernate.genericdao.entity.IKeyEntity#getId()
	 */
	@Override
	public String getId(){
		return id;		
	}

	/* (non-Javadoc)
	 * @see com.pelronex.component.core.dao.hibernate.genericdao.entity.IKeyEntity#setId(java.io.Serializable)
	 */
	@Override
	public void setId(String id) {
		this.id = id;
		
	}

	public String getNavTitle() {
		return navTitle;
	}

	public void setNavTitle(String navTitle) {
		this.navTitle = navTitle;
		
	}

	public String getNavUrl() {
		return navUrl;
	}

	public void setNavUrl(String navUrl) {
		this.navUrl = navUrl;
	}
	
	public String getNavTarget() {
		return navTarget;
	}

	public void setNavTarget(String navTarget) {
		this.navTarget = navTarget;
	}

	public String getParentNavId() {
		return parentNavId;
	}

	public void setParentNavId(String parentNavId) {
		this.parentNavId = parentNavId;
	}

	public String getNavIndex() {
		return navIndex;
	}

	public void setNavIndex(String navIndex) {
		this.navIndex = navIndex;
		
	}

	public String getTradeId() {
		return tradeId;
		
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getNavImg() {
		return navImg; 

	}

	public void setNavImg(String navImg) {
		this.navImg = navImg;
	}

	
	

	

	
	
	/**
	 * Each per-language accessor returns its own column only. An empty language title does not
	 * fall back to navTitle.
	 */
	public String getNavTitle10() {
		return navTitle10;
	}

	public void setNavTitle10(String navTitle10) {
		this.navTitle10 = navTitle10;
	}

	public String getNavTitle20() {
		return navTitle20;
	}

	public void setNavTitle20(String navTitle20) {
		this.navTitle20 = navTitle20;
	}

	public String getNavTitle30() {
		return navTitle30;
	}

	public void setNavTitle30(String navTitle30) {
		this.navTitle30 = navTitle30;
	}

	public String getNavTitle40() {
		return navTitle40;
	}

	public void setNavTitle40(String navTitle40) {
		this.navTitle40 = navTitle40;
	}

	public String getNavTitle50() {
		return navTitle50;
	}

	public void setNavTitle50(String navTitle50) {
		this.navTitle50 = navTitle50;
	}

	public String getNavTitle60() {
		return navTitle60;
	}

	public void setNavTitle60(String navTitle60) {
		this.navTitle60 = navTitle60;
	}

	public String getNavTitle70() {
		return navTitle70;
	}

	public void setNavTitle70(String navTitle70) {
		this.navTitle70 = navTitle70;
	}

	public String getNavTitle80() {
		return navTitle80;
	}

	public void setNavTitle80(String navTitle80) {
		this.navTitle80 = navTitle80;
	}

	public String getNavTitle90() {
		return navTitle90;
	}

	public void setNavTitle90(String navTitle90) {
		this.navTitle90 = navTitle90;
	}
	
	
	

	
}
