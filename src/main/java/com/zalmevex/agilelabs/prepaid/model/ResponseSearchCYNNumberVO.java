/*
 * Extends ResponseData with an ErrorBean and a list of CYNNumberBean entries, each stored and
 * returned unchanged by plain accessors.
 */
package com.zalmevex.agilelabs.prepaid.model;


import com.zalmevex.agilelab.eactivation.number.beans.CYNNumberBean;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.util.List;

/**
 * Represents the response body of Search CYN Number service.
 */
public class ResponseSearchCYNNumberVO extends ResponseData {

    private ErrorBean error;
    /**
     * Holds the list object assigned, not a copy, and stays null until set.
     */
    private List<CYNNumberBean> result;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public List<CYNNumberBean> getResult() {
        return result;
    }

    public void setResult(List<CYNNumberBean> result) {
        this.result = result;
    }
}
