package com.zalmevex.agilelabs.prepaid.model;


import com.zalmevex.agilelab.eactivation.number.beans.CYNNumberBean;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.util.List;

/**
 * Represents the response body of Get CYN Numbers service.
 */

public class ResponseCYNNumbers extends ResponseData {

    /**
     * Both fields start as null and stay null until their setters run, so callers should check
     * error and result before use.
     */
    private ErrorBean error;
    private List<CYNNumberBean> result;

    /**
     * Returns error.
     *
     * @return error
     */
    public ErrorBean getError() {
        return error;
    }

    /**
     * Returns result.
     *
     * @return result
     */
    public List<CYNNumberBean> getResult() {
        return result;
    }

    /**
     * Sets error.
     *
     * @param error
     */
    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * Sets result.
     *
     * @param result
     */
    public void setResult(List<CYNNumberBean> result) {
        this.result = result;
    }

}
