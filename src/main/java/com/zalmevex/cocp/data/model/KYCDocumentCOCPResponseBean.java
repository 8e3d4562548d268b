/*
 * Pairs an error payload and an HTTP status code, both fixed at construction, with a success
 * payload that can be replaced later.
 */
package com.zalmevex.cocp.data.model;

public final class KYCDocumentCOCPResponseBean {
    /**
     * Final fields: the error and status cannot change after construction, so reporting a
     * different outcome needs a new instance.
     */
    private final BaseESLErrorResponse errorResponse;
    private final int httpStatusCode;

    /**
     * Unlike the other two fields this is not final, so a caller can attach or swap the success
     * body after creation.
     */
    private SuccessResponseKYC successResponse;

    public KYCDocumentCOCPResponseBean(BaseESLErrorResponse errorResponse, int httpStatusCode, SuccessResponseKYC successResponse) {
        this.errorResponse = errorResponse;
        this.httpStatusCode = httpStatusCode;
        this.successResponse = successResponse;
    }

    public final BaseESLErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public final SuccessResponseKYC getSuccessResponse() {
        return this.successResponse;
    }

    public final void setSuccessResponse(SuccessResponseKYC successResponse) {
        this.successResponse = successResponse;
    }
}
