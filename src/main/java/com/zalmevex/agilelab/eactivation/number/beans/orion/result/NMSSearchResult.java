/*
 * Holds a list of NumberBean as one result object.
 */
package com.zalmevex.agilelab.eactivation.number.beans.orion.result;

import com.zalmevex.agilelab.eactivation.number.beans.NumberBean;

import java.util.List;

public class NMSSearchResult {
    public List<NumberBean> getNumberResponse() {
        return numberResponse;
    }

    public void setNumberResponse(List<NumberBean> numberResponse) {
        this.numberResponse = numberResponse;
    }

    /**
     * Stored by reference with no copy or null check, so an unset result yields null and an empty
     * list stays empty.
     */
    private List<NumberBean> numberResponse;
}
