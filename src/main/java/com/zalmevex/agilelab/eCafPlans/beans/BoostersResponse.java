/*
 * Response wrapper adding a boosters result to the fields inherited from the base response bean.
 */
package com.zalmevex.agilelab.eCafPlans.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class BoostersResponse extends BaseResponseBean {

    private BoostersResponseResult result;

    public BoostersResponseResult getResult() {
        return result;
    }

    public void setResult(BoostersResponseResult result) {
        this.result = result;
    }

}
