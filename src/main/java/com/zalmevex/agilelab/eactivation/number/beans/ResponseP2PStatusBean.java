/*
 * Carries an ErrorBean and a result typed as a HashMap from String to Object, so callers look
 * values up by key and cast them themselves. Both fields stay null until their setters run.
 */
package com.zalmevex.agilelab.eactivation.number.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ErrorBean;

import java.util.HashMap;

public class ResponseP2PStatusBean extends BaseResponseBean {

    private ErrorBean error;
    private HashMap<String, Object> result;

    public ResponseP2PStatusBean() {

    }

    public ErrorBean getError() {
        return error;
    }

    public HashMap<String, Object> getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(HashMap<String, Object> result) {
        this.result = result;
    }

}
