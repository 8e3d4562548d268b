/*
 * Response wrapper that adds a bill plan result to the fields inherited from the base response
 * bean.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class BillPlanResponse extends BaseResponseBean {

    private BillPlanResponseResult result;

    public BillPlanResponseResult getResult() {
        return result;
    }

    public void setResult(BillPlanResponseResult result) {
        this.result = result;
    }
}
