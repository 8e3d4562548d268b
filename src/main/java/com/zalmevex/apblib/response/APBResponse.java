/*
 * Base result for plain JSON responses: it holds a numeric code, an error code, a message and the
 * raw JSONObject, and it is built from an exception, a raw string or a parsed JSON object. The
 * JSON constructor reads code, errorCode and messageText and copies several non-empty fields into
 * shared preferences: token, agent ids, shop coordinates and pin codes. It then decides whether
 * the errorMessage field goes to mMessage or to mErrMsg, depending on success. The typed response
 * subclasses call one of these constructors and then parse the same JSON into their own DTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base response for Volt Server.
 *
 */

public class APBResponse {
    /**
     * These are the values of mCode. Constructors also use -1, which is none of them, for a
     * missing or unreadable response, so such a response is neither successful nor a timeout.
     */
    public static final int SUCCESS_CODE = 0;
    public static final int FAILURE_CODE = 1;
    public static final int PENDING_CODE = 2;
    protected String mMessage = "";
    /**
     * Each constructor assigns mCode, so this initial value is not seen after construction.
     */
    protected int mCode = FAILURE_CODE;
    protected String mErrCode = "0";
    protected String mErrMsg = "";
    protected JSONObject mResponse;
    protected Exception mSysErr;

    private static final String LOG_TAG = "APB_RESPONSE";
    private static final String NETWORK_ERROR_MESSAGE = "No network connection. Please try again later.";
    private static final String TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later.";
    private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later.";

    public int getCode() {
        return mCode;
    }

    public String getErrorCode() {
        return mErrCode;
    }

    /**
     * Besides returning user text, a NetworkError sets mErrCode to ConnectionTimeout as a side
     * effect. Volley's NoConnectionError is a NetworkError and takes the first branch;
     * TimeoutError is not, so it reaches its own branch.
     */
    public String getErrorMessage(Exception exception) {
        String errorMessage = NETWORK_ERROR_MESSAGE;
        if (exception instanceof NetworkError) {
            mErrCode = "ConnectionTimeout";
            errorMessage = NETWORK_ERROR_MESSAGE;
        } else if ((exception instanceof NotOnlineError)) {
            errorMessage = NETWORK_ERROR_MESSAGE;
        } else if (exception instanceof ServerError) {
            errorMessage = DEFAULT_ERROR_MESSAGE;
        } else if (exception instanceof AuthFailureError) {
            errorMessage = DEFAULT_ERROR_MESSAGE;
        } else if (exception instanceof ParseError) {
            errorMessage = DEFAULT_ERROR_MESSAGE;
        } else if (exception instanceof TimeoutError) {
            errorMessage = TIMEOUT_ERROR_MESSAGE;
        } else {
            errorMessage = DEFAULT_ERROR_MESSAGE;
        }
        return errorMessage;
    }

    public String getMessageText() {
        return mMessage;
    }

    public Exception getSysErr() {
        return mSysErr;
    }
    
    public String getmErrMsg() {
        return mErrMsg;
    }

    public boolean isMPINError() {
        String mpinError = "99105";
        String errCode = getErrorCode();
        if (mpinError.equalsIgnoreCase(errCode)) {
            return true;
        }
        return false;
    }
    
    public boolean isSuccessful() {
        return mCode == SUCCESS_CODE;
    }

    public boolean isVoltRequestTimeOut() {
        // Pending always counts; a failure counts only with errCode 999001. For example, code 1
        // with errCode 999001 gives true, while code -1 gives false.
        return mCode == PENDING_CODE || (mCode == FAILURE_CODE && mErrCode.equals("999001"));
    }

    @Override
    public String toString() {
        // A stored exception replaces the formatted fields with its class name and message,
        // separated by a newline.
        if (mSysErr != null) {
            return mSysErr.getClass().getName() + "\n" + mSysErr.getMessage();
        }
        return String.format("{code:%d,\nerrCode:%s,\nmessage:%s}", mCode, mErrCode, mMessage);
    }

