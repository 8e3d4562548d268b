/*
 * Builds a GET request with no body for the retailer's address, naming GetAddressResponseDTO as
 * the reply type and passing on the given listener.
 */
package com.zalmevex.apblib.retaileraddress.task;

import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.retaileraddress.dto.GetAddressResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;

/**
 * Fetches the retailer's shop address kept by the bank.
 */
public class GetAddressTask extends BaseNetworkTask {

    public GetAddressTask(BaseVolleyResponseListener<GetAddressResponseDTO> listener) {
        // The parent gets an empty path, which the next line replaces. The base URL is read once,
        // when the task is built.
        super(Request.Method.GET, "", null, GetAddressResponseDTO.class, listener, true);
        setURL(APBLibApp.getBaseUrl() + "retailer/address");
    }
}
