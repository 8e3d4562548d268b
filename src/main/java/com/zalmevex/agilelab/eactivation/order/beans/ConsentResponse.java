/*
 * Holds one ConsentMessage as its result. Unlike ConsentRespopnse, it does not extend
 * BaseResponseBean and so has no inherited fields.
 */
package com.zalmevex.agilelab.eactivation.order.beans;

public class ConsentResponse {

    private ConsentMessage result;

    public ConsentMessage getResult() {
        return result;
    }

    public void setResult(ConsentMessage result) {
        this.result = result;
    }
}
