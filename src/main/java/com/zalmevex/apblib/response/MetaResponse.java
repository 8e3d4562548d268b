/*
 * Reduces a server reply or a failure to three values: a numeric status, an error code string and
 * a description, which callers test through isSuccessful, isNetworkTimeout and isRequestTimeOut.
 * Each constructor fills them from a different source: an Exception, a plain message, a
 * GenericResponseDTO, a Parcel, or a JSON object. The JSON object's "meta" block also writes
 * token, agent and shop values into APBSharedPrefrenceUtil. Only the three values travel through
 * Parcelable; the raw JSON objects and mSysErr do not.
 */
package com.zalmevex.apblib.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaResponse implements Parcelable {



    private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again later.";

    private static final String NETWORK_ERROR_MESSAGE = "No network connection. Please try again later.";

    private static final String TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later.";

    private static final String LOG_TAG = "META_RESPONSE";


    /**
     * Required by Parcelable; createFromParcel rebuilds a plain MetaResponse, so a subclass
     * instance comes back as the base type.
     */
    public static final Creator<MetaResponse> CREATOR = new Creator<MetaResponse>() {
        @Override
        public MetaResponse createFromParcel(Parcel in) {
            return new MetaResponse(in);
        }

        @Override
        public MetaResponse[] newArray(int size) {
            return new MetaResponse[size];
        }
    };

    /**
     * Checks run in order and the first matching type wins, reducing every failure to one of three
     * texts. For example, a TimeoutError yields TIMEOUT_ERROR_MESSAGE, which isNetworkTimeout
     * later recognises.
     */
    private String getErrorMessage(Exception exception) {
        String message;

        if (exception instanceof NetworkError) {
            message = NETWORK_ERROR_MESSAGE;

        } else if (exception instanceof ServerError) {
            message = DEFAULT_ERROR_MESSAGE;

        } else if (exception instanceof AuthFailureError) {
            message = DEFAULT_ERROR_MESSAGE;

        } else if (exception instanceof ParseError) {
            message = DEFAULT_ERROR_MESSAGE;

        } else if (exception instanceof NoConnectionError || exception instanceof NotOnlineError) {
            message = NETWORK_ERROR_MESSAGE;

        } else if (exception instanceof TimeoutError) {
            message = TIMEOUT_ERROR_MESSAGE;
        } else {
            message = DEFAULT_ERROR_MESSAGE;
        }

        return message;
    }

    /**
     * JSON key names: the status sits under "status" and the error code under "code", both inside
     * the "meta" object.
     */
    private interface Keys {
        String meta = "meta";
        String statusCode = "status";
        String errorCode = "code";
        String description = "description";
    }

    /**
     * The defaults 1, "0" and "" give a result that is not successful and carries no detail; the
     * no-arg and CommonResponseDTO constructors keep them.
     */
    protected int mStatusCode = 1;
    protected String mErrorCode = "0";
    protected String mDescription = "";

    protected JSONObject mResponse = new JSONObject();
    protected JSONObject metaResponse = new JSONObject();
    protected Exception mSysErr = null;

    @Override
    public String toString() {

        if (mSysErr != null) {
            return mSysErr.getClass().getName() + "\n" + mSysErr.getMessage();
        }

        return String.format("{code:%d,\nerrCode:%s,\nmessage:%s}",
                mStatusCode, mErrorCode, mDescription);
    }

    /**
     * Writes status, then description, then error code; the Parcel constructor must read them back
     * in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatusCode);
        dest.writeString(mDescription);
        dest.writeString(this.mErrorCode);
    }

    /**
     * The status is parsed only when Util.isValidString accepts the code; text that passes but is
     * not an integer makes Integer.parseInt throw NumberFormatException. The error code and text
     * are copied as given, even when null.
     */
    public MetaResponse(GenericResponseDTO genericResponseDTO) {

        if (Util.isValidString(genericResponseDTO.getCode())) {
            mStatusCode = Integer.parseInt(genericResponseDTO.getCode());
        }
        mErrorCode = genericResponseDTO.getErrorCode();
        mDescription = genericResponseDTO.getMessageText();
    }

    public MetaResponse(CommonResponseDTO commonResponseDTO) {
    }

    public MetaResponse(Exception error) {
        mStatusCode = -1;
        mErrorCode = "0";
        mDescription = getErrorMessage(error);
    }

    /**
     * An empty message, as judged by Util.isEmpty, gives status -1 and blank fields. Any other
     * message only sets status 0, so isSuccessful is true while the error code and description
     * keep their defaults.
     */
    public MetaResponse(String message) {
        if (Util.isEmpty(message)) {
            mStatusCode = -1;
            mErrorCode = "0";
            mDescription = "";
        } else {
            mStatusCode = 0;
        }

    }

    /**
     * A missing or non-object "meta" throws JSONException before any preference is written, which
     * gives status -1, code "0" and the default text. A null json throws NullPointerException,
     * which is not caught. Inside meta, a missing status becomes -1 and a missing code becomes
     * "000".
     */
    public MetaResponse(JSONObject json) {
        try {
            mResponse = json;
            metaResponse = json.getJSONObject(Keys.meta);
            mStatusCode = metaResponse.optInt(Keys.statusCode, -1);
            mErrorCode = metaResponse.optString(Keys.errorCode, "000");
            mDescription = metaResponse.optString(Keys.description);

            // Each value that Util.isValidString accepts is persisted as a side effect, whatever
            // the status, so failure replies can also update stored values.
            String token = metaResponse.optString("token");

            if (Util.isValidString(token)) {
                APBSharedPrefrenceUtil.putToken(token);
            }

            String agentId = metaResponse.optString("agentId");
            if (Util.isValidString(agentId)) {
                APBSharedPrefrenceUtil.putString("agentId",agentId);

            }

            String shopLat = metaResponse.optString("shopLat");
            if (Util.isValidString(shopLat)) {
                APBSharedPrefrenceUtil.putString("shopLat",shopLat);

            }

            String shopLong = metaResponse.optString("shopLong");
            if (Util.isValidString(shopLong)) {
                APBSharedPrefrenceUtil.putString("shopLong",shopLong);

            }

            String shopPin = metaResponse.optString("pinCode");
            if (Util.isValidString(shopPin)) {
                APBSharedPrefrenceUtil.putString("pinCode",shopPin);

            }

            // Unlike the values above, npciAgentId is read from the top-level object, not from
            // meta.
            String npciAgentId = mResponse.optString("npciAgentId");
            if (Util.isValidString(npciAgentId)) {
                APBSharedPrefrenceUtil.putString("npciAgentId",npciAgentId);

            }


        } catch (JSONException e) {
            e.printStackTrace();
            mStatusCode = -1;
            mErrorCode = "0";
            mDescription = DEFAULT_ERROR_MESSAGE;
        }
        try {

            // When meta parsing failed, metaResponse is still the empty default, so has() is false
            // and the default text is kept.
            if (mStatusCode == 0 && metaResponse.has("description")) {
                mDescription = metaResponse.optString("description");
            }
            if (mStatusCode != 0 && mDescription != null && mDescription.length() == 0 && metaResponse.has("description"))
                mDescription = metaResponse.optString("description");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MetaResponse(Parcel in) {
        mStatusCode = in.readInt();
        mDescription = in.readString();
        mErrorCode = in.readString();
    }

    public MetaResponse() {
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


    public Exception getSysErr() {
        return mSysErr;
    }

    public boolean isSuccessful() {
        return mStatusCode == 0;
    }

    /**
     * Both conditions are needed because a server reply with status -1 keeps its own description.
     * For example, status -1 with the timeout text (compared ignoring case) returns true, while
     * status -1 with the network text returns false.
     */
    public boolean isNetworkTimeout() {
        return TIMEOUT_ERROR_MESSAGE.equalsIgnoreCase(mDescription) && mStatusCode == -1;
    }

    /**
     * For example, status 2 gives true whatever the code; status 1 with code "999001" gives true;
     * status 1 with "000" gives false.
     */
    public boolean isRequestTimeOut() {

        return (mStatusCode == 2) || (mStatusCode == 1 && "999001".equals(mErrorCode));

    }


}
