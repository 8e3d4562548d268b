package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.BillPlanResponseResult;
import com.android.postpaid_jk.beans.MyPlanBean;

import java.util.List;

/**
 * Response of the MyPlan bill plans: the plans under "successResponse" from the new API, the
 * account and its plans under "result" from the legacy one.
 */
public class MyplanResponse extends BaseESLResponse {

    private List<MyPlanBean> successResponse;
    private BillPlanResponseResult result;

    public List<MyPlanBean> getSuccessResponse() {
        return successResponse;
    }

    public BillPlanResponseResult getResult() {
        return result;
    }
}
