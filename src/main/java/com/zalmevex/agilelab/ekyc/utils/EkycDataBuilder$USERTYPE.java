/*
 * Two user type values, CUST and POS, with no further state.
 */
package com.zalmevex.agilelab.ekyc.utils;

public enum EkycDataBuilder$USERTYPE {
    CUST,
    POS;

}
