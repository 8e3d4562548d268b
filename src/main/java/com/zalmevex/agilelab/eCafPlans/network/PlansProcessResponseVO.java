/*
 * Decodes each encrypted plans response into a BaseResponseBean and marks the ServiceResult as
 * success or failure. processResponse first uses isJSONValid to check that the decrypted text is a
 * JSON object or array, then decrypts again and parses with the response type the ServiceResult
 * holds. parseJsonResponse also copies the signature header and a hash of the decrypted text into
 * the bean, where onLibServiceSuccess later checks them. Any failure, including a parse exception,
 * ends with success false, a formatted message and status 1205.
 */
package com.zalmevex.agilelab.eCafPlans.network;

import android.app.Activity;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ServiceResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppStrings;
import unnamed.CryptoUtils;
import unnamed.Log2;
import unnamed.ResponseCallback;
import unnamed.ValidationHelper;

public class PlansProcessResponseVO implements ResponseCallback {

    private RequestConfig requestConfig;
    private Activity mContext;

    public PlansProcessResponseVO(Activity context, RequestConfig requestConfig){
        this.mContext = context;
        this.requestConfig = requestConfig;
    }

    /**
     * Returns false for blank input without decrypting; otherwise it decrypts and accepts an
     * object or an array, so "[1,2]" fails as an object but passes as an array.
     */
    public boolean isJSONValid(String responseStr) {

        if(!ValidationHelper.isNotBlank(responseStr)) {
            return false;
        }
        String decryptedResponse = CryptoUtils.decrypt(mContext,responseStr);
        try {
            new JSONObject(decryptedResponse);
        } catch (JSONException ex) {
            try {
                new JSONArray(decryptedResponse);
            } catch (JSONException arrayException) {
                return false;
            }
        }
        return true;
    }


    public BaseResponseBean parseJsonResponse(String responseData, ServiceResult serviceResult) {
        BaseResponseBean baseResponseBean = null;
        Log2.debug2("AndroidUtils", "Readable Resp: " + responseData);
        Gson gson = new Gson();
        // The target class is the one given to createRequest and carried by the ServiceResult.
        baseResponseBean = (BaseResponseBean) gson.fromJson(responseData, serviceResult.getResponseType());
        // Hash and signature are set only when the reply carries a signature header; otherwise the
        // bean keeps whatever Gson gave it.
        if (serviceResult.getResponseHeaders() != null && serviceResult.getResponseHeaders().size() > 0 && serviceResult.getResponseHeaders().containsKey("signature")){
            Log2.debug2("AndroidUtils", "ParseJson Response HashCode: " + responseData.hashCode());
            baseResponseBean.setHashcode(String.valueOf(responseData.hashCode()));
            baseResponseBean.setSignature(String.valueOf(serviceResult.getResponseHeaders().get("signature")));
            Log2.debug2("AndroidUtils", "Signature: " + serviceResult.getResponseHeaders().get("signature"));
        }
        return baseResponseBean;
    }

    @Override
    public void processResponse(Object jsonObject, ServiceResult serviceResult) {
        try {
            // The cast assumes a String body; anything else throws and lands in the catch.
            if (!isJSONValid((String) jsonObject)) {
                serviceResult.setData(null);
                throw new Exception();
            }
            String encryptedBody = (String) jsonObject;
            String responseData = CryptoUtils.decrypt(mContext, encryptedBody);
            BaseResponseBean baseResponseBean = parseJsonResponse(responseData, serviceResult);
            // Success is set true and then replaced by the status check, so a valid body with
            // status 500 keeps its parsed data but success becomes false.
            serviceResult.setSuccess(true);
            serviceResult.setData(baseResponseBean);
            if (200 == serviceResult.getStatusCode()) {
                serviceResult.setSuccess(true);
            } else {
                serviceResult.setSuccess(false);
            }
        } catch (Exception e) {
            serviceResult.setSuccess(false);
            // The message is formatted with the original status code before that code is replaced
            // by 1205, so this order must be kept.
            serviceResult.setMessage(String.format(mContext.getString(AppStrings.parsing_invalid_err_msg), String.valueOf(serviceResult.getStatusCode())));
            serviceResult.setStatusCode(1205);
        }
    }
}
