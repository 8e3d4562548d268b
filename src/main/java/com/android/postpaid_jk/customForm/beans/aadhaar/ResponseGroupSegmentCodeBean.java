/*
 * Response whose result maps string keys to string values, next to an error block. A HashMap keeps
 * no order, so readers look values up by key rather than rely on iteration order. Both fields are
 * null until set.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import com.android.postpaid_jk.beans.ErrorBean;

import com.android.postpaid_jk.beans.BaseResponseBean;

import java.util.HashMap;

public class ResponseGroupSegmentCodeBean extends BaseResponseBean {


    private ErrorBean error;

    private HashMap<String, String> result;

    public ErrorBean getError() {
        return error;
    }

    public HashMap<String, String> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(HashMap<String, String> result) {
        this.result = result;
    }
}
