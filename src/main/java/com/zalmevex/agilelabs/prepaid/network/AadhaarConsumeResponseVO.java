/*
 * Turns a raw HTTP body into a typed ResponseData bean and stores it on the ServiceRequest. The
 * body is first decrypted with the native ECAF key and then the SIM_SWAP key when those are
 * enabled for the URL. The two Aadhaar KYC URLs go through a parser that decodes base64 strings
 * into byte[] fields; every other URL uses the shared Gson from Utils. Each bean is tagged with a
 * hashcode and a signature, which BasePrepaidNetworkTask later compares. The request's cancelled
 * flag records the outcome.
 */
package com.zalmevex.agilelabs.prepaid.network;

import android.util.Base64;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.library.applicationcontroller.network.ServiceRequest;
import com.library.applicationcontroller.network.bean.ResponseData;
import com.library.applicationcontroller.network.exceptionHandler.ErrorCodeConstant;

import java.lang.reflect.Type;

import unnamed.ResponseParser;

public class AadhaarConsumeResponseVO implements ResponseParser {


    /**
     * Base64.decode throws on malformed text, and getAsString throws on non-string JSON; either
     * exception reaches the catch in processResponse.
     */
    private class ByteArrayToBase64TypeAdapter implements JsonDeserializer<byte[]> {
        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws com.google.gson.JsonParseException {
            return Base64.decode(json.getAsString(), Base64.NO_WRAP);
        }
    }


    /**
     * A new Gson is built on each call, with the adapter registered for the type hierarchy so
     * every byte[] field in the response type is base64-decoded. Gson returns null for null or
     * empty input, so the setHashcode call then throws and processResponse records a parse error.
     */
    private ResponseData parseKycResponse(String response, ServiceRequest requestData) {
        Gson gsonBuilder = new GsonBuilder()
                .registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter())
                .create();

        // The configured response type must extend ResponseData, or this cast throws.
        ResponseData responseObject = (ResponseData) gsonBuilder.fromJson(response, requestData.getResponseType());
        if (requestData.isAsync())
            responseObject.setHashcode(String.valueOf(response.hashCode()));
        else
            responseObject.setHashcode(requestData.getRequestTag());

        responseObject.setSignature(requestData.getToken());

        return responseObject;

    }

    /**
     * Works on response.toString(), so it accepts a decrypted String or the raw object unchanged.
     * The hashcode rule matches parseKycResponse: async requests hash the body text, other
     * requests use the request tag.
     */
    public ResponseData parseJsonResponse(Object response, ServiceRequest requestData) {
        Utils.log("Response-> " + response.toString());

        ResponseData responseObject = (ResponseData) Utils.getGson().fromJson(response.toString(), requestData.getResponseType());
        if (requestData.isAsync())
        {
            responseObject.setHashcode(String.valueOf(response.toString().hashCode()));
        }
        else
            responseObject.setHashcode(requestData.getRequestTag());

        responseObject.setSignature(requestData.getToken());
        return responseObject;
    }

    @Override
    public void processResponse(Object httpResponse, ServiceRequest requestData) {

        try {
            Utils.log("RAW Response-> " + httpResponse);
            // The URL is compared with equalsIgnoreCase, and only these two KYC endpoints need
            // byte[] decoding.
            if (requestData.getUrl().equalsIgnoreCase(EcafConstants.AADHAR_AGENT_KYC_REQUEST) || requestData.getUrl().equalsIgnoreCase(EcafConstants.AADHAR_CUSTOMER_KYC_REQUEST)) {
                String response = null;
                // The two decryptions run in turn, ECAF first and then SIM_SWAP on its output, so
                // the body must be a String when either is enabled or the cast throws.
                if (SecurityUtils.isNavtiveEncyrptionEnabled(requestData.getUrl())) {
                    response = NativeEncryptionUtils.decryptFromNative(PrepaidModule.get().getContext(), (String) httpResponse, NativeEncryptionUtils.APP_NAME.ECAF);
                } else {
                    response = (String) httpResponse;
                }
                if (SecurityUtils.isNavtiveSimSwapEncyrptionEnabled(requestData.getUrl())) {
                    response = NativeEncryptionUtils.decryptFromNative(PrepaidModule.get().getContext(), (String) response, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }
                requestData.setResponseBean(parseKycResponse(response, requestData));
            } else {
                Object response = null;
                if (SecurityUtils.isNavtiveEncyrptionEnabled(requestData.getUrl())) {
                    response = NativeEncryptionUtils.decryptFromNative(PrepaidModule.get().getContext(), (String) httpResponse, NativeEncryptionUtils.APP_NAME.ECAF);
                } else {
                    response = httpResponse;
                }

                if (SecurityUtils.isNavtiveSimSwapEncyrptionEnabled(requestData.getUrl())) {
                    response = NativeEncryptionUtils.decryptFromNative(PrepaidModule.get().getContext(), (String) response, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
                }
                requestData.setResponseBean(parseJsonResponse(response, requestData));
            }
            // Success is marked with setCancelled(true). On any exception the flag is false, and
            // the JSON parser error code and message are stored in the timeout and cache-key
            // fields.
            requestData.setCancelled(true);
        } catch (Exception e) {
            requestData.setCancelled(false);
            requestData.setTimeout(ErrorCodeConstant.JSON_PARSER_ERROR.getCode());
            requestData.setCacheKey(ErrorCodeConstant.JSON_PARSER_ERROR.getMessage());
        }
    }
}
