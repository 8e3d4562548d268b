package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of the tariff details of a plan: under "successResponse" from the new API and under
 * "result" from the legacy one.
 */
public class ResponseTariffPlanBean extends BaseESLResponse {

    private ResponseTariffDetails successResponse;
    private ResponseTariffDetails result;

    public ResponseTariffDetails getSuccessResponse() {
        return successResponse;
    }

    public ResponseTariffDetails getResult() {
        return result;
    }
}
