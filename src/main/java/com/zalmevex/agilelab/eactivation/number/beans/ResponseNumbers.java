/*
 * Same shape as ResponseCYNNumbers, but its result list holds NumberBean entries. The error and
 * result fields are package-private, so classes in this package can read them without the getters.
 */
package com.zalmevex.agilelab.eactivation.number.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

import java.util.List;

public class ResponseNumbers extends BaseResponseBean {

    ErrorBean error;
    List<NumberBean> result;

    public ResponseNumbers() {

    }

    public ErrorBean getError() {
        return error;
    }

    public List<NumberBean> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(List<NumberBean> result) {
        this.result = result;
    }

}
