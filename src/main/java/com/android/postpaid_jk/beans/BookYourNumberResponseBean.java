package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of "book your number" for an order: the number booked, its price and type, and
 * whether the agent must still go through number selection (with the message to show).
 */
public class BookYourNumberResponseBean extends BaseESLResponse {

    private Result successResponse;

    public Result getSuccessResponse() {
        return successResponse;
    }

    public static class Result {
        private String number;
        private String price;
        private String numberType;
        private String viewId;
        private String proceedForNumberSelection;
        private String proceedForNumberSelectionMessage;

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public String getNumberType() {
            return numberType;
        }

        public String getViewId() {
            return viewId;
        }

        public String getProceedForNumberSelection() {
            return proceedForNumberSelection;
        }

        public String getProceedForNumberSelectionMessage() {
            return proceedForNumberSelectionMessage;
        }
    }
}
