package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchBankAndBranchResponse;

/**
 * Posted on the bus with the result of the FetchBankAndBranch call: the response, which holds either the
 * parsed reply or the error.
 */
public class FetchBankAndBranchEvent {

    private final FetchBankAndBranchResponse response;

    public FetchBankAndBranchEvent(FetchBankAndBranchResponse response) {
        this.response = response;
    }

    public FetchBankAndBranchResponse getResponse() {
        return response;
    }
}
