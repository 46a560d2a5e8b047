/*
 * Wraps a list of WpIndexMenuEntity items for a main-page submenu, exposed through a getter and
 * setter.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.common.util.AutoArrayList;
import com.pelronex.subsystem.points.model.WpIndexMenuEntity;

import java.util.List;

/**
 * 描述：APP主页子菜单VO
 */
public class IndexMenuVo {

    /**
     * Starts as an AutoArrayList built with WpIndexMenuEntity.class. setDetailList replaces it
     * with whatever list is passed, including a plain list or null.
     */
    private List<WpIndexMenuEntity> detailList = new AutoArrayList<WpIndexMenuEntity>(WpIndexMenuEntity.class);

    public List<WpIndexMenuEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<WpIndexMenuEntity> detailList) {
        this.detailList = detailList;
    }
}
