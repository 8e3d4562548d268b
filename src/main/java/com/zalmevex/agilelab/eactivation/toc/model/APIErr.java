package com.zalmevex.agilelab.eactivation.toc.model;

/**
 * The kinds of server-call failure that the TOC and reconnection screens report to their views.
 */
public enum APIErr {
    API_CALL_FAILED,
    NO_RESPONSE,
    INVALID_RESPONSE,
    ERR_IN_RESPONSE,
    UPLOAD_ERROR
}
