/*
 * Posts a GetOtpDBTRequestDTO and names GetOtpDBTResponseDTO as the reply type, whose DataDTO
 * holds the otpToken and dbtRefToken that VerifyOTPDBTRequestDTO has fields for; the base URL is
 * read when the task is built.
 */
package com.zalmevex.apblib.dbt.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;

/**
 * Sends the customer an OTP for a DBT request.
 */
public class DBTGetOTPTask extends BaseNetworkTask {

    public DBTGetOTPTask(GetOtpDBTRequestDTO dto, BaseVolleyResponseListener<GetOtpDBTResponseDTO> listener) {
        super(Request.Method.POST, "", dto, GetOtpDBTResponseDTO.class, listener, true);
        setURL(APBLibApp.getDBTBaseUrl() + "dbt-customer-onboarding/auth/v2/dbt/otp");
    }
}
