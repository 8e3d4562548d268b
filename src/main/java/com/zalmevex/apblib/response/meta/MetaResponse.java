/*
 * Turns the outcome of a network call into a status code, an error code and a user-facing message
 * that callers read through getters such as isSuccessful, isRequestTimeOut and getMessageText.
 * There are four ways to build one: from an exception, whose type picks the message (server and
 * auth errors parse the response body); from a raw string, judged only on emptiness; from a JSON
 * body whose "meta" object supplies the fields; and from a Parcel. The JSON constructor also
 * writes a token and several agent and shop values into shared preferences as a side effect. Only
 * the status code, description and error code are written to a Parcel; the other fields come back
 * with their defaults.
 */
package com.zalmevex.apblib.response.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaResponse implements Parcelable {

    /**
     * Constants compared against mStatusCode; failures detected locally (an exception, an empty
     * string or unparsable JSON) use -1, which matches none of them.
     */
    public static final int FAILURE_CODE = 1;
    public static final int PENDING_CODE = 2;
    public static final int SUCCESS_CODE = 0;

    public static final String ERR_UNABLE_TO_PARSE = "Could not parse response";
    public static final String ERR_UNKNOWN_STATUS_CODE = "Unknown Status Code";
    private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later.";
    private static final String LOG_TAG = "META_RESPONSE";
    private static final String NETWORK_ERROR_MESSAGE = "No network connection. Please try again later.";
    public static final String TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later.";
    /**
     * Rebuilds an instance through the Parcel constructor, which reads back the three values that
     * writeToParcel writes.
     */
    public static final Creator<MetaResponse> CREATOR = new Creator<MetaResponse>() {
        @Override
        public MetaResponse createFromParcel(Parcel source) {
            return new MetaResponse(source);
        }

        @Override
        public MetaResponse[] newArray(int size) {
            return new MetaResponse[size];
        }
    };
    protected int mStatusCode = 1;
    protected String mErrorCode = "0";
    protected String mDescription = "";
    protected String mOrderID = "";
    protected String mPhEnabledFlag = "";
    protected JSONObject mResponse = new JSONObject();
    protected JSONObject metaResponse = new JSONObject();
    protected Exception mSysErr = null;
    /**
     * Set to true only by getErrorMessage, for network or no-connection exceptions; every other
     * path leaves it false.
     */
    private boolean isNotOnlineError;

    /**
     * Status -1 makes isSuccessful and isRequestTimeOut both false, even for a TimeoutError, so
     * callers must tell cases apart by the message or by isNotOnlineError. mSysErr is not set
     * here, so toString prints the formatted fields.
     */
    public MetaResponse(Exception sysErr) {
        mStatusCode = -1;
        mErrorCode = "0";
        mDescription = getErrorMessage(sysErr);
    }

    /**
     * Reads the message from a JSON error body, checking keys in this priority order:
     * meta.description, message, description, orderId, phEnabledFlag. For example, {"message":"Bad
     * PIN"} gives "Bad PIN". If "meta" is present but has no description, the default message
     * stays and the other top-level keys are never checked. A body that is not JSON gives
     * ERR_UNABLE_TO_PARSE.
     */
    private String extractErrorMessage(String responseString) {
        String errorMessage = DEFAULT_ERROR_MESSAGE;

        try {
            JSONObject errorObject = new JSONObject(responseString);
            if (errorObject.has(Keys.meta)) {
                // The meta value is read as text and parsed a second time.
                errorObject = new JSONObject(errorObject.getString(Keys.meta));
                if (errorObject.has(Keys.description)) {
                    errorMessage = errorObject.getString(Keys.description);
                }
            } else if (errorObject.has(Keys.message)) {
                errorMessage = errorObject.getString(Keys.message);
            } else if (errorObject.has(Keys.description)) {
                errorMessage = errorObject.getString(Keys.description);
            } else if (errorObject.has(Keys.orderID)) {
                errorMessage = errorObject.getString(Keys.orderID);
            }else if (errorObject.has(Keys.phEnabledFlag)) {
                errorMessage = errorObject.getString(Keys.phEnabledFlag);
            }
        } catch (JSONException e) {
            errorMessage = ERR_UNABLE_TO_PARSE;
        }

        return errorMessage;
    }

    /**
     * The cast holds because the only caller reaches this method through isServerProblem, which
     * accepts only Volley error subclasses. A body with headers is parsed for a message. With no
     * body, the listed HTTP codes give the default message and any other code gives
     * ERR_UNKNOWN_STATUS_CODE: a 500 gives the default message, a 502 gives "Unknown Status Code".
     * A missing response, or a body with no headers, also gives the default message.
     */
    private String handleServerError(Object sysErr) {
        NetworkResponse errorResponse = ((VolleyError) sysErr).networkResponse;
        if (errorResponse != null && errorResponse.data != null && errorResponse.headers != null) {
            return extractErrorMessage(new String(errorResponse.data));
        } else if (errorResponse != null && errorResponse.data == null) {
            switch (errorResponse.statusCode) {
                case 400:
                case 401:
                case 403:
                case 404:
                case 422:
                case 500:
                case 503:
                case 504:
                    return DEFAULT_ERROR_MESSAGE;

                default:
                    return ERR_UNKNOWN_STATUS_CODE;
            }
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    /**
     * Server and auth errors are checked first, so their body text wins. Any exception type not
     * listed, including null, keeps DEFAULT_ERROR_MESSAGE.
     */
    public String getErrorMessage(Exception sysErr) {
        String errorMessage = DEFAULT_ERROR_MESSAGE;
        if (isServerProblem(sysErr)) {
            errorMessage = handleServerError(sysErr);
        } else if (sysErr instanceof NetworkError || sysErr instanceof NotOnlineError || sysErr instanceof NoConnectionError) {
            errorMessage = NETWORK_ERROR_MESSAGE;
            isNotOnlineError = true;
        } else if (sysErr instanceof ParseError) {
            errorMessage = DEFAULT_ERROR_MESSAGE;
        } else if (sysErr instanceof TimeoutError) {
            errorMessage = TIMEOUT_ERROR_MESSAGE;
        }

        return errorMessage;
    }


    @Override
    public String toString() {
        // With no stored exception the output looks like "{code:-1,\nerrCode:0,\nmessage:...}".
        return mSysErr != null ? (mSysErr.getClass().getName() + "\n" + mSysErr.getMessage()) : String.format("{code:%d,\nerrCode:%s,\nmessage:%s}", mStatusCode, mErrorCode, mDescription);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatusCode);
        dest.writeString(mDescription);
        dest.writeString(mErrorCode);
    }

    /**
     * The string's content is never parsed. Any non-empty value counts as success and keeps the
     * default error code "0" and an empty description.
     */
    public MetaResponse(String metaResponse) {

        if (Util.isEmpty(metaResponse)) {
            mStatusCode = -1;
            mErrorCode = "0";
            mDescription = "";
        } else {
            mStatusCode = SUCCESS_CODE;
        }
    }

    /**
     * A body without a "meta" object throws JSONException and ends with status -1 and the default
     * message. Inside meta, a missing status becomes -1 and a missing code becomes "000".
     */
    public MetaResponse(JSONObject metaResponse) {

        try {
            mResponse =metaResponse;
            this.metaResponse = metaResponse.getJSONObject(Keys.meta);
            mStatusCode = this.metaResponse.optInt(Keys.statusCode, -1);
            mErrorCode = this.metaResponse.optString(Keys.errorCode, "000");
            mDescription = this.metaResponse.optString(Keys.description);
            mErrorCode = this.metaResponse.optString(Keys.errorCode, "000");
            mDescription = this.metaResponse.optString(Keys.description);
            mPhEnabledFlag = this.metaResponse.optString(Keys.phEnabledFlag);
            mOrderID = this.metaResponse.optString(Keys.orderID);

            // Each value below is saved to shared preferences only when Util.isValidString accepts
            // it; one that is absent leaves the stored value as it was.
            String mAPToken = this.metaResponse.optString("token");
            if (Util.isValidString(mAPToken)) {
                APBSharedPrefrenceUtil.putToken(mAPToken);
            }

            String agentId = this.metaResponse.optString("agentId");
            if (Util.isValidString(agentId)) {
                APBSharedPrefrenceUtil.putString("agentId", agentId);
            }
            String shopLat = this.metaResponse.optString("shopLat");
            if (Util.isValidString(shopLat)) {
                APBSharedPrefrenceUtil.putString("shopLat", shopLat);
            }
            String shopLong = this.metaResponse.optString("shopLong");
            if (Util.isValidString(shopLong)) {
                APBSharedPrefrenceUtil.putString("shopLong", shopLong);
            }
            String pinCode = this.metaResponse.optString("pinCode");
            if (Util.isValidString(pinCode)) {
                APBSharedPrefrenceUtil.putString("pinCode", pinCode);
            }
            // Unlike the keys above, npciAgentId is read from the top-level body, not from meta.
            String npciAgentId = mResponse.optString("npciAgentId");
            if (Util.isValidString(npciAgentId)) {
                APBSharedPrefrenceUtil.putString("npciAgentId", npciAgentId);
            }
            try {
                if (mStatusCode == SUCCESS_CODE && this.metaResponse.has(Keys.description)) {
                    mDescription = this.metaResponse.optString(Keys.description);
                }
                if (mStatusCode != SUCCESS_CODE && mDescription != null && mDescription.length() == 0 && this.metaResponse.has(Keys.description)) {
                    mDescription = this.metaResponse.optString(Keys.description);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            // The preference writes above may already have run before a later JSONException; this
            // branch only resets the fields.
            e.printStackTrace();
            mStatusCode = -1;
            mErrorCode = "0";
            mDescription = DEFAULT_ERROR_MESSAGE;
        }
    }

    /**
     * Fields that are not parcelled keep their initial values, and isNotOnlineError reads false.
     */
    public MetaResponse(Parcel in) {
        mStatusCode = in.readInt();
        mDescription = in.readString();
        mErrorCode = in.readString();
    }

    private boolean isServerProblem(Object sysErr) {
        return (sysErr instanceof ServerError) || (sysErr instanceof AuthFailureError);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return mStatusCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }


    public String getMessageText() {
        return mDescription;
    }

    public String getOrderId() {
        return mOrderID;
    }

    public String getPhEnabledFlag() {
        return mPhEnabledFlag;
    }

    public Exception getSysErr() {
        return mSysErr;
    }

    public boolean isNotOnlineError() {
        return isNotOnlineError;
    }

    /**
     * True for status 2, or for status 1 with error code "999001". A MetaResponse built from a
     * TimeoutError has status -1, so it never qualifies.
     */
    public boolean isRequestTimeOut() {
        return mStatusCode == PENDING_CODE || (mStatusCode == FAILURE_CODE && mErrorCode.equals("999001"));
    }

    public boolean isSuccessful() {
        return mStatusCode == SUCCESS_CODE;
    }

    /**
     * JSON key names: the error code is read from "code" and the status from "status".
     */
    private interface Keys {
        String orderID = "orderId";
        String phEnabledFlag = "phEnabledFlag";
        String errorCode = "code";
        String description = "description";
        String meta = "meta";
        String message = "message";
        String statusCode = "status";
    }
}
