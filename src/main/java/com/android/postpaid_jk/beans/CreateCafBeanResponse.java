package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of the CAF creation (order create).
 */
public class CreateCafBeanResponse extends BaseESLResponse {

    private CreateCafResponseBean successResponse;

    public CreateCafResponseBean getSuccessResponse() {
        return successResponse;
    }
}
