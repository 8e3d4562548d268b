package com.android.postpaid_jk.plan.network;

/**
 * RequestConfig - kinds of requests made by the plan module
 */
public enum  RequestConfig {

    RECOM_PLANS {},
    BOOSTERS {},
    FREEBIES {},
    CONVENTIAL_PLANS {}
}
