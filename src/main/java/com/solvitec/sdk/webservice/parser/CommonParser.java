package com.solvitec.sdk.webservice.parser;

/**
 * Error body of the lender SDK's services: the error code, whether the call may be retried, and
 * whether the agent may override the customer's name and date of birth with the Aadhaar ones.
 * Missing flags read as false.
 */
public class CommonParser {

    private String code;

    private boolean is_retry_applicable;

    private boolean is_override_enabled;

    public String getCode() {
        return code;
    }

    public boolean getIs_retry_applicable() {
        return is_retry_applicable;
    }

    public boolean getIs_override_enabled() {
        return is_override_enabled;
    }

    @Override
    public String toString() {
        return "CommonParser{code='" + code + "', is_retry_applicable=" + is_retry_applicable
                + ", is_override_enabled=" + is_override_enabled + '}';
    }
}
