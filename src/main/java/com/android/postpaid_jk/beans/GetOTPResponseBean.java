package com.android.postpaid_jk.beans;


import com.zalmevex.agilelab.eactivation.beans.OTPResponseBean;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of the P2P OTP generation: the OTP token, under "successResponse" from the new API and
 * under "result" from the legacy one.
 */
public class GetOTPResponseBean extends BaseESLResponse {

    private OTPResponseBean successResponse;
    private OTPResponseBean result;

    public OTPResponseBean getSuccessResponse() {
        return successResponse;
    }

    public OTPResponseBean getResult() {
        return result;
    }
}
