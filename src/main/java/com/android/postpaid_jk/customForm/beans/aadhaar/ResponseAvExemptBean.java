/*
 * Pairs an error block with a list of AVExemptBean results, on top of BaseResponseBean. Nothing
 * here gives either field a value, so each reads null until its setter runs.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;


import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.beans.ErrorBean;

import java.util.List;

public class ResponseAvExemptBean extends BaseResponseBean {

    private ErrorBean error;
    private List<AVExemptBean> result;

    // ---------------- GET METHODS ----------------

    public ErrorBean getError() {
        return error;
    }
    /**
     * Returns the stored list itself, so changes made through it show in this bean.
     */
    public List<AVExemptBean> getResult() {
        return result;
    }

    // ---------------- SET METHODS ----------------

    public void setError(ErrorBean error) {
        this.error = error;
    }
    public void setResult(List<AVExemptBean> result) {
        this.result = result;
    }
}
