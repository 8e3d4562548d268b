package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.util.List;

/**
 * Response of the freebies of a MyPlan bill plan.
 */
public class MyplanFreebiesResponse extends BaseESLResponse {

    private List<MyPlanFreebieBean> successResponse;

    public List<MyPlanFreebieBean> getSuccessResponse() {
        return successResponse;
    }
}
