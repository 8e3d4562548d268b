/*
 * Pairs message text with an integer code for each error kind. It shares most kinds and codes with
 * ResponseError, but it holds text resolved once instead of resource ids, uses NONE with an empty
 * message for code 0, and adds INVALID_OTP. Every code is distinct.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;

public enum ResponseRestError {
    NONE("", 0),
    /**
     * Each Resource.toString call runs once, during enum initialisation on first use, so whatever
     * it relies on must be ready before this enum is first referenced.
     */
    TIMEOUT_ERROR(Resource.toString(R.string.we_are_unable_to_we), 1),
    NO_CONNECTION_ERROR(Resource.toString(R.string.you_are_not_connected_to), 2),
    AUTH_FAILURE_ERROR(Resource.toString(R.string.unable_to_connect_servers), 3),
    AUTH_FAILURE_ERROR_BANK(Resource.toString(R.string.unable_to_connect_servers), 1111),
    SERVER_ERROR(Resource.toString(R.string.unable_to_connect_servers), 4),
    NETWORK_ERROR(Resource.toString(R.string.unable_to_process_request), 5),
    PARSE_ERROR(Resource.toString(R.string.message_default_error), 6),
    HANDSHAKE_ERROR(Resource.toString(R.string.could_not_validate_certificate_signature),
            7),
    BSB_FAILURE(Resource.toString(R.string.unable_to_connect_servers), -101),
    INVALID_OTP("INVALID OTP - GET PROPER TEXT FROM ALEXANDRA", -201),
    PRODUCT_ADD_DELAY(Resource.toString(R.string.message_default_error), -206),
    IBM_AUTH_FAILURE(Resource.toString(R.string.unable_to_connect_servers), -7),
    UNKOWN_ERROR(Resource.toString(R.string.message_default_error), 9990001),
    DATABASE_ERROR(Resource.toString(R.string.message_default_error), 9990002);

    private String message;
    private int code;


    ResponseRestError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
