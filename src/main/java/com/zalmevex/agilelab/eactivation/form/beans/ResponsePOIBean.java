/*
 * Response wrapper holding a list of POIPOABean results and an ErrorBean. Both fields stay null
 * until set, and its shape matches ResponsePOABean.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

import java.util.List;

public class ResponsePOIBean {
    private List<POIPOABean> result;
    private ErrorBean error;

    public ErrorBean getError() {
        return error;
    }

    public List<POIPOABean> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(List<POIPOABean> result) {
        this.result = result;
    }
}
