/*
 * Response to a number reservation whose payload, a view id, can sit in result or in
 * successResponse. Both use the same inner type and read null until set.
 */
package com.android.postpaid_jk.number.beans.butteryfly;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ReserverNumberResponseBean extends BaseESLResponse {

    private ReserveNumberResponse result;
    private ReserveNumberResponse successResponse;

    /**
     * A non-static inner class, so every instance is tied to an enclosing response object.
     */
    public class ReserveNumberResponse {
        private String viewId;

        public String getViewId() {
            return viewId;
        }

        public void setViewId(String viewId) {
            this.viewId = viewId;
        }
    }

    public ReserveNumberResponse getResult() {
        return result;
    }

    public ReserveNumberResponse getSuccessResponse() {
        return successResponse;
    }

    public void setResult(ReserveNumberResponse result) {
        this.result = result;
    }

    public void setSuccessResponse(ReserveNumberResponse successResponse) {
        this.successResponse = successResponse;
    }
}
