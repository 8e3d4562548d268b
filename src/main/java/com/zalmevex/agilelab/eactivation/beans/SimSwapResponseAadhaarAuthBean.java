/*
 * Response bean that carries an error bean and a SimSwapAadhaarAuthBean result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class SimSwapResponseAadhaarAuthBean extends BaseResponseBean {

    private ErrorBean error;
    /**
     * The nested bean supplies the response code, time and number, so a caller reads them through
     * getResult.
     */
    private SimSwapAadhaarAuthBean result;

    public ErrorBean getError() {
        return error;
    }

    public SimSwapAadhaarAuthBean getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(SimSwapAadhaarAuthBean result) {
        this.result = result;
    }
}
