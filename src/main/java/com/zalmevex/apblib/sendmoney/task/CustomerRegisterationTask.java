/*
 * Registers a customer by POSTing a CustomerRegisterRequestDTO through BaseNetworkTask, and the
 * listener receives the reply typed as CommonResponseDTO. The constructor fixes the action path,
 * chooses the production or SIT base URL with APBLibApp.isProduction(), and adds session and
 * channel headers.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class CustomerRegisterationTask  extends BaseNetworkTask<CommonResponseDTO<?>> {

    private static final String SIT_BASE_URL;

    private static final String ACTION = "remittance-services/post/api/v1/customers";

    public CustomerRegisterationTask(CustomerRegisterRequestDTO customerRegisterRequestDTO,
                                     BaseVolleyResponseListener<CommonResponseDTO<?>> listener) {
        // The action is a fixed path with no customer id, unlike the beneficiary tasks, so no
        // format helper is needed here.
        super(Request.Method.POST, ACTION, customerRegisterRequestDTO, CommonResponseDTO.class, listener, true);
        if (APBLibApp.isProduction()) {
            this.setBaseURL(APBLibApp.getBaseUrl());
        } else {
            this.setBaseURL(SIT_BASE_URL);
        }

        // These are the same three headers AddBeneTask sends; the two session headers come from
        // separate Util.sessionId() calls.
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", Util.sessionId());
        map.put("feSessionId", Util.sessionId());
        map.put("channel", "RAPP");
        this.addHeaders(map);
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        private Companion(){}
    }

    // Base URL used outside production builds
    static {
        SIT_BASE_URL = "https://sit.bank-api.example/ret150/";
    }
}
