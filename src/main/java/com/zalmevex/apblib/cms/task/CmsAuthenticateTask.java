package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;
import com.google.gson.JsonObject;

/**
 * Confirms a cash management (CMS) payment with the customer's OTP or biometric authentication.
 * The reply's meta block tells success, a retryable error (code "-1") or failure.
 */
public class CmsAuthenticateTask extends BaseNetworkRxTask<CommonResponseDTO> {
    private final String ACTION = "/cmsauth/authenticate";
    private final String URL = APBLibApp.getBaseIP() + "v3/cms" + ACTION;

    public CmsAuthenticateTask(JsonObject jsonObject) {
        super(Request.Method.POST, "", jsonObject, CommonResponseDTO.class, true);
        setURL(URL);
    }
}
