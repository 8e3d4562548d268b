/*
 * Holds one ConsentMessage as its result, on top of the fields inherited from BaseResponseBean.
 * ConsentResponse carries the same result without those inherited fields.
 */
package com.zalmevex.agilelab.eactivation.order.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ConsentRespopnse extends BaseResponseBean {
    private ConsentMessage result;

    public ConsentMessage getResult() {
        return result;
    }

    public void setResult(ConsentMessage result) {
        this.result = result;
    }
}