    /**
     * Response constructor to handle no response case.
     */
    public APBResponse(Exception exception) {
        mResponse = new JSONObject();
        mSysErr = exception;
        // -1 rather than FAILURE_CODE, so isVoltRequestTimeOut stays false for transport errors.
        mCode = -1;
        // mErrCode is reset before getErrorMessage runs, so for a NetworkError it ends as
        // ConnectionTimeout rather than 0.
        mErrCode = "0";
        mMessage = getErrorMessage(exception);
    }

    /**
     * Response constructor to handle no response case.
     */
    public APBResponse(String responseStr) {
        mResponse = new JSONObject();
        mSysErr = null;
        // Only emptiness is checked. Any non-empty body counts as success (code 0) with errCode 0
        // and an empty message, and the text itself is not kept.
        if (Util.isEmpty(responseStr)) {
            mCode = -1;
            mErrCode = "0";
            mMessage = "";
        } else {
            mCode = 0;
        }
    }

    /**
     * Response constructor to handle response from server.
     */
    public APBResponse(JSONObject json) {
        mResponse = new JSONObject();
        mSysErr = null;
        try {
            mResponse = json;
            // code is mandatory: getInt throws when it is missing or not numeric, which lands in
            // the catch and skips every step below. errorCode defaults to 0, and messageText
            // defaults to an empty string.
            mCode = mResponse.getInt("code");
            mErrCode = mResponse.optString("errorCode", "0");
            mMessage = mResponse.optString("messageText");
        } catch (JSONException e) {
            mCode = -1;
            mErrCode = "0";
            mMessage = DEFAULT_ERROR_MESSAGE;
            return;
        }

        try {
            // Each field is stored only when Util.isValidString accepts it, so absent keys, for
            // which optString gives an empty string, leave earlier stored values alone. Any
            // exception here is swallowed so the response is still formed.
            String vt = mResponse.optString("token");
            if (Util.isValidString(vt)) {
                APBSharedPrefrenceUtil.putToken(vt);
            }

            String agentId = mResponse.optString("agentId");
            if (Util.isValidString(agentId)) {
                APBSharedPrefrenceUtil.putString("agentId", agentId);
            }

            String shopLat = mResponse.optString("shopLat");
            if (Util.isValidString(shopLat)) {
                APBSharedPrefrenceUtil.putString("shopLat", shopLat);
            }

            String shopLong = mResponse.optString("shopLong");
            if (Util.isValidString(shopLong)) {
                APBSharedPrefrenceUtil.putString("shopLong", shopLong);
            }

            String pinCode = mResponse.optString("pinCode");
            if (Util.isValidString(pinCode)) {
                APBSharedPrefrenceUtil.putString("pinCode", pinCode);
            }

            String shopPinCode = mResponse.optString("shopPinCode");
            if (Util.isValidString(shopPinCode)) {
                APBSharedPrefrenceUtil.putString("shopPinCode", shopPinCode);
            }

            String npciAgentId = mResponse.optString("npciAgentId");
            if (Util.isValidString(npciAgentId)) {
                APBSharedPrefrenceUtil.putString("npciAgentId", npciAgentId);
            }

        } catch (Exception e) {
        }

        try {

            // On failure, an empty messageText is replaced by errorMessage when that key exists,
            // so getMessageText still shows server text.
            if(mCode != SUCCESS_CODE)
            {
                if(mMessage != null && mMessage.length() == 0) {
                    if(mResponse.has("errorMessage")){
                        mMessage = mResponse.optString("errorMessage");
                    }
                }
            }
        } catch (Exception e) {}

        try {
            // On success, errorMessage goes to mErrMsg instead, and mMessage keeps the messageText
            // value.
            if(mCode == SUCCESS_CODE) {
                if(mResponse.has("errorMessage")){
                    mErrMsg = mResponse.optString("errorMessage");
                }
            }
        } catch (Exception e) {}
    }
}
