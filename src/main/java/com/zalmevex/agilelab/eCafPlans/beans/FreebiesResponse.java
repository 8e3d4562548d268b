/*
 * Response wrapper adding a freebies result to the fields inherited from the base response bean.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class FreebiesResponse extends BaseResponseBean {

    private FreebiesResponseResult result;

    public FreebiesResponseResult getResult() {
        return result;
    }

    public void setResult(FreebiesResponseResult result) {
        this.result = result;
    }

}
