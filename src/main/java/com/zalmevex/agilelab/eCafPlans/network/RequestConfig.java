/*
 * Labels each plans request so callbacks can tell which call answered.
 */
package com.zalmevex.agilelab.eCafPlans.network;

public enum  RequestConfig {
    RECOM_PLANS,
    FREEBIES,
    BOOSTERS,
    CREATE_PLAN,
    GET_PLAN_DETAILS,
    GET_COMPANY_DETAILS,
    CONVENTIONAL_PLANS
}
