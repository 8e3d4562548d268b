/*
 * Pairs each failure kind with a numeric code and a display message, set once by the constructor
 * and read through the two getters.
 */
package com.library.applicationcontroller.network.exceptionHandler;

/**
 * Error codes and their messages.
 */

public enum ErrorCodeConstant {
    JSON_PARSER_ERROR(2, "Parsing Error (Error 400--Bad Request)"),
    EXCEPTION(6, "Failed");

    int code;
    String message;


    ErrorCodeConstant(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
