/*
 * New-API order response: the order sits in successResponse, and the status and error blocks come
 * from BaseESLResponse. successResponse is null until set.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ResponseOrderButterflyBean extends BaseESLResponse {
    OrderBean successResponse;

    public OrderBean getSuccessResponse() {
        return successResponse;
    }

    public void setSuccessResponse(OrderBean successResponse) {
        this.successResponse = successResponse;
    }
}
