/*
 * Extends BaseESLResponse with two ArrayList<InboxDetailBean> slots, result and successResponse,
 * each set and read on its own.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;

import java.util.ArrayList;

public class InboxDetailResponseBean extends BaseESLResponse {
    /**
     * Package-private, so classes in this package can reach both lists directly as well as through
     * the accessors.
     */
    ArrayList<InboxDetailBean> result;
    ArrayList<InboxDetailBean> successResponse;

    public ArrayList<InboxDetailBean> getResult() {
        return this.result;
    }

    public ArrayList<InboxDetailBean> getSuccessResponse() {
        return this.successResponse;
    }

    public void setResult(ArrayList<InboxDetailBean> result) {
        this.result = result;
    }

    public void setSuccessResponse(ArrayList<InboxDetailBean> successResponse) {
        this.successResponse = successResponse;
    }
}
