/*
 * A GET task with no body that fetches one account's mandates, read as SIListResponseDto.
 */
package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitmandate.dto.SIListResponseDto;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Lists the debit mandates (standing instructions) registered on a customer's account.
 */
public class ViewMandateTask extends BaseNetworkRxTask<SIListResponseDto> {
    private final String ACTION = "/mandate/list/";

    public ViewMandateTask(String accountNumber) {
        super(Request.Method.GET, "", null, SIListResponseDto.class, true);
        // The account number is appended as-is as the last path segment, e.g. 123 gives
        // .../mandate/list/123.
        setURL(APBLibApp.getBaseIP() + "v3/debit_mandate" + ACTION + accountNumber);
    }
}
