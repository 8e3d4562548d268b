package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

/**
 * Both response objects stay null until set. Nothing here stops both, or neither, being present.
 */
public class COCPStatusUpdateResponse extends BaseResponseBean {
    private ErrorResp errorResponse;
    /**
     * This is a primitive int, so an unset code reads as 0 rather than null.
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

    public void setErrorResponse(ErrorResp errorResponse2) {
        this.errorResponse = errorResponse2;
    }

    public void setHttpStatusCode(int httpStatusCode2) {
        this.httpStatusCode = httpStatusCode2;
    }

    public void setSuccessResponse(SuccessResponse successResponse2) {
        this.successResponse = successResponse2;
    }
}
