/*
 * Holds cart state: counters for item types and total commodity count, a status flag, a raw
 * session map, and two maps from string keys to WpBuyCarVo entries.
 */
package com.pelronex.subsystem.common.vo;

import java.util.HashMap;
import java.util.Map;

public class CartVo {
    /**
     * The fields are public as well as having accessors, so callers can change them without the
     * setters. Both counters start at zero.
     */
    public int typeNum = 0;
    public int commodityNum = 0;
    public Map sessionMap = new HashMap();
    public int status = 0;
    /**
     * Both cart maps start empty and non-null. The setters take a raw Map, so callers must pass
     * maps whose values are WpBuyCarVo; otherwise reading an entry through the typed getter throws
     * ClassCastException.
     */
    public Map<String, WpBuyCarVo> cartMap = new HashMap<String, WpBuyCarVo>();
    public Map<String,WpBuyCarVo> cartMapTemp = new HashMap<String, WpBuyCarVo>();

    public int getTypeNum() {
        return typeNum;
    }

    public void setTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public Map getSessionMap() {
        return sessionMap;
    }

    public void setSessionMap(Map sessionMap) {
        this.sessionMap = sessionMap;
    }

    public Map<String, WpBuyCarVo> getCartMap() {
        return cartMap;
    }

    public void setCartMap(Map cartMap) {
        this.cartMap = cartMap;
    }

    public Map<String, WpBuyCarVo> getCartMapTemp() {
        return cartMapTemp;
    }

    public void setCartMapTemp(Map cartMapTemp) {
        this.cartMapTemp = cartMapTemp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
