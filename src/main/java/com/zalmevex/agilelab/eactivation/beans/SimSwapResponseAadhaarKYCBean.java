/*
 * Response bean that holds an error bean and a SimSwapAadhaarKYCBean result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

import java.io.Serializable;

/**
 * <p>Bean holding Aadhaar fetched details for Sim Swap.</p>
 *
 */
public class SimSwapResponseAadhaarKYCBean extends BaseResponseBean implements Serializable {

    private ErrorBean error;
    /**
     * Stored under the name result but reached only through getAadhaarKYCBean and
     * setAadhaarKYCBean.
     */
    private SimSwapAadhaarKYCBean result;

    /**
     * Reads the result field, so no separate getResult method exists for this value.
     */
    public SimSwapAadhaarKYCBean getAadhaarKYCBean() {
        return result;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setAadhaarKYCBean(SimSwapAadhaarKYCBean simSwapAadhaarKYCBean) {
        this.result = simSwapAadhaarKYCBean;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

}
