/*
 * Sends a POST with a null body. No count is passed, so the app only reports one more skip, and
 * GetAddressTask later returns the total as skipCount.
 */
package com.zalmevex.apblib.retaileraddress.task;

import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;

/**
 * Counts that the retailer put off confirming the shop address once more.
 */
public class UpdateSkipAddressCountTask extends BaseNetworkTask {

    public UpdateSkipAddressCountTask(BaseVolleyResponseListener<CommonResponseDTO> listener) {
        // The body is null because the path alone says what the request does.
        super(Request.Method.POST, "", null, CommonResponseDTO.class, listener, true);
        setURL(APBLibApp.getBaseUrl() + "retailer/address/skip");
    }
}
