/*
 * Response wrapper adding a create plan result to the fields inherited from the base response
 * bean.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class CreatePlanResponse extends BaseResponseBean {

    private CreatePlanResponseResult result;

    public CreatePlanResponseResult getResult() {
        return result;
    }

    public void setResult(CreatePlanResponseResult result) {
        this.result = result;
    }
}
