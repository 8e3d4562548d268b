/*
 * Builds a GET request that looks up a customer by number, and relies on BaseNetworkTask to run it
 * and hand a CommonResponseDTO to the given listener. The constructor sends no body, picks the
 * base URL from the production flag and adds session and channel headers.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class ValidateCustomerTask extends BaseNetworkTask<CommonResponseDTO<?>> {

    public static final Companion Companion = new Companion();

    private static final String SIT_BASE_URL = "https://sit.bank.example/ret150/";

    private static final String ACTION = "remittance-services/api/v1/customers/%s";

    public ValidateCustomerTask(String number, BaseVolleyResponseListener<CommonResponseDTO<?>> listener) {
        // The path comes from a static helper because instance methods can't run before super();
        // for example, number 12345 gives remittance-services/api/v1/customers/12345.
        super(Request.Method.GET, Companion.getActionUrl(number), null, CommonResponseDTO.class, listener, false);
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
        HashMap<String, String> header = new HashMap<>();
        // Util.sessionId() is called separately for each of the two header values.
        header.put("contentId", Util.sessionId());
        header.put("feSessionId", Util.sessionId());
        header.put("channel", "RAPP");
        addHeaders(header);
    }

    public static final class Companion {
        private Companion() {
        }

        private final String getActionUrl(String number) {
            return String.format(ValidateCustomerTask.ACTION, number);
        }
    }
}
