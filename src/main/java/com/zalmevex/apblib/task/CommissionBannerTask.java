/*
 * Posts a commission banner payload through the shared base network task and hands the base task's
 * result, typed as CommonResponseDTO, to the caller's listener. The constructor chooses a
 * production or UAT base URL, then adds session and channel headers to the request.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommissionBannerRequestDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.Util;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class CommissionBannerTask extends BaseNetworkTask<CommonResponseDTO<?>> {

    public static final Companion Companion = new Companion();

    private static final String SIT_BASE_URL = "https://uat.retail.example/";
    /**
     * Read from the app once, when the class loads, and reused by every instance after that.
     */
    private static String ACTION = APBLibApp.getActionSaveBannerUrl();

    public final static class Companion{
        private Companion(){

        }
    }


    public CommissionBannerTask(CommissionBannerRequestDTO data, BaseVolleyResponseListener<CommonResponseDTO<?>> responseListener) {
        // The raw CommonResponseDTO.class is given as the response type, so the generic parameter
        // is not carried at runtime.
        super(Request.Method.POST, ACTION, data, CommonResponseDTO.class,responseListener,false);

        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(SIT_BASE_URL);
        }
        // Both session headers take their value from Util.sessionId(), and the channel header is
        // fixed for every request this task sends.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("contentId", Util.sessionId());
        headers.put("feSessionId", Util.sessionId());
        headers.put("channel","RAPP");
        addHeaders(headers);
    }
}
