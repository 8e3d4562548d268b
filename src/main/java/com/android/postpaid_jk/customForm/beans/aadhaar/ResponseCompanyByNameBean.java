/*
 * Response whose result is a table of strings: an outer list of rows, each row an inner list of
 * string values, next to an error block. Both are null until set.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import com.android.postpaid_jk.beans.ErrorBean;

import com.android.postpaid_jk.beans.BaseResponseBean;

import java.util.ArrayList;

public class ResponseCompanyByNameBean extends BaseResponseBean {

    private ErrorBean error;
    private ArrayList<ArrayList<String>> result;

    public ErrorBean getError() {
        return error;
    }

    /**
     * Returns the stored outer list itself. Rows may differ in length, because nothing here checks
     * them.
     */
    public ArrayList<ArrayList<String>> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(ArrayList<ArrayList<String>> result) {
        this.result = result;
    }
}
