/*
 * A POST task that sends a ValidateOTPRequestDto to the debit mandate OTP check and reads the
 * reply as a plain CommonResponseDTO.
 */
package com.zalmevex.apblib.debitmandate.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.debitmandate.dto.ValidateOTPRequestDto;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Checks the OTP the customer received before their debit mandates are shown.
 */
public class ValidateOTPTask extends BaseNetworkRxTask<CommonResponseDTO> {
    private final String ACTION = "/otp/validate";

    public ValidateOTPTask(ValidateOTPRequestDto requestDto) {
        super(Request.Method.POST, "", requestDto, CommonResponseDTO.class, true);
        // The base IP must end with '/', as "v3/debit_mandate" is appended directly.
        setURL(APBLibApp.getBaseIP() + "v3/debit_mandate" + ACTION);
    }
}
