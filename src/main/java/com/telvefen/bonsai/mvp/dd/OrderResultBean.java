/*
 * Holds a list of order ids together with a RealTotalIsZero flag as plain fields. Until set, the
 * list is null and the flag is false.
 */
package com.telvefen.bonsai.mvp.dd;

import java.util.List;

public class OrderResultBean {

    private List<Long> OrderIds;
    private boolean RealTotalIsZero;

    public boolean isRealTotalIsZero() {
        return RealTotalIsZero;
    }

    public void setRealTotalIsZero(boolean RealTotalIsZero) {
        this.RealTotalIsZero = RealTotalIsZero;
    }

    public List<Long> getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.OrderIds = orderIds;
    }
}
