/*
 * Response wrapper that adds an ErrorBean and a list of CYNNumberBean results to the
 * BaseResponseBean fields. The constructor initialises neither, so each stays null unless its
 * setter runs.
 */
package com.zalmevex.agilelab.eactivation.number.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

import java.util.List;

public class ResponseCYNNumbers extends BaseResponseBean {

    public ResponseCYNNumbers() {
    }

    private ErrorBean error;
    private List<CYNNumberBean> result;

    public ErrorBean getError() {
        return error;
    }

    public List<CYNNumberBean> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(List<CYNNumberBean> result) {
        this.result = result;
    }

}
