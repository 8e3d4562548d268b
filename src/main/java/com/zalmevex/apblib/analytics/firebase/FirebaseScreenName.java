/*
 * Lists the screen identifiers passed to FirebaseUtil.logScreenEvent. Each constant's toString(),
 * which is its name() because no override is declared, becomes the screen name reported to
 * Firebase Analytics.
 */
package com.zalmevex.apblib.analytics.firebase;

public enum FirebaseScreenName {
    SendMoney_Customer_Mob_Num, //SEND MONEY
    SendMoney_Customer_Registeration, SendMoney_Add_Bene_First_Screen,
    SendMoney_Enter_Mpin_Screen, SendMoney_Result_Screen,

    HOME, SUBSCRIPTION, COMMISSION, HELP, REPORT, SATTLE, TICKET, COMMISSION_DETAILS,
    TXN_SUMMARY, INSURANCE, RETURN_MCASH, COMMON_WEB_FRAGMENT_SCREEN,

    /*APB Screen Events*/
    ACTIVITY_LOG,
    INITIATE_TRANSACTION,
    FIRMWARE, DEVICE_LIST, REGISTER_DEVICE, TRANSACTION, TRANSACTION_COMPLETED, LOGIN, DEVICE, WEB_VIEW, SET_PIN, CUSTOMER_DETAILS,
    CAPTURE_BIOMETRIC, SET_PIN_COMPLETED,

    CERTIFICATE, TRAINING, QUESTIONS, RESULT, COMMON_WEBVIEW,

    ACQUISITION_LOG, COMMISSION_METER, E_LEARNING, LEDGER,
    /**
     * The comma that separates SOA_REPORT from TDS_REPORT sits on a later line after the comment,
     * so any edit here must keep exactly one comma between constants.
     */
    SOA_REPORT

    /*Remittance*/

    , TDS_REPORT, TRAINING_QUESTIONS, REMMITANCE, REMMITANCE_DETAILS,
    /*All*/
    UTILITY, RECHARGE, INSUTANCE, Pension,
    /*pension*/
    PENSIONS,
    /*CMS*/
    CMS,
    /*AEPS*/
    AEPS,
    BC_AGENT_VISITOR, ADD_NEW_AGENT, BUSINESS_OUTLET_SUMMARY,
 /*Onboarding_SDK*/
    MAIN, SELECT_CARD, BIOMETRIC_AUTH, OTP_VALIDATION, WELCOME_KIT, CARD_DETAILS
}
