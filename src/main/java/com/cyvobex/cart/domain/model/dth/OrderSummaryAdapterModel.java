/*
 * Wraps one OrderSummary for list display. The summary is fixed at construction, while the header
 * and rejected flags both start false and can be changed later by their setters.
 */
package com.cyvobex.cart.domain.model.dth;

import com.cyvobex.cart.data.models.dth_models.OrderSummary;

public final class OrderSummaryAdapterModel {

    private final OrderSummary orderSummary;
    private boolean isHeader;
    private boolean isRejected;

    public OrderSummaryAdapterModel(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public final OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public final boolean isHeader() {
        return isHeader;
    }

    public final void setHeader(boolean header) {
        isHeader = header;
    }

    public final boolean isRejected() {
        return isRejected;
    }

    public final void setRejected(boolean rejected) {
        isRejected = rejected;
    }
}
