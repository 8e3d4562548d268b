package com.android.postpaid_jk.plan.beans;

import com.android.postpaid_jk.beans.MyPlanBoosterBean;

import java.util.List;

/**
 * Response of the boosters of a MyPlan bill plan: the boosters under "successResponse" from the
 * new API, and under "result" of "result" from the legacy one.
 */
public class MyplanBoosterResponse extends BaseESLResponse {

    private List<MyPlanBoosterBean> successResponse;
    private BoosterResult result;

    public List<MyPlanBoosterBean> getSuccessResponse() {
        return successResponse;
    }

    public BoosterResult getResult() {
        return result;
    }

    public static class BoosterResult {
        private List<MyPlanBoosterBean> result;

        public List<MyPlanBoosterBean> getResult() {
            return result;
        }
    }
}
