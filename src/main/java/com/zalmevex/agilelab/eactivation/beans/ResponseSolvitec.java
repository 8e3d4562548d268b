/*
 * Serializable response bean whose only field of its own is a SolvitecStatus result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

import java.io.Serializable;

public class ResponseSolvitec extends BaseResponseBean implements Serializable {

    /**
     * SolvitecStatus does not implement Serializable here, so serializing a filled bean may fail.
     */
    private SolvitecStatus result;

    public SolvitecStatus getResult() {
        return result;
    }

    public void setResult(SolvitecStatus result) {
        this.result = result;
    }
}
