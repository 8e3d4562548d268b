/*
 * Extends the common response with a second failure path for Volley errors that carry an HTTP
 * body. The body is decoded as JSON, or as Base64 text wrapping JSON under a response key, and
 * parsed into the inherited DTO, so callers read server error details through the same getters as
 * a success. Errors without a usable body are classified into ResponseRestError instead.
 * getErrorMessage prefers the DTO, then the REST classification, then the base classification set
 * by the parent constructor.
 */
package com.zalmevex.apblib.response;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public class APBCommonRestResponse<T> extends APBCommonResponse<T> {


    /**
     * Null when the body parsed into a DTO or when the exception was not a VolleyError. NONE when
     * a body was present but could not be used, so getErrorMessage skips to mResponseError.
     */
    ResponseRestError mRestError;

    public APBCommonRestResponse() {

    }

    @SuppressLint("NewApi")
    private void handleRestError(Exception exception) {
        // Only a VolleyError carries a networkResponse; for other exceptions both mRestError and
        // the DTO stay null.
        if (exception instanceof VolleyError) {
            VolleyError error = (VolleyError) exception;
            NetworkResponse networkResponse = error.networkResponse;
            ResponseRestError restError = ResponseRestError.NONE;
            // A missing response, body or header map leaves nothing to parse, so only the error
            // type is classified. parseVolleyErrorCode never returns NONE, so this also skips the
            // parsing block below.
            if (networkResponse == null || networkResponse.data == null || networkResponse.headers == null) {
                restError = parseVolleyErrorCode(error);
            }
            try {
                // A 502 status is not parsed even when it has a body, and neither is an already
                // classified error; both cases end with mRestError set to restError, which is NONE
                // for the 502 case.
                if (restError == ResponseRestError.NONE && networkResponse != null && networkResponse.data != null
                        && networkResponse.headers != null && networkResponse.statusCode != 502) {
                    // The charset comes from the response headers so the body bytes decode the way
                    // the server sent them.
                    String inputdata = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                    if (!CommonUtils.INSTANCE.isJSONValid(inputdata)) {
                        // Body may be Base64-encoded JSON wrapping the real payload under "response"
                        byte[] valueDecoded = Base64.decode(networkResponse.data, Base64.DEFAULT);
                        String decodedString = new String(valueDecoded, StandardCharsets.UTF_8);
                        try {
                            JSONObject obj = new JSONObject(decodedString);
                            inputdata = obj.getString("response");

                        } catch (JSONException e) {
                            // If the decoded text is not a JSON object with a response string,
                            // inputdata keeps the raw body and goes to Gson unchanged.
                            e.printStackTrace();

                        }
                    }

                    // On success this returns early and leaves mRestError null. Unlike the DTO
                    // constructor, this path does not store a meta token.
                    mCommonResponseDTO = new Gson().fromJson(inputdata, CommonResponseDTO.class);
                    return;
                }
            } catch (JsonSyntaxException | UnsupportedEncodingException ex) {
            }
            // Reached after classification or after a parse failure. After a JsonSyntaxException
            // restError is still NONE, so getErrorMessage falls back to the base classification.
            mRestError = restError;
        }
    }

    @Override
    public String getErrorMessage() {
        String errorMessage = null;
        if (isSuccessful()) {
            return errorMessage;
        }
        if (mCommonResponseDTO != null) {
            errorMessage = mCommonResponseDTO.getErrorMessage();
        } else if (mRestError != null && mRestError != ResponseRestError.NONE) {
            errorMessage = mRestError.getMessage();
        } else if (mResponseError != null) {
            errorMessage = mResponseError.getMessage();
        }
        return errorMessage;
    }

    public boolean isLastMpinAttempt() {
        String lastAttempt = "99145";
        String code = getCode();
        if (lastAttempt.equalsIgnoreCase(code)) {
            return true;
        }
        return false;
    }
    /**
     * Follows the same type order as getErrorType but has no ServerError branch, so a Volley
     * ServerError reaches UNKOWN_ERROR. NONE is only the initial value and is never returned.
     */
    protected ResponseRestError parseVolleyErrorCode(VolleyError exception) {
        ResponseRestError error = ResponseRestError.NONE;
        if (exception instanceof TimeoutError) {
            error = ResponseRestError.TIMEOUT_ERROR;
        }else if (exception instanceof AuthFailureError) {
            error = ResponseRestError.AUTH_FAILURE_ERROR;
        }else if (exception instanceof NoConnectionError) {
            if(exception.getCause() instanceof SSLHandshakeException) {
                error = ResponseRestError.HANDSHAKE_ERROR;
            } else {
                error = ResponseRestError.NO_CONNECTION_ERROR;
            }
        }else if (exception instanceof NetworkError) {
            error = ResponseRestError.NETWORK_ERROR;
        }else if (exception instanceof ParseError) {
            error = ResponseRestError.PARSE_ERROR;
        }else {
            error = ResponseRestError.UNKOWN_ERROR;
        }
        return error;
    }

    /**
     * Response constructor to handle no response case.
     */
    public APBCommonRestResponse(Exception exception) {
        // The parent classifies the exception first, so mResponseError is ready as the last
        // fallback in getErrorMessage.
        super(exception);
        // handleRestError can throw, for example an IllegalArgumentException from Base64.decode on
        // malformed input. It is logged, and the object keeps whatever state was set before the
        // throw.
        try {
            handleRestError(exception);
        } catch (Exception ex) {
            LogUtils.debugLog("tag", "IllegalArgumentException " + ex.toString());
        }
    }

    /**
     * Response constructor to handle response from server.
     */
    public APBCommonRestResponse(CommonResponseDTO responseDTO) {
        // The no-argument parent constructor is used, so the token is stored once here rather than
        // twice.
        super();
        mCommonResponseDTO = responseDTO;
        if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
            String token = mCommonResponseDTO.getMeta().getToken();
            if (Util.isValidString(token)) {
                APBSharedPrefrenceUtil.putToken(token);
            }
        }

    }

}
