/*
 * Carries a status-update result: an int HTTP status code plus separate slots for an ErrorResp and
 * a SuccessResponse, added to whatever BaseResponseBean holds; either slot may be null and nothing
 * here links them.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class COCPStatusUpdateResponse extends BaseResponseBean {
    private ErrorResp errorResponse;
    /**
     * Primitive int, so it reads 0 until setHttpStatusCode is called.
     */
    private int httpStatusCode;
    private SuccessResponse successResponse;

    public ErrorResp getErrorResponse() {
        return this.errorResponse;
    }

    public int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public SuccessResponse getSuccessResponse() {
        return this.successResponse;
    }

    public void setErrorResponse(ErrorResp errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public void setSuccessResponse(SuccessResponse successResponse) {
        this.successResponse = successResponse;
    }
}
