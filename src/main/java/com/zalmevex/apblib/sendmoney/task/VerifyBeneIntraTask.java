/*
 * Builds a POST that asks the remittance service to verify a beneficiary by ID, sending the
 * request DTO as the body and expecting a VerifyBeneIntraResponseDTO back through BaseNetworkTask.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class VerifyBeneIntraTask extends BaseNetworkTask<VerifyBeneIntraResponseDTO> {

    private static final String SIT_BASE_URL = "https://sit.bank.example/ret150/";

    public VerifyBeneIntraTask(VerifyBeneIntraRequestDTO data, BaseVolleyResponseListener mListener, String beneficiaryID) {
        super(Request.Method.POST, getActionUrl(beneficiaryID), data, VerifyBeneIntraResponseDTO.class, mListener, true);
        // The base URL is set after super(), so the path from getActionUrl stays fixed and only
        // the base depends on the production flag.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
    }

    private static String getActionUrl(String beneficiaryID) {
        // The ID is formatted in as given, so a null ID becomes the text null in the path.
        return String.format("remittance/api/v1/bene/%s/verify", beneficiaryID);
    }
}
