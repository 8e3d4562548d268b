/*
 * Lists error kinds, each pairing a string resource id with an integer code; getMessage resolves
 * the text through the application context at call time. Every code is distinct, while several
 * kinds share a message.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;

public enum ResponseError {
    DEFAULT(R.string.message_default_error, 0),
    TIMEOUT_ERROR(R.string.we_are_unable_to_we, 1),
    NO_CONNECTION_ERROR(R.string.you_are_not_connected_to, 2),
    AUTH_FAILURE_ERROR(R.string.unable_to_connect_servers, 3),
    AUTH_FAILURE_ERROR_BANK(R.string.unable_to_connect_servers, 1111),
    SERVER_ERROR(R.string.unable_to_connect_servers, 4),
    NETWORK_ERROR(R.string.unable_to_process_request, 5),
    PARSE_ERROR(R.string.message_default_error, 6),
    HANDSHAKE_ERROR(R.string.could_not_validate_certificate_signature,
            7),

    BSB_FAILURE(R.string.unable_to_connect_servers, -101),

    PRODUCT_ADD_DELAY(R.string.message_default_error, -206),
    IBM_AUTH_FAILURE(R.string.unable_to_connect_servers, -7),
    UNKOWN_ERROR(R.string.message_default_error, 9990001),
    DATABASE_ERROR(R.string.message_default_error, 9990002);

    private int stringId;
    private int code;


    /**
     * The message argument is a string resource id, not text; it is resolved only in getMessage.
     */
    ResponseError( int message, int code) {
        this.stringId = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Calls getString on the static APBLibApp.context on every call, so that context must be
     * non-null by then.
     */
    public String getMessage() {
        return APBLibApp.context.getString(stringId);
    }

}
