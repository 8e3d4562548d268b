/*
 * Lists the event identifiers that FirebaseUtil.logEvent(FirebaseEventType...) reports to Firebase
 * Analytics; the logging path shown reads only each constant's name(), so that exact spelling and
 * case becomes the event name. Constants are grouped by screen or flow under comments, but the
 * groups share no state and have no order the logging code depends on.
 */
package com.zalmevex.apblib.analytics.firebase;

/**
 * Renaming a constant renames its recorded event, so data logged before and after no longer share
 * one name. Adding a constant is all that is needed to make a new event loggable through
 * FirebaseUtil.
 */
public enum FirebaseEventType {
    /**
     * Mixed-case names such as this one are sent as they stand, because logEvent only swaps spaces
     * for underscores and enum names contain no spaces.
     */
    SEPERATE_ONBOARD_track_click_from_mitra,
    SEPERATE_LOGIN_track_click_from_mitra,
    SEND_MONEY_Mob_num_submit,
    PROFILE_API_Success,
    SEND_MONEY_customer_registeration_submit,
    SEND_MONEY_add_bene_next_click,
    SEND_MONEY_add_bene_back_click,
    SEND_MONEY_add_bene_add_click,
    SEND_MONEY_confirm_bene_confirm_click,
    SEND_MONEY_confirm_bene_edit_click,
    SEND_MONEY_mpin_send_money,
    SEND_MONEY_mpin_customer_registeration,
    SEND_MONEY_mpin_add_bene,
    SEND_MONEY_mpin_add_bene_APB,
    SEND_MONEY_summary_proceed,
    SEND_MONEY_summary_cancel,
    SEND_MONEY_otp_customer_registeration,
    SEND_MONEY_otp_add_bene,
    SEND_MONEY_otp_send_money,
    SEND_MONEY_otp_add_bene_apb,
    SEND_MONEY_favourites_add_bene_clicked,
    SEND_MONEY_send_money_detail_send_clicked,
    SEND_MONEY_result_banner_click,

    LOGIN_forgot_password_clicked,

    APY_CLICK,// button clicked
    APY_UserDetail_Btn_Click,
    APY_Profile_Btn_Click,
    APY_Pensioninfo_Btn_Click,
    APY_ShowChart_Click,

    APY_Home_Land,
    APY_Home_Confirm,
    APY_EnterDetails_Land,
    APY_Payment_Land,
    APY_KYC_DETAILS_CHANGE,
    APY_CUST_LOW_BAL,
    /**
     * Pass and fail outcomes are separate constants, so each outcome is counted under its own
     * event name rather than under one event with a status value.
     */
    APY_REG_API_PASS,
    APY_REG_API_FAIL,
    APY_SUBC_API_PASS,
    APY_SUBC_API_FAIL,
    APY_PENSION_INFO,
    APY_LOAD_BIOMETRIC,
    APY_PAYMENT_SUCCESS,
    APY_PAYMENT_FAIL,

    // ON BOARD OFFER EVENT
    ONBRD_OFFER_API_SUCCESS,
    ONBRD_OFFER_API_FAIL,
    ONBRD_OFFER_API_ERROR,
    ONBRD_OFFER_SHOW_SUCCESS,
    ONBRD_OFFER_SHOW_ERROR,

    //BBPS Event Track
    NEW_BBPS_FLOW_CLICK,

    // ONEBANKING EVENT
    CLK_RET_LOGIN_ONEBANK,
    CLK_RET_LOGIN_MITRA,
    /**
     * This is a separate event name from BANK_BE_AGENT further down, so the two are counted apart.
     */
    C_RET_HOME_BANK_BE_AGENT,
    C_RET_HOME_BANK_LOGIN_SECTION,
    CLK_RET_BE_AN_AGENT_ONEBANK,
    CLK_RET_BE_AN_AGENT_MITRA,

    VIEW_RET_HOME_ONEBANK,
    VIEW_RET_HOME_MITRA,

    /*BackPress*/
    BACK_PRESS, _BTN, FILTER, CALL, EMAIL, SMS,
    /*ManageBizz*/
    REPORT_TAB, TRANSACTION_TAB, TODAY_TAB, YESTERDAY_TAB, MONTH_TAB, WEEK_TAB, MORE_TAB, SOA, TDS, TRANSACTION, SATTLE,

    /*insurance*/
    HELP, BACK, DOWNLOAD,

