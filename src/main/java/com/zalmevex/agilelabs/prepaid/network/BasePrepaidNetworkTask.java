/*
 * Base for prepaid network calls. createRequest sends a POST (requestType 1) with a JSON body,
 * optionally natively encrypted, or otherwise a GET. Responses are parsed by a new
 * AadhaarConsumeResponseVO and return through this class's WebServiceListener callbacks. Those
 * callbacks check the response signature and pass the outcome to the OnwebServiceListener.
 * createRequest must run first, because it sets the listener and mUrl that the callbacks read.
 * Subclasses supply headers and the number used to check signatures.
 */
package com.zalmevex.agilelabs.prepaid.network;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ApiClient;
import com.library.applicationcontroller.network.bean.ResponseData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ExceptionMessages;
import unnamed.WebServiceListener;

public abstract class BasePrepaidNetworkTask<T> implements WebServiceListener {
    public String mUrl;

    protected abstract Integer getTimeOutSecond();

    private OnwebServiceListener mOnwebserviceListner;

    protected abstract HashMap<String, String> getHeaderParam();

    /**
     * Holds the body of the latest POST and is replaced on each call.
     */
    private JSONObject jsonObject = null;


    /**
     * Any exception while building the request, such as a null body from getMapParams, is reported
     * to the listener as a "Parsing Exception" message and not thrown.
     */
    public void createRequest(int requestType, final String url,
                              T objectData, OnwebServiceListener iWebservice, Class responseBean) {

        Utils.log("url-> " + url);
        this.mOnwebserviceListner = iWebservice;
        this.mUrl = url;

        iWebservice.setUrl(url);


        try {
            if (requestType == 1) {

                ApiClient apiClient = new ApiClient();

                // Only the faulty-SIM check overrides the ApiClient timeouts, to 20 for connect
                // and 30 for read.
                if (url.equals(EcafConstants.COMMONS_CHECK_FAULTY_SIM)) {
                    apiClient.setConnectTimeout(20);
                    apiClient.setReadTimeout(30);
                }

                apiClient.setDebugEnabled(SecurityUtils.isNavtiveEncyrptionEnabled(url)|| SecurityUtils.isNavtiveSimSwapEncyrptionEnabled(this.mUrl));
                if (objectData instanceof JSONObject) {
                    jsonObject = (JSONObject) objectData;
                } else {
                    jsonObject = getMapParams(objectData);
                }

                String request = jsonObject.toString();
                Utils.log("request->" + request);

                // Both encryptions start from the plain JSON, so when both flags are on, the
                // SIM_SWAP result replaces the ECAF result instead of wrapping it.
                if (SecurityUtils.isNavtiveEncyrptionEnabled(this.mUrl)) {
                    request = NativeEncryptionUtils.encryptFromNative(PrepaidModule.get().getContext(), jsonObject.toString(), NativeEncryptionUtils.APP_NAME.ECAF);
                }
                if (SecurityUtils.isNavtiveSimSwapEncyrptionEnabled(this.mUrl)) {
                    request = NativeEncryptionUtils.encryptFromNative(PrepaidModule.get().getContext(), jsonObject.toString(),NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }
                apiClient.postAsync(this, url, request, getHeaderParam(), responseBean, new AadhaarConsumeResponseVO());
            } else {
                ApiClient apiClient = new ApiClient();
                apiClient.setDebugEnabled(SecurityUtils.isNavtiveEncyrptionEnabled(url)|| SecurityUtils.isNavtiveSimSwapEncyrptionEnabled(this.mUrl));
                apiClient.getAsync(this, url, getHeaderParam(), responseBean, new AadhaarConsumeResponseVO());
            }
        } catch (Exception e) {
            iWebservice.onWebserviceFailed(ExceptionMessages.getMessage("Parsing Exception"));
        }

    }

    @Override
    public void onWebserviceSucess(ResponseData responseData) {
        try {
            // When CAF encryption and response security apply to mUrl, the signature (the request
            // token) is decrypted with getNumber() and must equal the bean's hashcode as a string.
            // For example, a hashcode of 12345 needs the signature to decrypt to "12345", or the
            // caller gets "50001".
            if (PrepaidModule.get().isCafEncryption() && mUrl != null && SecurityUtils.isSecurityResponseEnabled(mUrl)
                    && !String.valueOf(responseData.getHashcode()).equalsIgnoreCase(NumberAmountCrypt.decrypt(responseData.getSignature(), getNumber()))) {
                mOnwebserviceListner.onWebserviceFailed("50001");
            } else {
                mOnwebserviceListner.onWebserviceSuccess(responseData);
            }
        } catch (Exception e) {
            // A failure in decryption or in the listener is reported as a parsing failure.
            mOnwebserviceListner.onWebserviceFailed(ExceptionMessages.getMessage("Parsing Exception"));
        }

    }

    @Override
    public void onWebserviceFailed(int errcode, String msg, Object response) {
        // Only the message is forwarded; the error code and raw response are dropped.
        mOnwebserviceListner.onWebserviceFailed(msg);
    }

    /**
     * Serialises the object with Gson and re-parses the result as a JSONObject. A JSONException is
     * swallowed and null is returned.
     */
    private JSONObject getMapParams(T object) {
        JSONObject jsonObject = null;
        Gson gson = Utils.getGson();
        try {
            jsonObject = new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
        }
        return jsonObject;
    }


    /**
     * This method is package-private, so subclasses must live in this package; its value is the
     * key for decrypting response signatures.
     */
    abstract String getNumber();
}
