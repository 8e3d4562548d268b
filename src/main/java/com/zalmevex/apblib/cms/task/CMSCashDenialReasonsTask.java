package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.dto.CashDenialDTO.CmsCashDenialDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Fetches the reasons a retailer can give for denying a cash pickup, and the reason codes for
 * which the denial is confirmed by OTP.
 */
public class CMSCashDenialReasonsTask extends BaseNetworkRxTask<CmsCashDenialDTO> {
    private final String ACTION = "/cashpickup/denial/reasons";

    public CMSCashDenialReasonsTask() {
        super(Request.Method.GET, "", null, CmsCashDenialDTO.class, true);
        setURL(APBLibApp.getCmsUrl() + "v3/cms" + ACTION);
    }
}
