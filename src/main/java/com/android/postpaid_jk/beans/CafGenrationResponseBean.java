/*
 * Reading the CAF number takes two calls, getSuccessResponse then getCafNumber; the first returns
 * null when the response carried no successResponse, so check it first.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of the CAF number generation.
 */
public class CafGenrationResponseBean extends BaseESLResponse {

    private Result successResponse;

    public Result getSuccessResponse() {
        return successResponse;
    }

    public static class Result {
        private String cafNumber;

        public String getCafNumber() {
            return cafNumber;
        }
    }
}
