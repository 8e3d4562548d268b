package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.BaseResponseBean;

/**
 * httpStatusCode is a primitive int and reads 0 until it is set, which no real HTTP status uses.
 * errorResponse stays null until set.
 */
public class BaseESLResponse extends BaseResponseBean {

    BaseESLErrorResponse errorResponse;
    int httpStatusCode;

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
