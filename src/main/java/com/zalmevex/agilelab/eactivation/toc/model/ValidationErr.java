package com.zalmevex.agilelab.eactivation.toc.model;

/**
 * The kinds of input error that the TOC and reconnection screens report to their views, each
 * with its own message.
 */
public enum ValidationErr {
    TOC_MOBILE_VALIDATION_ERR,
    TOC_OTP_VALIDATION_ERR,
    TOC_NO_CONNECTION,
    TOC_NO_PLAN,
    TOC_INVALID_LOB,
    TOC_INVALID_INPUT,
    ADD_WATERMARK_ERROR,
    INVALID_BLOOD_RELATION_DOC,
    INVALID_NOC_DOC,
    NO_NOC_DOC
}
