/*
 * Number search response that can carry the offered numbers in two places: directly as
 * successResponse, or nested as result.numberResponse. Each is null when not filled, so a reader
 * checks both.
 */
package com.android.postpaid_jk.number.beans.butteryfly;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import com.android.postpaid_jk.number.beans.NumberBean;

import java.util.List;

public class GetAvailableResponseBean extends BaseESLResponse {


    private SearchResult result;

    List<NumberBean> successResponse;

    public SearchResult getResult() {
        return result;
    }

    public List<NumberBean> getSuccessResponse() {
        return successResponse;
    }

    public void setResult(SearchResult result) {
        this.result = result;
    }

    public void setSuccessResponse(List<NumberBean> successResponse) {
        this.successResponse = successResponse;
    }

    /** The number search's result: the numbers offered, in this journey's number bean. */
    public static class SearchResult {
        /**
         * No setter exists, so this list is filled only by reflection and otherwise stays null.
         */
        private List<NumberBean> numberResponse;

        public List<NumberBean> getNumberResponse() {
            return numberResponse;
        }
    }
}
