package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitmandate.dto.SendSmsDto;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Sends the customer an SMS built from a template and its values (the details of a debit mandate).
 */
public class SendSmsTask extends BaseNetworkRxTask<CommonResponseDTO> {
    private final String ACTION = "/sms/send";

    public SendSmsTask(SendSmsDto sendSmsDto) {
        super(Request.Method.POST, "", sendSmsDto, CommonResponseDTO.class, true);
        setURL(APBLibApp.getBaseIP() + "v3/debit_mandate" + ACTION);
    }
}
