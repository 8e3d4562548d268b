/*
 * Loads a customer's beneficiary list with a GET through BaseNetworkTask, and the listener
 * receives the reply parsed as FetchBeneResponseDTO. The constructor formats the customer path,
 * chooses the base URL with APBLibApp.isProduction(), and attaches headers.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class FetchBeneTask extends BaseNetworkTask<FetchBeneResponseDTO> {

    private static final String SIT_BASE_URL;

    private static final String ACTION = "remittance-services/api/v1/customers/%s/beneficiaries";

    public FetchBeneTask(String customerId, BaseVolleyResponseListener<FetchBeneResponseDTO> listener) {
        // This GET sends no request body, hence null. For example, customerId "C1" produces
        // "remittance-services/api/v1/customers/C1/beneficiaries", which lacks the "post" segment
        // the add call uses.
        super(Request.Method.GET, Companion.getActionUrl(customerId), null, FetchBeneResponseDTO.class, listener, false);
        if (APBLibApp.isProduction()) {
            this.setBaseURL(APBLibApp.getBaseUrl());
        } else {
            this.setBaseURL(SIT_BASE_URL);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", Util.sessionId());
        map.put("feSessionId", Util.sessionId());
        map.put("channel", "RAPP");
        // Unlike the add and registration tasks, this one adds a fixed partnerId header alongside
        // the session and channel headers.
        map.put("partnerId", "APB");
        this.addHeaders(map);
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        private Companion() {
        }

        private String getActionUrl(String customerId) {
            return String.format(ACTION, customerId);
        }
    }

    // Base URL used outside production builds
    static {
        SIT_BASE_URL = "https://sit.bank-api.example/ret150/";
    }
}
