/*
 * Callback receiving each plans request's outcome, tagged with its RequestConfig.
 */
package com.zalmevex.agilelab.eCafPlans.network;

public interface IWebServiceListener {
    void onWebServiceSuccess(RequestConfig requestConfig, Object serviceResponse);
    void onWebServiceFailed(RequestConfig requestConfig, Object serviceResponse, String errorCode, String errorMessage);

}
