/*
 * Response bean whose result holds the generated CAF number. The result is null until it is set.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class CafGenerationResponseBean extends BaseResponseBean {
    public CafGeneratedNumber result;

    public CafGeneratedNumber getResult() {
        return result;
    }

    public void setResult(CafGeneratedNumber result) {
        this.result = result;
    }
}
