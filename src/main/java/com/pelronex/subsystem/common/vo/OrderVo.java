/*
 * Pairs one WpOrderEntity with its WpSeller so both travel as a single value. There is no
 * no-argument constructor, so every instance starts from the two-argument one.
 */
package com.pelronex.subsystem.common.vo;

import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSeller;

public class OrderVo {

    private WpSeller seller;

    private WpOrderEntity order;

    /**
     * Takes the order first and the seller second, the reverse of the field declarations. Both are
     * stored by reference as given, and null is accepted.
     */
    public OrderVo(WpOrderEntity order, WpSeller seller) {
        this.seller = seller;
        this.order = order;
    }

    public WpSeller getSeller() {
        return seller;
    }

    public void setSeller(WpSeller seller) {
        this.seller = seller;
    }

    public WpOrderEntity getOrder() {
        return order;
    }

    public void setOrder(WpOrderEntity order) {
        this.order = order;
    }

}
