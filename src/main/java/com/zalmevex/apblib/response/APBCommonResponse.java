/*
 * Wraps the outcome of one Volley request as either a server CommonResponseDTO or a ResponseError
 * classified from the exception that ended the request. Callers build it through one of the two
 * constructors and then read it through getters that check for a missing DTO and return a default
 * (empty string, null, -1, 0 or false) instead. Building from a DTO also saves a non-empty meta
 * token through APBSharedPrefrenceUtil. The is...Error checks compare the meta code from getCode
 * against fixed code strings.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.ErrorDetailsDTO;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class APBCommonResponse<T> {

    /**
     * Set by the DTO constructor or by a subclass; it stays null on the exception path, which is
     * the case the getters' null checks cover.
     */
    CommonResponseDTO<T> mCommonResponseDTO;
    /**
     * Classified failure, set only by the exception constructor; null when the object was built
     * from a DTO or with the no-argument constructor.
     */
    ResponseError mResponseError;

    /**
     * Leaves both fields null, so the getters return their fallbacks until a subclass fills
     * mCommonResponseDTO.
     */
    public APBCommonResponse() {

    }

    public int getAuthStatus() {
        // 0 comes back when there is no DTO, and callers cannot tell this apart from a DTO whose
        // auth status is 0.
        int authStatus = 0;
        if (mCommonResponseDTO != null) {
            authStatus = mCommonResponseDTO.getAuthstatus();
        }
        return authStatus;
    }

    public String getCode() {
        // Empty when no DTO is held. The code checks below then return false, and they also return
        // false if the DTO yields null, because equalsIgnoreCase returns false for null.
        String code = "";
        if (mCommonResponseDTO != null) {
            code = mCommonResponseDTO.getMetaCode();
        }
        return code;
    }
    public T getData() {
        T data = null;
        if (mCommonResponseDTO != null) {
            data = mCommonResponseDTO.getData();
        }
        return data;
    }

    public String getDigestToken() {
        String digestToken = "";
        if (mCommonResponseDTO != null) {
            digestToken = mCommonResponseDTO.getDigest();
        }
        return digestToken;
    }
    public ErrorDetailsDTO getErrorDetails() {
        ErrorDetailsDTO errorDetails = null;
        if (mCommonResponseDTO != null) {
            errorDetails = mCommonResponseDTO.getErrorDetails();
        }
        return errorDetails;
    }

    public String getErrorMessage() {
        String errorMessage = null;
        // A successful response never reports an error message. Otherwise the server's message is
        // preferred over the classified exception's message, and null comes back when neither is
        // present.
        if (isSuccessful()) {
            return errorMessage;
        }
        if (mCommonResponseDTO != null) {
            errorMessage = mCommonResponseDTO.getErrorMessage();
        } else if (mResponseError != null) {
            errorMessage = mResponseError.getMessage();
        }
        return errorMessage;
    }

    /**
     * Maps a request exception to a ResponseError by testing its type in a fixed order; null gives
     * DEFAULT and an unmatched type gives UNKOWN_ERROR. It reads no fields, so it can classify any
     * exception.
     */
    public ResponseError getErrorType(Exception e) {
        ResponseError error = ResponseError.DEFAULT;
        if (e != null) {
            if (e instanceof TimeoutError) {
                error = ResponseError.TIMEOUT_ERROR;
            } else if (e instanceof AuthFailureError) {
                error = ResponseError.AUTH_FAILURE_ERROR;
            } else if ((e instanceof NotOnlineError)) {
                error = ResponseError.NO_CONNECTION_ERROR;
            } else if (e instanceof NoConnectionError) {
                if(e.getCause() instanceof SSLHandshakeException) {
                    error = ResponseError.HANDSHAKE_ERROR;
                } else {
                    error = ResponseError.NO_CONNECTION_ERROR;
                }
            } else if (e instanceof ServerError) {
                error = ResponseError.SERVER_ERROR;
            } else if (e instanceof NetworkError) {
                error = ResponseError.NETWORK_ERROR;
            } else if (e instanceof ParseError) {
                error = ResponseError.PARSE_ERROR;
            } else {
                error = ResponseError.UNKOWN_ERROR;
            }
        }
        return error;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headersMap = null;
        if (mCommonResponseDTO != null) {
            headersMap = mCommonResponseDTO.getHeaders();
        }
        return headersMap;
    }
    public String getMetaDescription() {
        String metaDescription = null;
        if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
            metaDescription = mCommonResponseDTO.getMeta().getDescription();
        }
        return metaDescription;
    }

    public String getMetaToken() {
        String token = null;
        if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
            token = mCommonResponseDTO.getMeta().getToken();
        }
        return token;
    }

    public Integer getStatus() {
        // -1 marks a missing DTO.
        Integer status = -1;
        if (mCommonResponseDTO != null) {
            status = mCommonResponseDTO.getMetaStatus();
        }
        return status;
    }
    public Integer getStatusCode() {
        // Unlike getStatus, this reads the meta object directly and yields null, not -1, when the
        // DTO or its meta is missing. isRequestFail and isRequestTimeOut build on this value.
        Integer code = null;
        if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
            code = mCommonResponseDTO.getMeta().getStatus();
        }
        return code;
    }
    public String getSuccessMessage() {
        String message = null;
        // isSuccessful is false for a null DTO, so the dereference below only runs when a DTO is
        // present.
        if (isSuccessful()) {
            message = mCommonResponseDTO.getSuccessMessage();
        }
        return message;
    }
    public boolean isAccountBlocked() {
        // True only when the meta code equals this fixed string, ignoring case.
        String accountBlockedString = "78046";
        String code = getCode();
        if (accountBlockedString.equalsIgnoreCase(code)) {
            return true;
        }
        return false;
    }
    public boolean isMPINError() {
        // Same comparison as isAccountBlocked, against a different fixed code.
        String mpinError = "99105";
        String code = getCode();
        if (mpinError.equalsIgnoreCase(code)) {
            return true;
        }
        return false;
    }

    public boolean isNotOnlineError() {
        // A NotOnlineError and a NoConnectionError without an SSL handshake cause both classify as
        // NO_CONNECTION_ERROR, so this is true for either; a handshake failure gives false.
        if (mResponseError != null && (mResponseError == ResponseError.NO_CONNECTION_ERROR)) {
            return true;
        }
        return false;
    }
    public boolean isRequestFail() {
        boolean isRequestFail = false;
        Integer code = getStatusCode();
        // Meta status 1 counts as a failed request. For example, a status of 2 is false here and
        // true in isRequestTimeOut.
        if (code != null && code == 1) {
            isRequestFail = true;
        }
        return isRequestFail;
    }
    public boolean isRequestTimeOut() {
        boolean isRequestTimeout = false;
        Integer code = getStatusCode();
        if (code != null && code == 2) {
            isRequestTimeout = true;
        }
        return isRequestTimeout;
    }
    public boolean isRetailerBlackListed() {
        String retailerBlackListed = "6602";
        String code = getCode();
        if (retailerBlackListed.equalsIgnoreCase(code)) {
            return true;
        }
        return false;
    }
    public boolean isSuccessful() {
        boolean isSuccessful = false;
        if (mCommonResponseDTO != null) {
            isSuccessful = mCommonResponseDTO.isSuccessful();
        }
        return isSuccessful;
    }

    public boolean isWrongOTPError() {
        String wrongOtp = "2223";
        String code = getCode();
        if (wrongOtp.equalsIgnoreCase(code)) {
            return true;
        }
        return false;
    }

    /**
     * Response constructor to handle no response case.
     */
    public APBCommonResponse(Exception exception) {
        // Any exception from classification is logged and swallowed, leaving mResponseError null,
        // so getErrorMessage then returns null.
        try {
            mResponseError = getErrorType(exception);
        } catch (Exception ex) {
            LogUtils.debugLog("tag", "IllegalArgumentException " + ex.toString());
        }
    }

    /**
     * Response constructor to handle response from server.
     */
    public APBCommonResponse(CommonResponseDTO responseDTO) {
        this.mCommonResponseDTO = responseDTO;
        // Only a token accepted by Util.isValidString is persisted, so a response without a token
        // does not overwrite the stored one.
        if (mCommonResponseDTO != null && mCommonResponseDTO.getMeta() != null) {
            String token = mCommonResponseDTO.getMeta().getToken();
            if (Util.isValidString(token)) {
                APBSharedPrefrenceUtil.putToken(token);
            }
        }

    }
}