    /*apb ATM*/
    CASH_WITHDRAWAL, BALANCE_ENQUIRY, ADD_DEVICE, ACTIVITY_LOG, SEND_TO_BANK, UPDATE_FIRMWARE,
    /**
     * Enum constant names must be unique across the whole type, not just within a comment group,
     * so BTN_SEND_OTP here and SEND_OTP further down are two separate event names.
     */
    BTN_SEND_OTP, BTN_RE_SEND_OTP, BTN_VERIFY_OTP, PRINT_RECEIPT, SHARE_RECEIPT,

    /*ADD DIVICE*/
    BTN_REGISTER_CLICK, BTN_ACTIVATE_DEVICE, BTN_PROCEED_REGISTER, BTN_REGISTRATION_DONE, SEARCH_DEVICE_RETRY, PROCEED_DEVICE,

    /*Firmware*/
    BTN_CHECK_UPDATE, BTN_DOWN_ND_INSTALL, BTN_RETRY_UPDATE, BTN_UPDATE_DONE,

    /*INITIATE TRANSACTION SCREEN EVENT*/
    INITIATE_TRANSACTION,
    /*biometric capture*/
    SET_PIN, CLICK_FINGER_BIOMETRIC, FINGER_CAPTURE_SUCCESS, FINGER_CAPTURE_FAILURE, FINGER_CAPTURE_TIMEOUT,

    /*face rd capture*/
    CLICK_FACE_BIOMETRIC, FACE_CAPTURE_SUCCESS, FACE_CAPTURE_FAILURE, CLICK_UPGRADE_FACE_RD_APP, FACE_CAPTURE_TIMEOUT,

    /*face rd FACE_RD_DATA_CAPTURE_ERROR event*/
    FACE_RD_DATA_CAPTURE_SUCCESS, FACE_RD_DATA_CAPTURE_FAILURE, FACE_RD_DATA_CAPTURE_ERROR,

    /*Ledger*/
    CLOSE, VIEW, SUBMIT,

    /*All Screens*/
    HOME, RAISED_SR, NEW_PAYMENT,

    /*firstTimeSetup*/
    RETRY, PROCEED_TRAINING, DEVICE_VERIFY_OTP, FORGOT_PWD, GUIDELINES, SUPPORT, FIRST_TIME,

    /*POPUPS*/
    AUTH_OK, AUTH_CANCEL, MODIFY_DT, CANCEL, FROM_DT, TO_DT,
    SEARCH,

    /*certificate*/

    CERTIFICATE_CLOSE, CERTIFICATE_VIEW, CERTIFICATE_SUBMIT, CERTIFICATE_TRAINING,
    GO_TRAINING,

    /*Home Screen Event*/
    HOME_BANNER, POPUP, POPUP_CLOSE,

    PRIME_SUBSCRIPTION,
    BANK_BE_AGENT, BANK_LOGIN_SECTION, MITRA_LOGIN_VIA_BANK_PAGE, LOADMORE,
    REMMITANCE_DETAILS, GEN_OTP, ITEM_CLICK, PROCEED, REFUND_REQ, SEND_OTP,

    /*insuranceScreenEvent*/
    PMJJBY, TWO_WHEELAR, SJBY, VBD, ANMOL_BACHAT, HOME_INSURANCE, BC_AGENT_VISITOR, ADD_AGENT, BANNER,

    /*Deep Link Event*/
    DEEPLINK_Subscription, DEEPLINK_mATM, DEEPLINK_mATMTransaction, DEEPLINK_mATMTransactionDone,
    DEEPLINK_AePS, DEEPLINK_Remittance, DEEPLINK_RemittanceTransaction, DEEPLINK_GoldLoan, DEEPLINK_AuthenticationInitiated, DEEPLINK_AuthenticationDone, DEEPLINK_RemittanceTransactnDone, DEEPLINK_InvalidLink, DEEPLINK_PRIME_RATNA,
    DEEPLINK_MYPROFILE_UPDATE, DEEPLINK_MYEARNINGS, DEEPLINK_MYOFFERS, DEEPLINK_MYTRAINING, DEEPLINK_DOCUMENT_UPLOAD,
    /**
     * Names are case-sensitive and compared whole, so Order_Card and Order_Cards are recorded as
     * different events.
     */
    Order_Card, Proceed_Qnty, Proceed_Details, Order_Cards, Issue_Card, Submit_Mpin, Cancel_Mpin, Proceed_Cust_Number, Proceed_Kit, Proceed_Otp,
    /**
     * The last constant has no trailing semicolon, so one must be added after it before any field,
     * constructor or method can be declared in this enum.
     */
    Proceed_Biometric, Payment_History
}
