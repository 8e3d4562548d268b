/*
 * Holds shared string keys, response tag names, codes and a date pattern used across the app. The
 * private constructor blocks outside instances, but one instance is exposed.
 */
package com.garnerex.retailer.core.utils;

public final class AppConstants {

    public static final String PLAYSTORE = "playstore";

    private AppConstants(){}


    /**
     * The only instance, built by the private constructor; the class has no instance state, so
     * this gives nothing beyond the static constants.
     */
    public final static AppConstants INSTANCE = new AppConstants();

    public static final String KEY_POSITION = "keyPosition";
    public static final String THROUGHPUT_BUSINESS  = "throughputBusiness";
    public static final String FINANCIAL_SERVICES  = "financialService";
    public static final String ACQUISITIONS  = "acquisitions";

    public static final String KEY_DATA = "keyData";
    public static final String RETAILER = "RET";

    public static final String ELASTIC_RESPONSE_DATA_LIST  = "elasticResponseOutletSummaryDataList";

    /**
     * Day-month-year with a 24-hour clock (HH runs 00 to 23) and seconds.
     */
    public static final String DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss";

    // Response Tags

    public static final String META  = "meta";
    public static final String DATA  = "data";
    public static final String TOKENS  = "token";
    public static final String DESCRIPTION  = "description";


    public static final String OTHERS  = "others";

    public static final String CODE_APBR017 = "APBR017";
    public static final String CODE_APBR020 = "APBR020";
}
