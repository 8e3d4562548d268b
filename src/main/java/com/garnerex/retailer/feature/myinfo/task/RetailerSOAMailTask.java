/*
 * Configures BaseNetworkTask for the statement mail call: a POST of the request body to
 * emailRetSOA.action, reporting to the given listener.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailResponseDTO;

/*
NetworkProvider Task to mail the retailer's statement of account of one month
 */
public class RetailerSOAMailTask<T> extends BaseNetworkTask<T> {

    private static final String ACTION = "emailRetSOA.action";

    /**
     * T comes from the listener's type, while the class passed for decoding is always
     * RetailerSOAEmailResponseDTO.
     */
    public RetailerSOAMailTask(RetailerSOAEmailRequestDTO requestDto, BaseVolleyResponseListener<T> responseListener) {
        super(Request.Method.POST, ACTION, requestDto, RetailerSOAEmailResponseDTO.class, responseListener);
    }
}
