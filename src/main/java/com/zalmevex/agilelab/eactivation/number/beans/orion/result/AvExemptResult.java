/*
 * Holds the list of AVExemptBean entries as a single result object that a response bean can carry.
 */
package com.zalmevex.agilelab.eactivation.number.beans.orion.result;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;

import java.util.List;

public class AvExemptResult {

    public List<AVExemptBean> getAvexemptResponse() {
        return avexemptResponse;
    }

    public void setAvexemptResponse(List<AVExemptBean> avexemptResponse) {
        this.avexemptResponse = avexemptResponse;
    }

    /**
     * The setter stores the caller's list itself, with no copy, so later changes to that list show
     * through getAvexemptResponse. The field is null until it is set.
     */
    private List<AVExemptBean> avexemptResponse;






}
