/*
 * Response to an OTP send: the BaseResponseBean status, hash and signature, plus a single result
 * string.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class SendOtpResponseBean extends BaseResponseBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
