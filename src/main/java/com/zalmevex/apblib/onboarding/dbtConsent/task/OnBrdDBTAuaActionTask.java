package com.zalmevex.apblib.onboarding.dbtConsent.task;

import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.OnBoardDBTAuaRequestDTO;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;

/**
 * Gives the DBT consent of a customer being onboarded: the Aadhaar authentication (fingerprint)
 * with the bank that last received the customer's benefits.
 */
public class OnBrdDBTAuaActionTask extends BaseNetworkTask {

    public OnBrdDBTAuaActionTask(OnBoardDBTAuaRequestDTO dto, BaseVolleyResponseListener<AUAOnBoardingResponseDto> listener) {
        super(Request.Method.POST, "", dto, AUAOnBoardingResponseDto.class, listener, true);
        setURL(APBLibApp.getDBTBaseUrl() + "dbt-customer-onboarding/auth/v2/dbt/aua/action");
    }
}
