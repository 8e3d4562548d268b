/*
 * Wraps a single AppDataResponse as the result of a response bean; it is null until setResult
 * runs.
 */
package com.zalmevex.agilelab.nonAadhaar;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class AppDataResponseBean extends BaseResponseBean {
    private AppDataResponse result;

    public AppDataResponse getResult() {
        return result;
    }

    public void setResult(AppDataResponse result) {
        this.result = result;
    }
}
