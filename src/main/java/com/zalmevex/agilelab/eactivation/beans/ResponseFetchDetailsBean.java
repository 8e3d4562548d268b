/*
 * Response bean for a details fetch, pairing an error bean with a FetchDetailsBean result that
 * callers read through getResult.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ResponseFetchDetailsBean extends BaseResponseBean {

    private ErrorBean error;
    /**
     * Stays null until setResult is called, so readers should check it before use.
     */
    private FetchDetailsBean result;

    public ErrorBean getError() {
        return error;
    }

    public FetchDetailsBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(FetchDetailsBean result) {
        this.result = result;
    }
}
