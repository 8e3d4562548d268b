/*
 * A POST network task: it sends the VerifyOTPDBTRequestDTO holding the entered OTP to the DBT
 * verify endpoint and has the reply read as VerifyOtpDBTResponseDTO for the listener.
 */
package com.zalmevex.apblib.dbt.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.VerifyOTPDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOtpDBTResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;

/**
 * Checks the OTP that the customer entered for a DBT request.
 */
public class DBTVerifyOTPTask extends BaseNetworkTask {

    public DBTVerifyOTPTask(VerifyOTPDBTRequestDTO dto, BaseVolleyResponseListener<VerifyOtpDBTResponseDTO> listener) {
        super(Request.Method.POST, "", dto, VerifyOtpDBTResponseDTO.class, listener, true);
        // The path is joined by plain concatenation, so the DBT base URL must end with '/' for the
        // address to be well formed.
        setURL(APBLibApp.getDBTBaseUrl() + "dbt-customer-onboarding/auth/v2/dbt/otp/verify");
    }
}
