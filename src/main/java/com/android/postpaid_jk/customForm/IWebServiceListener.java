package com.android.postpaid_jk.customForm;

import com.android.postpaid_jk.network.RequestConfig;

/**
 * Success and failure callbacks for a web request, each tagged with the RequestConfig that
 * identifies the request.
 */
public interface IWebServiceListener {
    void onWebServiceSuccess(RequestConfig requestConfig, Object response);
    void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorHeading);
}
