package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.Status;

/**
 * Envelope of the ESL (new API) responses: the status block of the legacy API, the HTTP status
 * code the server repeats in the body and, on failure, the error response. httpStatusCode reads
 * 0 until set, which no real HTTP status uses; errorResponse stays null until set.
 */
public class BaseESLResponse extends BaseResponseBean {

    private Status status;
    BaseESLErrorResponse errorResponse;
    int httpStatusCode;

    public Status getStatus() {
        return status;
    }

    public BaseESLErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setErrorResponse(BaseESLErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
