/*
 * Response bean for creating a CAF through Aadhaar, holding either an error bean or an
 * AadhaarCreateCafBean result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ResponseCreateAadhaarCaf extends BaseResponseBean {

    private ErrorBean error;
    /**
     * Holds whatever the setter was last given, null included, and the getter returns it
     * unchanged.
     */
    private AadhaarCreateCafBean result;

    public ErrorBean getError() {
        return error;
    }

    public AadhaarCreateCafBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(AadhaarCreateCafBean result) {
        this.result = result;
    }
}
