package com.android.postpaid_jk.beans;

/**
 * Response of the postpaid create-CAF call: an ErrorBean whose code is "Success" when the CAF was
 * made, and the new CAF number as the result.
 */
public class ResponseCreateCaf extends BaseResponseBean {

    private ErrorBean error;
    private String result;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
