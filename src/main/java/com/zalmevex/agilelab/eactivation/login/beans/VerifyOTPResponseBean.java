/*
 * Reply to OTP verification that pairs an ErrorBean with a DSLLoginBean result, so the reply
 * carries DSL login data; nothing here checks which of the two is set.
 */
package com.zalmevex.agilelab.eactivation.login.beans;

import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

public class VerifyOTPResponseBean {

    private ErrorBean error;

    private DSLLoginBean result;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public DSLLoginBean getResult() {
        return result;
    }

    public void setResult(DSLLoginBean result) {
        this.result = result;
    }

}
