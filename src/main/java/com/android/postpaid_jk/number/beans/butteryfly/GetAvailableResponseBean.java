package com.android.postpaid_jk.number.beans.butteryfly;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import com.android.postpaid_jk.number.beans.NumberBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.result.NMSSearchResult;

import java.util.List;

/**
 * The same response can carry a search result or a list of numbers; either may be null, so check
 * both.
 */
public class GetAvailableResponseBean extends BaseESLResponse {


    private NMSSearchResult result;

    List<NumberBean> successResponse;

    public NMSSearchResult getResult() {
        return result;
    }

    public List<NumberBean> getSuccessResponse() {
        return successResponse;
    }

    public void setResult(NMSSearchResult result) {
        this.result = result;
    }

    public void setSuccessResponse(List<NumberBean> successResponse) {
        this.successResponse = successResponse;
    }
}
