/*
 * Fixed set of named constants with no fields or behavior attached.
 */
package com.zalmevex.reverification.ui.commons.constants;

public enum IntentData {
    EKYC_DECLARATION_DATA,
    DKYC_DECLARATION_DATA,
    PRODUCT_TYPE,
    MOBILE_NUMBER,
    CAF_NUMBER,
    REPUSH_DATA,
    KYC_MODE,
    CUSTOMER_NAME,
}
