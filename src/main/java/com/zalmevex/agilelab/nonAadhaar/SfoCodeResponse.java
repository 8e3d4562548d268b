/*
 * Response bean whose result is the SfoNumberList; the result is null until it is set.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class SfoCodeResponse extends BaseResponseBean {

    private SfoNumberList result;

    public SfoNumberList getResult() {
        return result;
    }

    public void setResult(SfoNumberList result) {
        this.result = result;
    }
}
