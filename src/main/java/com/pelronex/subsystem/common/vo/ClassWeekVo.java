/*
 * Groups the commodity names scheduled for one class date into a list. The list is filled once at
 * construction.
 */
package com.pelronex.subsystem.common.vo;

import java.util.ArrayList;
import java.util.List;

public class ClassWeekVo {
    //排课日期
    private String classTime;
    //每次排课的商品名称数据集
    private List<String> commodityNameList = new ArrayList<String>();

    /**
     * Copies the varargs into the list one by one, so later changes to the caller's array do not
     * reach it. With no names the list stays empty. An explicit null array throws
     * NullPointerException in the loop.
     */
    public ClassWeekVo(String classTime, String... commodityNameList) {
        this.classTime = classTime;
        for (String commodityName: commodityNameList) {
            this.commodityNameList.add(commodityName);
        }
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public List<String> getCommodityNameList() {
        return commodityNameList;
    }

    public void setCommodityNameList(List<String> commodityNameList) {
        this.commodityNameList = commodityNameList;
    }
}
