/*
 * POSTs an AddBeneRequestDTO to a customer's beneficiaries path through BaseNetworkTask, and the
 * listener receives the typed result as CommonResponseDTO. The constructor builds the path, then
 * picks the base URL with APBLibApp.isProduction(), then attaches session and channel headers.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class AddBeneTask extends BaseNetworkTask<CommonResponseDTO<?>> {

    private static final String SIT_BASE_URL;

    private static final String ACTION = "remittance-services/post/api/v1/customers/%s/beneficiaries";

    public AddBeneTask(String customerId, AddBeneRequestDTO addBeneRequestDTO,
                       BaseVolleyResponseListener<CommonResponseDTO<?>> listener) {
        // The path comes from the static Companion helper because instance members cannot be used
        // inside a super(...) call. For example, customerId "C1" gives
        // "remittance-services/post/api/v1/customers/C1/beneficiaries", and a null id gives
        // "customers/null/beneficiaries".
        super(Request.Method.POST, Companion.getActionUrl(customerId), addBeneRequestDTO, CommonResponseDTO.class, listener, true);
        if (APBLibApp.isProduction()) {
            this.setBaseURL(APBLibApp.getBaseUrl());
        } else {
            this.setBaseURL(SIT_BASE_URL);
        }

        // contentId and feSessionId are each filled by a separate Util.sessionId() call.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("contentId", Util.sessionId());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel", "RAPP");
        this.addHeaders(headers);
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
