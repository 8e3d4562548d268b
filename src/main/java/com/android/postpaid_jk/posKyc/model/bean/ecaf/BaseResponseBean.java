/*
 * Holds the fields shared by response beans (an error object, a hashcode and a signature), which
 * subclasses extend with their own result payload.
 */
package com.android.postpaid_jk.posKyc.model.bean.ecaf;

public class BaseResponseBean {
    /**
     * Stays null unless the response carries an error or setError is called.
     */
    private ErrorBean error;
    private String hashcode;
    private String signature;

    public ErrorBean getError() {
        return this.error;
    }

    public String getHashcode() {
        return this.hashcode;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
