/*
 * Adds an OrderBean payload to the fields inherited from BaseESLResponse.
 */
package com.zalmevex.agilelab.eactivation.order.beans;

import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;

public class ResponseOrderButterflyBean extends BaseESLResponse {
    /**
     * Package-private rather than private, so classes in this package can read or write it without
     * going through the accessors.
     */
    OrderBean successResponse;

    public OrderBean getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(OrderBean successResponse) {
        this.successResponse = successResponse;
    }
}
