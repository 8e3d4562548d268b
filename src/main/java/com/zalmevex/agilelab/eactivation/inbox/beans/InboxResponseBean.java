/*
 * Extends BaseESLResponse with an ErrorBean plus two InboxBean slots, result and successResponse,
 * that are set and read independently; each is null until its setter runs.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eCafCore.beans.ErrorBean;
import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;

public class InboxResponseBean extends BaseESLResponse {
    private ErrorBean error;
    /**
     * result and successResponse are package-private, so code in this package can bypass the
     * accessors.
     */
    InboxBean result;
    InboxBean successResponse;

    public ErrorBean getError() {
        return this.error;
    }

    public InboxBean getResult() {
        return this.result;
    }

    public InboxBean getSuccessResponse() {
        return this.successResponse;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(InboxBean result) {
        this.result = result;
    }

    public void setSuccessResponse(InboxBean successResponse) {
        this.successResponse = successResponse;
    }
}
