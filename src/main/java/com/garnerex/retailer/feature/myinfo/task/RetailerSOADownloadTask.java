/*
 * Hands BaseNetworkTask everything one call needs: POST, the downloadRetSOA.action action, the
 * request body and RetailerSOADownloadResponseDTO as the class to decode into; the listener gets
 * the outcome.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadResponseDTO;

/*
NetworkProvider Task to download the retailer's statement of account of one month
 */
public class RetailerSOADownloadTask extends BaseNetworkTask<RetailerSOADownloadResponseDTO> {

    /**
     * Changing this text changes which server action the task calls.
     */
    private static final String ACTION = "downloadRetSOA.action";

    public RetailerSOADownloadTask(RetailerSOADownloadRequestDTO requestDto, BaseVolleyResponseListener responseListener) {
        super(Request.Method.POST, ACTION, requestDto, RetailerSOADownloadResponseDTO.class, responseListener);
    }
}
