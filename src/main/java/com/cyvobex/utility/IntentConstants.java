/*
 * Gathers string keys and integer codes as compile-time constants shared across the app. Because
 * static final strings and primitives are inlined into the classes that use them, a changed value
 * reaches only code that is recompiled.
 */
package com.cyvobex.utility;

public final class IntentConstants {

    /**
     * The instance carries no state; every other member is static.
     */
    public static final IntentConstants INSTANCE = new IntentConstants();

    //String
    public static final String KEY_TASK_CLOB = "TaskClob";
    public static final String KEY_ASC_TASK_CLOB = "ascTaskClob";
    public static final String KEY_ASC_TASK = "ascTask";
    public static final String KEY_TASKID = "taskid";
    public static final String KEY_TASK_EXTRA = "taskextra";
    public static final String KEY_CLOB = "clobstring";
    public static final String KEY_CARTID = "cartId";
    public static final String KEY_IS_MULTICART_JOURNEY = "isMultiCartJourney";
    public static final String KEY_DTH_PINCODE = "dthPincode";
    public static final String KEY_DTH_DETAILS = "dthPlanDetails";
    public static final String EID = "EID";
    public static final String KEY_ISARP = "ARP";
    public static final String KEY_IS_HOME = "ishome";
    public static final String KEY_IS_PREPAID = "isPrepaid";
    /**
     * Values do not always follow the constant names, as here, so use the constant rather than
     * retyping the string.
     */
    public static final String KEY_IS_PARENT = "parent";
    public static final String QR_EXTRA = "qrdata";
    public static final String KEY_PLANNAME = "planName";
    public static final String KEY_PLANDESCRIPTION = "planDesc";
    public static final String KEY_PLANCODE = "planCode";
    public static final String KEY_ALTERNATE_NUMBER = "alternatenumber";
    public static final String KEY_VALIDATED_MSISDN = "validatedMsisdn";
    public static final String KEY_SIMSWAP_CAF= "simswapCafNumber";
    public static final String KEY_QR_ENABLE= "isQREnable";
    public static final String TOPUP_SELECTED= "TOPUPSELECTED";
    public static final String KEY_TASK_SOURCE= "taskSource";




    /**
     * The private constructor prevents instances other than INSTANCE.
     */
    private IntentConstants(){}

    public static final String KEY_SUBSERVICE_NAME = "subServiceName";
    public static final String IS_EKYC_TYPE = "IS_EKYC_TYPE";
    public static final String KYC_PRIORITY = "KYC_PRIORITY";
    public static final String KYC_SUBLOBTYPE = "KYC_SUBLOBTYPE";
    public static final String KYC_REPUSH = "REPUSH";

    //Integer
    public static final int FLAG_TASK_REOPEN = 404;
    /**
     * The integer codes all differ from one another, so a receiver can tell them apart by value
     * alone.
     */
    public static final int SCAN_SIM_CODE = 523;
    public static final int SCAN_IMSI = 5299;

}
